/*
 * Fetches home page data for the user given by from_id through CommonServer.api, suspending until
 * the response arrives.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.module_my.model.UserHomePageBean
import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.lib_base.http.ResponseData

suspend fun player_home_page(
    from_id: String
): ResponseData<UserHomePageBean> {
    return CommonServer.api.player_home_page(from_id)
}
