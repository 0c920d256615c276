/*
 * Suspend wrapper loading one emoji's details by id.
 */
package com.jallabex.module_live.model

import com.jallabex.lib_base.http.ResponseData
import com.jallabex.module_live.model.EmojiDetailBean
import com.jallabex.module_live.network.LiveApiServer

/**
 * eid is forwarded without any checks.
 */
suspend fun roomEmojiInfo(eid: String): ResponseData<EmojiDetailBean> =
    LiveApiServer.api.get_room_emoji_info(eid)
