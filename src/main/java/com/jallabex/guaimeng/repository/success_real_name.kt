/*
 * Forwards verify_type and verify_params unchanged to CommonServer.api, returning its result.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer

suspend fun success_real_name(verify_type: String, verify_params: String) = CommonServer.api.success_real_name(verify_type, verify_params)
