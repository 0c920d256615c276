/*
 * Each suspend method passes its arguments unchanged to the call of the same name on the shared
 * LiveApiServer.api client and returns that call's result, so callers must run them inside a
 * coroutine. No state is kept here, so calls may come in any order.
 */
package com.jallabex.module_live.repository

import com.jallabex.module_live.network.LiveApiServer

/**
 * There are no fields or caching, so every method call reaches the client.
 */
class LiveRepository {

    //后台退出房间
    suspend fun out_room(rid:String,uid:String) = LiveApiServer.api.out_room(rid,uid)

    //获取红包信息
    suspend fun packet(rid:String) = LiveApiServer.api.packet(rid)

    //发送红包
    suspend fun packet_add(room_number:String,money:String,sum:String,remark:String) = LiveApiServer.api.packet_add(room_number,money,sum,remark)

    //抢红包
    suspend fun packet_edit(packet_id:String,room_number:String) = LiveApiServer.api.packet_edit(packet_id,room_number)

    //显示用户领取情况
    suspend fun packet_list(rid:String) = LiveApiServer.api.packet_list(rid)

    //游戏分类列表
    suspend fun player_index() = LiveApiServer.api.player_index()

    /**
     * Takes only the room id and returns the client's result as is.
     */
    suspend fun remove_mykeep(rid:String) = LiveApiServer.api.remove_mykeep(rid)

    //房间详情
    suspend fun room_info(rid:String) = LiveApiServer.api.room_info(rid)

    /**
     * Uses the same single room id argument as remove_mykeep.
     */
    suspend fun room_mykeep(rid:String) = LiveApiServer.api.room_mykeep(rid)

    //下麦
    suspend fun room_owner_down_micro(rid:String,uid:String) = LiveApiServer.api.room_owner_down_micro(rid,uid)

    //同意上麦
    suspend fun room_owner_up_micro(rid:String,uid:String,micro_id:String) = LiveApiServer.api.room_owner_up_micro(rid,uid,micro_id)
}
