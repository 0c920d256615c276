/*
 * Fetches one page of tixian_log from CommonServer.api; page stays a string.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer

suspend fun tixian_log(page: String) = CommonServer.api.tixian_log(page)
