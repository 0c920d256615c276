/*
 * The room's message channel: room-wide messages (chat, entries, effects, all as RoomMessageBean
 * JSON) go to everyone in the room's RTM channel, private codes (kicked, muted, ...) to one user.
 * It keeps its own RTM client, logged in as the current user, and one joined channel per room.
 */
package com.jallabex.module_live.sealmicandroid

import com.google.gson.Gson
import com.jallabex.lib_base.App
import com.jallabex.lib_base.base.UserManager
import com.jallabex.module_live.model.RoomMessageBean
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage

class RoomManager2 private constructor() {
    private var client: RtmClient? = null
    private val channels = HashMap<String, RtmChannel>()

    private fun client(): RtmClient {
        client?.let { return it }
        val c = RtmClient.createInstance(App.instance, "", object : RtmClientListener {
            override fun onMessageReceived(p0: RtmMessage?, p1: String?) {}
            override fun onConnectionStateChanged(p0: Int, p1: Int) {}
            override fun onPeersOnlineStatusChanged(p0: MutableMap<String, Int>?) {}
            override fun onTokenExpired() {}
            override fun onTokenPrivilegeWillExpire() {}
        })
        c.login("", UserManager.user.uid.toString(), null)
        client = c
        return c
    }

    private fun channel(rid: String): RtmChannel =
        channels.getOrPut(rid) { client().createChannel(rid, null).also { it.join(null) } }

    /** Joins the room's channel and tells the room who came in (hidden entries send nothing). */
    fun audienceJoinRoomMic(rid: String, contribution: String, charm: String, nobility: String, hide: Int) {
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
        client().sendMessageToPeer(uid, client().createMessage(code), null, null)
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
