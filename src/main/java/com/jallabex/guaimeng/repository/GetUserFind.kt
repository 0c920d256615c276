/*
 * Suspending, argument-free call to CommonServer.api that returns its UserRecommendBean list
 * response without filtering or checks.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_home.model.UserRecommendBean
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun get_user_find(): ResponseData<out List<UserRecommendBean>> {
    return CommonServer.api.get_user_find()
}
