/*
 * The room's message channel: room-wide messages (chat, entries, effects, all as RoomMessageBean
 * JSON) go to the room's IM group (group id = rid), where every room listens for them; private
 * codes (kicked, muted, ...) and texts go to one user through IM.
 */
package com.jallabex.module_live.sealmicandroid

import com.google.gson.Gson
import com.jallabex.lib_base.Const
import com.jallabex.lib_base.base.UserManager
import com.jallabex.module_live.model.RoomMessageBean
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage

class RoomManager2 private constructor() {
    /** Joins the room's group and tells the room who came in (hidden entries send nothing). */
    fun audienceJoinRoomMic(rid: String, contribution: String, charm: String, nobility: String, hide: Int) {
        V2TIMManager.getInstance().joinGroup(rid, "", null)
        if (hide == 1) return
        val bean = RoomMessageBean()
        bean.messageType = Const.ROOM_CHAT_PUBLIC_JOIN_ROOM
        bean.user_id = UserManager.user.uid.toString()
        bean.nickName = UserManager.user.nick_name
        bean.contribution_level_image = contribution
        bean.charm_level_image = charm
        bean.nobilitys_img = nobility
        bean.message = "进入了直播间"
        sendChatRoomMessage(rid, Gson().toJson(bean))
    }

    fun sendChatRoomMessage(rid: String, message: String) {
        V2TIMManager.getInstance().sendGroupCustomMessage(message.toByteArray(), rid, V2TIMMessage.V2TIM_PRIORITY_NORMAL, null)
    }

    fun sendPrivateMessage(uid: String, code: String) {
        V2TIMManager.getInstance().sendC2CCustomMessage(code.toByteArray(), uid, null)
    }

    /** A chat text to one user (e.g. what was sent to them as a gift), through IM. */
    fun sendPrivateMessage2(uid: String, text: String) {
        V2TIMManager.getInstance().sendC2CTextMessage(text, uid, null)
    }

    fun micQuitRoom(rid: String) {
        V2TIMManager.getInstance().quitGroup(rid, null)
    }

    companion object {
        private val INSTANCE = RoomManager2()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
