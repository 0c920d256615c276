/*
 * Suspend wrapper loading room emoji entries.
 */
package com.jallabex.module_live.model

import com.jallabex.lib_base.http.ResponseData
import com.jallabex.module_live.model.EmojiBean
import com.jallabex.module_live.network.LiveApiServer
import java.util.ArrayList

/**
 * Always passes the fixed arguments 1 and 99.
 */
suspend fun roomEmoji(): ResponseData<ArrayList<EmojiBean>> =
    LiveApiServer.api.get_room_emoji(1, 99)
