/*
 * Forwards a profile update to CommonServer.api from a coroutine and returns its result unchanged.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer

/**
 * All twelve strings pass through in declared order, unchecked.
 */
suspend fun setUserInfo(img: String,nickname: String,sex: String,
                        birthday: String,city: String,autograph: String,hobby: String,
                        record: String,record_time: String,image_photo: String,
                        constellation: String ,is_perfect: String) = CommonServer.api.setUserInfo(img,nickname,sex,birthday,city,autograph
    ,hobby,record,record_time,image_photo,constellation,is_perfect)
