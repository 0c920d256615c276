/*
 * The room's message channel: room-wide messages (chat, entries, effects, all as RoomMessageBean
 * JSON) go to everyone in the room's RTM channel; private codes (kicked, muted, ...) and texts go
 * to one user through IM, where the room listens for them. It keeps its own RTM client, logged in
 * as the current user (a new one when the user changes), and one joined channel per room.
 */
package com.jallabex.module_live.sealmicandroid

import com.google.gson.Gson
import com.jallabex.lib_base.App
import com.jallabex.lib_base.base.UserManager
import com.jallabex.module_live.model.RoomMessageBean
import com.tencent.imsdk.v2.V2TIMManager
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage

class RoomManager2 private constructor() {
    private var client: RtmClient? = null
    private var clientUser = ""
    private val channels = HashMap<String, RtmChannel>()

    private fun client(): RtmClient {
        val uid = UserManager.user.uid.toString()
        client?.let { if (clientUser == uid) return it }
        channels.values.forEach { it.release() }
        channels.clear()
        client?.release()
        val c = RtmClient.createInstance(App.instance, "", object : RtmClientListener {
            override fun onMessageReceived(p0: RtmMessage?, p1: String?) {}
            override fun onConnectionStateChanged(p0: Int, p1: Int) {}
            override fun onPeersOnlineStatusChanged(p0: MutableMap<String, Int>?) {}
            override fun onTokenExpired() {}
            override fun onTokenPrivilegeWillExpire() {}
        })
        c.login("", uid, null)
        client = c
        clientUser = uid
        return c
    }

    private fun channel(rid: String): RtmChannel {
        val c = client()
        return channels.getOrPut(rid) { c.createChannel(rid, null).also { it.join(null) } }
    }

    /** Joins the room's channel and tells the room who came in (hidden entries send nothing). */
    fun audienceJoinRoomMic(rid: String, contribution: String, charm: String, nobility: String, hide: Int) {
        micQuitRoom(rid)
        channel(rid)
        if (hide == 1) return
        val bean = RoomMessageBean()
        bean.messageType = "60001"
        bean.user_id = UserManager.user.uid.toString()
        bean.nickName = UserManager.user.nick_name
        bean.contribution_level_image = contribution
        bean.charm_level_image = charm
        bean.nobilitys_img = nobility
        bean.message = "进入了直播间"
        sendChatRoomMessage(rid, Gson().toJson(bean))
    }

    fun sendChatRoomMessage(rid: String, message: String) {
        channel(rid).sendMessage(client().createMessage(message), null)
    }

    fun sendPrivateMessage(uid: String, code: String) {
        V2TIMManager.getInstance().sendC2CCustomMessage(code.toByteArray(), uid, null)
    }

    /** A chat text to one user (e.g. what was sent to them as a gift), through IM. */
    fun sendPrivateMessage2(uid: String, text: String) {
        V2TIMManager.getInstance().sendC2CTextMessage(text, uid, null)
    }

    fun micQuitRoom(rid: String) {
        channels.remove(rid)?.let { it.leave(null); it.release() }
    }

    companion object {
        private val INSTANCE = RoomManager2()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
