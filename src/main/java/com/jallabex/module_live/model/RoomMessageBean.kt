/*
 * Holds one live-room message as a mutable data class: chat text, sender fields, level and badge
 * image fields, and nested payloads for an opened box, a sent gift and an emoji.
 */
package com.jallabex.module_live.model

import com.jallabex.lib_base.socket.SocketOpenBean
import com.jallabex.lib_base.socket.SocketSendGiftBean

/**
 * Every property has a default, so RoomMessageBean() builds an instance with empty strings and
 * fresh nested beans.
 */
data class RoomMessageBean(
    var message:String ="",//聊天内容

    var messageType:String = "",
    var nickName:String = "",
    var user_id:String = "",

    var type:String = "",
    var qp_play_image:String = "",
    var contribution_level_image:String = "",
    var nobilitys_img:String = "",
    var novility_name:String = "",//贵族名称
    var charm_level_image:String = "",

    var tw_play_image:String = "",

    var open_box:SocketOpenBean = SocketOpenBean(),
    var send_gift:SocketSendGiftBean = SocketSendGiftBean(),


    var emojiDetailBean: EmojiDetailBean = EmojiDetailBean())
