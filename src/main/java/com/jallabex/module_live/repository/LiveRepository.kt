/*
 * Forwards live-room actions (rooms, mic seats, gifts, boxes, red packets, PK matches, monster
 * battles and similar features) to a remote API as suspend calls. Each method is a one-line
 * wrapper: it hands a lambda that calls the method of the same name on the shared
 * LiveApiServer.api object to request, which is inherited from BaseRepository, and returns
 * whatever request gives back. No state lives here, and no call depends on another having run
 * first. Because every method suspends, callers must call them from a coroutine. Ids, counts and
 * page numbers travel as strings, except the microphone position, which is an Int.
 */
package com.jallabex.module_live.repository

import com.jallabex.lib_base.http.BaseRepository
import com.jallabex.module_live.network.LiveApiServer
import retrofit2.http.Field
import retrofit2.http.FieldMap

/**
 * Holds no fields, so one instance can serve any number of concurrent callers as far as this class
 * goes. Any shared state is in LiveApiServer.api or BaseRepository. Arguments reach the API in the
 * same order they arrive, with one exception: cleargiftpricecount takes rid then uid but passes
 * uid first and rid second. Keep that in mind before reordering either signature. Every method has
 * an expression body and no declared return type, so changing a return type in LiveApiServer
 * silently changes the type returned here and at every caller.
 */
class LiveRepository : BaseRepository() {
    //取消收藏房间
    suspend fun remove_mykeep(rid: String) = request { LiveApiServer.api.remove_mykeep(rid) }

    //红钻流水
    suspend fun get_room_money_log_list(@FieldMap map: Map<String, String>) =
        request { LiveApiServer.api.get_room_money_log_list(map) }

    //收藏房间
    suspend fun room_mykeep(rid: String) = request { LiveApiServer.api.room_mykeep(rid) }

    //获取用户坎城龙数量
    suspend fun open_gashapon(rid: String) = request { LiveApiServer.api.open_gashapon(rid) }

    //挖坎城龙
    suspend fun open_room_gashapon(rid: String) = request { LiveApiServer.api.open_room_gashapon(rid) }

    //用户持有坎城龙
    suspend fun user_gashapon_info(rid: String) = request { LiveApiServer.api.user_gashapon_info(rid) }

    //编辑房间坎城龙
    suspend fun edit_room_gashapon_num(rid: String, gashapon_num: String) =
        request { LiveApiServer.api.edit_room_gashapon_num(rid, gashapon_num) }

    //坎城龙分解
    suspend fun user_dispose_gashapon(
        @Field("rid") rid: String,
        @Field("gid") gid: String,
        @Field("type") type: String
    ) = request { LiveApiServer.api.user_dispose_gashapon(rid, gid, type) }

    // 用户特权
    suspend fun get_decorate_list() = request { LiveApiServer.api.get_decorate_list() }

    //房间总榜
    suspend fun get_room_rank(rid: String, time: String, type: String) =
        request { LiveApiServer.api.get_room_rank(rid, time, type) }

    //闭麦
    suspend fun shut_microphone(rid: String, position: Int) =
        request { LiveApiServer.api.shut_microphone(rid, position) }

    //开麦
    suspend fun open_microphone(rid: String, position: Int) =
        request { LiveApiServer.api.open_microphone(rid, position) }

    //获取房间内麦位信息
    suspend fun get_room_micro_info(rid: String) = request { LiveApiServer.api.get_room_micro_info(rid) }

    //获取房间背景图列表
    suspend fun get_room_background_list() = request { LiveApiServer.api.get_room_background_list() }

    //用户上麦
    suspend fun user_up_micro(rid: String, micro_id: String) =
        request { LiveApiServer.api.user_up_micro(rid, micro_id) }

    //用户下麦
    suspend fun user_down_micro(rid: String) = request { LiveApiServer.api.user_down_micro(rid) }


    //大逃杀奖池
    suspend fun get_box_list(tid: String) = request { LiveApiServer.api.get_box_list(tid) }

    /**
     * Sends tid to get_box_lists, which is a separate API method from get_box_list just above it
     * even though both take the same single tid. Callers have to pick the right one. Merging the
     * two here would hide whichever endpoint was dropped.
     */
    suspend fun get_box_lists(tid: String) = request { LiveApiServer.api.get_box_lists(tid) }

    //大逃杀能打的注意事项
    suspend fun get_box_note(box_type: String) = request { LiveApiServer.api.get_box_note(box_type) }

    //大逃杀能打的注意事项
    suspend fun get_new_box_note(box_type: String) = request { LiveApiServer.api.get_new_box_note(box_type) }


    //打开宝箱 确认打开
    suspend fun open_box_buy_decorate(
        box_type: String,
        buy_decorate_num: String,
        agree_open_auto_buy: String
    ) = request { LiveApiServer.api.open_box_buy_decorate(box_type, buy_decorate_num, agree_open_auto_buy) }

    //获取用户对应宝箱的拥有及保底次数
    suspend fun get_user_box_count(type: String) = request { LiveApiServer.api.get_user_box_count(type) }

    //获取大逃杀记录
    suspend fun get_user_box_gift_list(page: String, box_type: String) =
        request { LiveApiServer.api.get_user_box_gift_list(page, box_type) }

    //打开宝箱
    suspend fun open_box(open_num: String, rid: String, tid: String) =
        request { LiveApiServer.api.open_box(open_num, rid, tid) }


    //用户No1榜
    suspend fun get_box_user_sqb_rank(page: String, box_type: String) =
        request { LiveApiServer.api.get_box_user_sqb_rank(page, box_type) }

    //礼物 道具
    suspend fun get_gift_list() = request { LiveApiServer.api.get_gift_list() }

    // 表情列表
    suspend fun get_room_emoji() = request { LiveApiServer.api.get_room_emoji(1, 99) }

    //表情详情
    suspend fun get_room_emoji_info(eid: String) = request { LiveApiServer.api.get_room_emoji_info(eid) }

    //送礼物
    suspend fun send_gift(
        gid: String,
        rid: String,
        to_uid_list: String,
        num: String,
        pack: String
    ) =
        request { LiveApiServer.api.send_gift(gid, rid, to_uid_list, num, pack) }

    //全部打包
    suspend fun send_all_pack_gift(rid: String, recived_uid: String) =
        request { LiveApiServer.api.send_all_pack_gift(rid, recived_uid) }

    //获取用户信息
    suspend fun get_other_user(rid: String, uid: String) =
        request { LiveApiServer.api.get_other_user(rid, uid) }

    //清除礼物价值统计
    suspend fun cleargiftpricecount(rid: String, uid: String) =
        request { LiveApiServer.api.cleargiftpricecount(uid, rid) }

    //主播上麦
    suspend fun host_up_micro(rid: String) = request { LiveApiServer.api.host_up_micro(rid) }

    //主播下麦
    suspend fun host_down_micro(rid: String) = request { LiveApiServer.api.host_down_micro(rid) }

    //清除用户魅力
    suspend fun clear_user_charm_all(rid: String) = request { LiveApiServer.api.clear_user_charm_all(rid) }

    // 获取房间用户 VIP 信息 等级魅力值
    suspend fun get_room_user_vip(rid: String) = request { LiveApiServer.api.get_room_user_vip(rid) }

    //房间内玩法
    suspend fun player_index() = request { LiveApiServer.api.player_index() }

    //编辑房间信息
    suspend fun user_edit_room(map: Map<String, String>) = request { LiveApiServer.api.user_edit_room(map) }

    //管理员权限下麦
    suspend fun room_owner_down_micro(rid: String, uid: String) =
        request { LiveApiServer.api.room_owner_down_micro(rid, uid) }

    //管理员权限上麦
    suspend fun room_owner_up_micro(rid: String, uid: String, micro_id: String) =
        request { LiveApiServer.api.room_owner_up_micro(rid, uid, micro_id) }

    //踢出房间
    suspend fun out_room(rid: String, uid: String) = request { LiveApiServer.api.out_room(rid, uid) }

    //本房间世界状态
    suspend fun get_user_world_status(rid: String) = request { LiveApiServer.api.get_user_world_status(rid) }

    //解锁麦位（自己房麦位）
    suspend fun unlock_user_micro(rid: String, uid: String) =
        request { LiveApiServer.api.unlock_user_micro(rid, uid) }

    //解锁用户世界
    suspend fun unlock_user_world(rid: String, uid: String) =
        request { LiveApiServer.api.unlock_user_world(rid, uid) }

    //获取房间管理员列表
    suspend fun get_room_admin_list(rid: String, uid: String) =
        request { LiveApiServer.api.get_room_admin_list(rid, uid) }

    //获取房间超级管理员列表
    suspend fun get_room_super_admin_list(rid: String, uid: String) =
        request { LiveApiServer.api.get_room_super_admin_list(rid, uid) }

    //提现信息
    suspend fun get_user_withdrawal_info() = request { LiveApiServer.api.get_user_withdrawal_info() }

    /**
     * Takes no arguments and has no parameters of its own to check. The call's result, and any
     * failure, comes straight from the API method of the same name through request. Nothing about
     * the current room or user is sent, so any context has to come from state held outside this
     * class.
     */
    suspend fun europe_key_num() = request { LiveApiServer.api.europe_key_num() }

    //积分礼品转增
    suspend fun user_give_integral(
        reveive_uid: String, integral: String, last_login_device: String
    ) =
        request { LiveApiServer.api.user_give_integral(reveive_uid, integral, last_login_device) }

    //解除管理员
    suspend fun unset_room_admin(rid: String, uid: String) = request { LiveApiServer.api.unset_room_admin(rid, uid) }

    //设置管理员
    suspend fun set_room_admin(rid: String, uid: String) = request { LiveApiServer.api.set_room_admin(rid, uid) }

    //锁用户麦位
    suspend fun lock_user_micro(rid: String, uid: String) = request { LiveApiServer.api.lock_user_micro(rid, uid) }

    //锁用户世界
    suspend fun lock_user_world(rid: String, uid: String) = request { LiveApiServer.api.lock_user_world(rid, uid) }

    //判断是否开包
    suspend fun is_open_box(rid: String) = request { LiveApiServer.api.is_open_box(rid) }

    //在来房间 用户列表
    suspend fun get_room_user_list(rid: String, uid: String) =
        request { LiveApiServer.api.get_room_user_list(rid, uid) }

    //设置超级管理员
    suspend fun set_room_super_admin(rid: String, uid: String) =
        request { LiveApiServer.api.set_room_super_admin(rid, uid) }

    //解除超级管理员
    suspend fun unset_room_super_admin(rid: String, uid: String) =
        request { LiveApiServer.api.unset_room_super_admin(rid, uid) }

    //创建红包
    suspend fun packet_add(room_number: String, money: String, sum: String, remark: String) =
        request { LiveApiServer.api.packet_add(room_number, money, sum, remark) }

    //查看红包
    suspend fun packet_edit(packet_id: String, room_number: String) =
        request { LiveApiServer.api.packet_edit(packet_id, room_number) }

    //抢红包列表
    suspend fun packet_list(rid: String) =
        request { LiveApiServer.api.packet_list(rid) }

    //房间详情
    suspend fun room_info(rid: String) =
        request { LiveApiServer.api.room_info(rid) }

    //创建PK
    suspend fun launch_room_pk(
        rid: String,
        pk_type: String,
        pk_theme: String,
        pk_time: String
    ) = request { LiveApiServer.api.launch_room_pk(rid, pk_type, pk_theme, pk_time) }

    //结束PK
    suspend fun close_room_pk_by_rid(rid: String) =
        request { LiveApiServer.api.close_room_pk_by_rid(rid) }

    //获取PK详情
    suspend fun get_room_pk_info(rid: String) =
        request { LiveApiServer.api.get_room_pk_info(rid) }

    //房间红包
    suspend fun packet(rid: String) =
        request { LiveApiServer.api.packet(rid) }

    /**
     * Pages through a room's PK records. The page number is passed as a String, like the other
     * paged calls here (get_user_box_gift_list, get_box_user_sqb_rank, get_room_send_gift_list and
     * get_monster_log). A caller holding an Int page counter must convert it first, for example
     * page 3 becomes "3". Nothing here checks for zero, negative or non-numeric values, so what
     * such input returns depends on the API.
     */
    suspend fun get_room_pk_list(rid: String, page: String) =
        request { LiveApiServer.api.get_room_pk_list(rid, page, "20") }

    // 获取私信是否要付费
    suspend fun check_user_chat_private() = request { LiveApiServer.api.check_user_chat_private() }

    //  获取补给箱礼物内容
    suspend fun get_cate_blind_box_gift() = request { LiveApiServer.api.get_cate_blind_box_gift() }

    //  获取补给箱说明
    suspend fun get_cate_blind_box_note() = request { LiveApiServer.api.get_cate_blind_box_note() }

    //  获取补给箱礼物内容
    suspend fun get_cate_blind_box_gift_by_gid(gid: String) =
        request { LiveApiServer.api.get_cate_blind_box_gift_by_gid(gid) }

    //  获取房间内礼物历史记录
    suspend fun get_room_send_gift_list(rid: String, uid: String, page: String) =
        request { LiveApiServer.api.get_room_send_gift_list(rid, uid, page, "50") }


    //获取怪兽消息
    suspend fun get_monster_info() = request { LiveApiServer.api.get_monster_info() }

    //开始打怪兽
    suspend fun open_beat_monster(rid: String, type: String, money: String) =
        request { LiveApiServer.api.open_beat_monster(rid, type, money) }

    //用户打怪兽记录
    suspend fun get_user_monster_log() =
        request { LiveApiServer.api.get_user_monster_log() }

    //打怪兽记录
    suspend fun get_monster_log(page: String, page_limit: String) =
        request { LiveApiServer.api.get_monster_log(page, page_limit) }

    //打怪兽奖池
    suspend fun get_monster_box_list() =
        request { LiveApiServer.api.get_monster_box_list() }

    //注意事项
    suspend fun get_monster_note() =
        request { LiveApiServer.api.get_monster_note() }

    /**
     * Like every other method in this class, it forwards a single call with no arguments and adds
     * no caching, retries or transformation. The result seen by the caller is exactly what request
     * produces from the call to the API method of the same name.
     */
    suspend fun choice_gold_list() =
        request { LiveApiServer.api.choice_gold_list()  }






}
