/*
 * Suspending extension that takes no room id and passes box_type, buy_decorate_num and
 * agree_open_auto_buy, all strings, unchanged to open_box_buy_decorate.
 */
package com.jallabex.module_live.repository

import com.jallabex.module_live.network.LiveApiServer

suspend fun LiveRepository.open_box_buy_decorate(
    box_type: String,
    buy_decorate_num: String,
    agree_open_auto_buy: String
) = LiveApiServer.api.open_box_buy_decorate(box_type, buy_decorate_num, agree_open_auto_buy)
