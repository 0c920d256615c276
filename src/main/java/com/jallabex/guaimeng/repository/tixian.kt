/*
 * Calls CommonServer.api.tixian with money, sms_code and a fixed third argument "2".
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer

suspend fun tixian(money: String,sms_code: String) = CommonServer.api.tixian(money, sms_code,"2")
