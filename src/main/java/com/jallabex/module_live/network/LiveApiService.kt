/*
 * Declares the HTTP endpoints the live-room module calls for room info and seats, gifts, boxes,
 * monsters, red packets, ranks, gashapon, admin roles and points transfers. Each suspend method
 * maps to one relative path. Retrofit builds the request from the annotations: @Field values are
 * form-encoded into a POST body, and @Query values are appended to a GET URL. The reply is decoded
 * into a ResponseData wrapper around the typed payload. No method here depends on another, and
 * each must be called from a coroutine because it suspends until the response is parsed.
 */
package com.jallabex.module_live.network

import com.jallabex.lib_base.http.ResponseData
import com.jallabex.lib_base.model.IsOpenBean
import com.jallabex.lib_base.model.McListBean
import com.jallabex.lib_base.socket.SocketPkData
import com.jallabex.module_live.model.BlindBoxImg
import com.jallabex.module_live.model.BlindBoxInfoBean
import com.jallabex.module_live.model.BlindBoxNote
import com.jallabex.module_live.model.Box5JiLuBean
import com.jallabex.module_live.model.BoxBaoLvBean
import com.jallabex.module_live.model.BoxJiLuBean
import com.jallabex.module_live.model.BoxJiangChiBean
import com.jallabex.module_live.model.BoxZPListBean
import com.jallabex.module_live.model.ChoiceGoldBean
import com.jallabex.module_live.model.EmojiBean
import com.jallabex.module_live.model.EmojiDetailBean
import com.jallabex.module_live.model.GameCategoryListBean
import com.jallabex.module_live.model.IsPrivateChat
import com.jallabex.module_live.model.MoneyBean
import com.jallabex.module_live.model.MonsterInfoBean
import com.jallabex.module_live.model.MyGiftBean
import com.jallabex.module_live.model.OpenBoxBean
import com.jallabex.module_live.model.OpenCCLBean
import com.jallabex.module_live.model.OtherUserBean
import com.jallabex.module_live.model.PKRecordBean
import com.jallabex.module_live.model.RankBean
import com.jallabex.module_live.model.ReceiveRedPacketBean
import com.jallabex.module_live.model.RoomAdminList
import com.jallabex.module_live.model.RoomBgBean
import com.jallabex.module_live.model.RoomInfoBean
import com.jallabex.module_live.model.RoomMoneyLogBean
import com.jallabex.module_live.model.RoomRedPacketListBean
import com.jallabex.module_live.model.RoomSendGiftListBean
import com.jallabex.module_live.model.RoomUserList
import com.jallabex.module_live.model.RoomUserVip
import com.jallabex.module_live.model.ShouQiBangBean
import com.jallabex.module_live.model.ShowRedPacket
import com.jallabex.module_live.model.TeQuanBean
import com.jallabex.module_live.model.UserWorldStatus

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LiveApiService {

    /**
     * 获取直播中房间信息
     */
    @FormUrlEncoded
    @POST("room/room_info")
    suspend fun room_info(@Field("rid") rid: String): ResponseData<RoomInfoBean>

    /**
     * 关闭pk
     */
    @FormUrlEncoded
    @POST("room/close_room_pk_by_rid")
    suspend fun close_room_pk_by_rid(@Field("rid") rid: String): ResponseData<Any>

    /**
     * 上下麦
     */
    @FormUrlEncoded
    @POST("room/room_owner_up_micro")
    suspend fun room_owner_up_micro(
        @Field("rid") rid: String,
        @Field("uid") uid: String,
        @Field("micro_id") micro_id: String
    ): ResponseData<Any>

    /**
     * 上下麦
     */
    @FormUrlEncoded
    @POST("room/room_owner_down_micro")
    suspend fun room_owner_down_micro(
        @Field("rid") rid: String,
        @Field("uid") uid: String
    ): ResponseData<Any>

    /**
     * 收藏房间
     */
    @FormUrlEncoded
    @POST("room/collect_room")
    suspend fun room_mykeep(@Field("rid") rid: String): ResponseData<Any>

    /**
     * 取消收藏房间
     */
    @FormUrlEncoded
    @POST("room/un_collect_room")
    suspend fun remove_mykeep(@Field("rid") rid: String): ResponseData<Any>

    /**
     * 获取直播中房间麦位列表
     */
    @FormUrlEncoded
    @POST("room/get_room_micro_info")
    suspend fun get_room_micro_info(@Field("rid") rid: String): ResponseData<McListBean>

    /**
     * 上麦
     */
    @FormUrlEncoded
    @POST("room/user_up_micro")
    suspend fun user_up_micro(
        @Field("rid") rid: String,
        @Field("micro_id") micro_id: String
    ): ResponseData<Any>

    /**
     * 上麦
     */
    @FormUrlEncoded
    @POST("room/host_up_micro")
    suspend fun host_up_micro(@Field("rid") rid: String): ResponseData<Any>

    /**
     * 下麦
     */
    @FormUrlEncoded
    @POST("room/host_down_micro")
    suspend fun host_down_micro(@Field("rid") rid: String): ResponseData<Any>

    /**
     * 获取表情列表
     */
    @GET("room/get_room_emoji_list")
    suspend fun get_room_emoji(
        @Query("page") page: Int,
        @Query("page_limit") page_limit: Int
    ): ResponseData<ArrayList<EmojiBean>>

    /**
     * 获取房间用户信息
     */
    @FormUrlEncoded
    @POST("room/get_room_user_info")
    suspend fun get_other_user(
        @Field("rid") rid: String,
        @Field("uid") user_id: String
    ): ResponseData<OtherUserBean>

    /**
     * 送礼
     */
    @FormUrlEncoded
    @POST("gift/send_gift")
    suspend fun send_gift(
        @Field("gid") gid: String,
        @Field("rid") rid: String,
        @Field("to_uid_list") to_uid_list: String,
        @Field("num") num: String,
        @Field("pack") pack: String
    ): ResponseData<Any>

    /**
     * 打款记录
     */
    @FormUrlEncoded
    @POST("Suggest/get_room_money_log_list")
    suspend fun get_room_money_log_list(@FieldMap map: Map<String, String>): ResponseData<RoomMoneyLogBean>

    /**
     * 发起pk
     */
    @FormUrlEncoded
    @POST("room/launch_room_pk")
    suspend fun launch_room_pk(
        @Field("rid") rid: String,
        @Field("pk_type") pk_type: String,
        @Field("pk_theme") pk_theme: String,
        @Field("pk_time") pk_time: String
    ): ResponseData<Any>

    /**
     * 获取用户黄豆
     */
    @GET("user/get_user_withdrawal_info")
    suspend fun get_user_withdrawal_info(): ResponseData<MoneyBean>

    /**
     * 获取欧气值
     */
    @GET("user/europe_key_num")
    suspend fun europe_key_num(): ResponseData<MoneyBean>

    /**
     * This call sends no parameters and returns the background choices as a mutable ArrayList,
     * unlike several list calls below that return a read-only List.
     */
    @GET("room/get_room_background_list")
    suspend fun get_room_background_list(): ResponseData<ArrayList<RoomBgBean>>

    /**
     * 修改房间信息
     */
    @FormUrlEncoded
    @POST("room/modify_room_info")
    suspend fun user_edit_room(
        @FieldMap map: Map<String, String>
    ): ResponseData<Any>

    /**
     * The super-admin and plain-admin list calls send the same rid and uid pair and both decode
     * into RoomAdminList, so one parser and adapter can show either list.
     */
    @FormUrlEncoded
    @POST("room/get_room_super_admin_list")
    suspend fun get_room_super_admin_list(@Field("rid") rid: String, @Field("uid") uid: String): ResponseData<RoomAdminList>

    /**
     * This call and unset_room_super_admin are a grant and revoke pair with identical fields,
     * differing only in path.
     */
    @FormUrlEncoded
    @POST("room/set_room_super_admin")
    suspend fun set_room_super_admin(@Field("rid") rid: String, @Field("uid") uid: String): ResponseData<Any>

    @FormUrlEncoded
    @POST("room/unset_room_super_admin")
    suspend fun unset_room_super_admin(@Field("rid") rid: String, @Field("uid") uid: String): ResponseData<Any>

    /**
     * This is the plain-admin counterpart of get_room_super_admin_list, with the same inputs and
     * result type.
     */
    @FormUrlEncoded
    @POST("room/get_room_admin_list")
    suspend fun get_room_admin_list(@Field("rid") rid: String, @Field("uid") uid: String): ResponseData<RoomAdminList>

    /**
     * This call and unset_room_admin mirror the super-admin pair above for ordinary admins.
     */
    @FormUrlEncoded
    @POST("room/set_room_admin")
    suspend fun set_room_admin(@Field("rid") rid: String, @Field("uid") uid: String): ResponseData<Any>

    @FormUrlEncoded
    @POST("room/unset_room_admin")
    suspend fun unset_room_admin(@Field("rid") rid: String, @Field("uid") uid: String): ResponseData<Any>

    /**
     * This call sends the viewer's uid alongside rid, so the returned RoomUserList can vary per
     * caller.
     */
    @FormUrlEncoded
    @POST("room/get_room_user_list")
    suspend fun get_room_user_list(@Field("rid") rid: String, @Field("uid") uid: String): ResponseData<RoomUserList>

    /**
     * This call names both the room and the user to remove, so it can act on a user other than the
     * caller.
     */
    @FormUrlEncoded
    @POST("room/out_room")
    suspend fun out_room(@Field("rid") rid: String, @Field("uid") uid: String): ResponseData<Any>

    /**
     * The first argument is named uid but is sent as the rid form field. The Int position is sent
     * as micro_id through its string form, so seat 3 goes out as "3". open_microphone uses the
     * same two fields against the unlock path.
     */
    @FormUrlEncoded
    @POST("room/lock_room_micro")
    suspend fun shut_microphone(@Field("rid") uid: String, @Field("micro_id") position: Int): ResponseData<Any>

    /**
     * This call and unlock_user_micro toggle a per-user seat lock keyed by rid and uid, unlike the
     * per-seat lock that shut_microphone keys by micro_id.
     */
    @FormUrlEncoded
    @POST("room/lock_user_micro")
    suspend fun lock_user_micro(@Field("rid") rid: String, @Field("uid") uid: String): ResponseData<Any>

    @FormUrlEncoded
    @POST("room/unlock_user_micro")
    suspend fun unlock_user_micro(@Field("rid") rid: String, @Field("uid") uid: String): ResponseData<Any>

    /**
     * This call and unlock_user_world toggle a per-user flag, and get_user_world_status reads the
     * current state for a room.
     */
    @FormUrlEncoded
    @POST("room/lock_user_world")
    suspend fun lock_user_world(@Field("rid") rid: String, @Field("uid") uid: String): ResponseData<Any>

    @FormUrlEncoded
    @POST("room/unlock_user_world")
    suspend fun unlock_user_world(@Field("rid") rid: String, @Field("uid") uid: String): ResponseData<Any>

    /**
     * This call takes no room or user parameter, so the returned gift list does not vary by room
     * through this call.
     */
    @GET("room/get_gift_list")
    suspend fun get_gift_list(): ResponseData<MyGiftBean>

    /**
     * The blind-box calls split the data in three: category info here, the images for one gid
     * next, and the note text after that.
     */
    @GET("gift/get_cate_blind_box_gift")
    suspend fun get_cate_blind_box_gift(): ResponseData<BlindBoxInfoBean>

    /**
     * The gid is sent as a query parameter, and the result is a read-only List of images.
     */
    @GET("gift/get_cate_blind_box_gift_by_gid")
    suspend fun get_cate_blind_box_gift_by_gid(@Query("gid") gid: String): ResponseData<List<BlindBoxImg>>

    @GET("gift/get_cate_blind_box_note")
    suspend fun get_cate_blind_box_note(): ResponseData<BlindBoxNote>

    /**
     * All three inputs are strings, so a count of 10 must be passed as "10". The reply uses the
     * same OpenBoxBean that open_beat_monster returns.
     */
    @FormUrlEncoded
    @POST("box/open_box")
    suspend fun open_box(
        @Field("open_num") open_num: String,
        @Field("rid") rid: String,
        @Field("tid") tid: String
    ): ResponseData<OpenBoxBean>

    /**
     * Unlike open_box, this call uses GET, so rid, type and money travel in the URL query string.
     */
    @GET("monster/open_beat_monster")
    suspend fun open_beat_monster(
        @Query("rid") rid: String,
        @Query("type") type: String,
        @Query("money") money: String
    ): ResponseData<OpenBoxBean>

    @GET("monster/get_monster_info")
    suspend fun get_monster_info(): ResponseData<MonsterInfoBean>

    /**
     * The result type comes from lib_base, not this module's model package.
     */
    @FormUrlEncoded
    @POST("gift/is_open_box")
    suspend fun is_open_box(@Field("rid") rid: String): ResponseData<IsOpenBean>

    /**
     * The parameter to_uid_list is sent under the field name recived_uid, unlike send_gift, which
     * sends its recipients as to_uid_list.
     */
    @FormUrlEncoded
    @POST("gift/send_all_pack_gift")
    suspend fun send_all_pack_gift(
        @Field("rid") rid: String,
        @Field("recived_uid") to_uid_list: String
    ): ResponseData<Any>

    /**
     * This call and get_box_note both take a box_type query and return the note as a bare string
     * payload rather than a model object.
     */
    @GET("box/get_new_box_note")
    suspend fun get_new_box_note(@Query("box_type") box_type: String): ResponseData<String>

    @GET("box/get_box_note")
    suspend fun get_box_note(@Query("box_type") box_type: String): ResponseData<String>

    /**
     * Like the box notes, the monster note comes back as a plain string.
     */
    @GET("monster/get_monster_note")
    suspend fun get_monster_note(): ResponseData<String>

    /**
     * This call returns ShowRedPacket for a room, separate from the packet_list call, which lists
     * packets by room_number.
     */
    @FormUrlEncoded
    @POST("room/packet")
    suspend fun packet(@Field("rid") rid: String): ResponseData<ShowRedPacket>

    /**
     * Money, count and remark are all form strings, so numeric amounts must be formatted by the
     * caller.
     */
    @FormUrlEncoded
    @POST("packet/packet_add")
    suspend fun packet_add(
        @Field("room_number") room_number: String,
        @Field("money") money: String,
        @Field("sum") sum: String,
        @Field("remark") remark: String
    ): ResponseData<Any>

    /**
     * This call keys by room_number rather than rid, matching the other packet calls.
     */
    @FormUrlEncoded
    @POST("packet/packet_list")
    suspend fun packet_list(@Field("room_number") room_number: String): ResponseData<List<RoomRedPacketListBean>>

    /**
     * This call returns the ReceiveRedPacketBean result for one packet in a given room.
     */
    @FormUrlEncoded
    @POST("packet/packet_edit")
    suspend fun packet_edit(@Field("packet_id") packet_id: String, @Field("room_number") room_number: String): ResponseData<ReceiveRedPacketBean>

    /**
     * The parameter user_id is sent as uid, and the parameter named uid is sent as rid, so callers
     * pass the user first and the room second.
     */
    @FormUrlEncoded
    @POST("room/clear_user_charm")
    suspend fun cleargiftpricecount(@Field("uid") user_id: String, @Field("rid") uid: String): ResponseData<Any>

    /**
     * This call sends no parameters and returns the game category list.
     */
    @GET("player/player_index")
    suspend fun player_index(): ResponseData<GameCategoryListBean>

    /**
     * This call sends only rid, unlike room_owner_down_micro, which also names the uid to move off
     * the seat.
     */
    @FormUrlEncoded
    @POST("room/user_down_micro")
    suspend fun user_down_micro(@Field("rid") rid: String): ResponseData<Any>

    /**
     * This call reverses shut_microphone with the same field mapping: the argument named uid goes
     * out as rid, and the Int position goes out as micro_id.
     */
    @FormUrlEncoded
    @POST("room/unlock_room_micro")
    suspend fun open_microphone(@Field("rid") uid: String, @Field("micro_id") position: Int): ResponseData<Any>

    /**
     * The eid query selects one emoji for detail, while get_room_emoji returns pages of them.
     */
    @GET("room/get_room_emoji_info")
    suspend fun get_room_emoji_info(@Query("eid") eid: String): ResponseData<EmojiDetailBean>

    /**
     * This call and get_room_rank send identical rid, time and type fields and share RankBean, so
     * one screen can switch between user and room ranks by path alone.
     */
    @FormUrlEncoded
    @POST("room/get_user_rank")
    suspend fun get_user_rank(
        @Field("rid") rid: String,
        @Field("time") time: String,
        @Field("type") type: String
    ): ResponseData<RankBean>

    @FormUrlEncoded
    @POST("room/get_room_rank")
    suspend fun get_room_rank(
        @Field("rid") rid: String,
        @Field("time") time: String,
        @Field("type") type: String
    ): ResponseData<RankBean>

    /**
     * Paging values here are strings, while get_room_emoji takes Int page and page_limit. Both end
     * up as the same query text.
     */
    @GET("monster/get_monster_log")
    suspend fun get_monster_log(
        @Query("page") page: String,
        @Query("page_limit") page_limit: String
    ): ResponseData<ArrayList<Box5JiLuBean>>


    /**
     * This call sends no parameters and returns a mutable list of TeQuanBean.
     */
    @GET("user/get_decorate_list")
    suspend fun get_decorate_list(): ResponseData<ArrayList<TeQuanBean>>

    /**
     * This call has no paging parameters, unlike get_monster_log, though both return Box5JiLuBean
     * lists.
     */
    @GET("monster/get_user_monster_log")
    suspend fun get_user_monster_log(): ResponseData<ArrayList<Box5JiLuBean>>

    /**
     * The page and box_type pair go in a POST body here, while get_box_user_sqb_rank sends the
     * same pair as GET query parameters.
     */
    @FormUrlEncoded
    @POST("box/get_user_box_gift_list")
    suspend fun get_user_box_gift_list(
        @Field("page") page: String,
        @Field("box_type") box_type: String
    ): ResponseData<ArrayList<BoxJiLuBean>>

    /**
     * This call sends no parameters, while get_box_list selects its prize list by tid.
     */
    @GET("monster/get_monster_box_list")
    suspend fun get_monster_box_list(): ResponseData<List<BoxJiangChiBean>>

    /**
     * This call and get_box_lists take the same tid but decode into different types: an ArrayList
     * of BoxJiangChiBean here and a single BoxZPListBean there.
     */
    @FormUrlEncoded
    @POST("box/get_box_list")
    suspend fun get_box_list(@Field("tid") tid: String): ResponseData<ArrayList<BoxJiangChiBean>>

    /**
     * The type field selects which count is returned as BoxBaoLvBean.
     */
    @FormUrlEncoded
    @POST("box/get_user_box_count")
    suspend fun get_user_box_count(@Field("type") type: String): ResponseData<BoxBaoLvBean>

    /**
     * This call sends page and box_type as query strings and returns one page of ShouQiBangBean
     * entries.
     */
    @GET("box/get_box_user_sqb_rank")
    suspend fun get_box_user_sqb_rank(
        @Query("page") page: String,
        @Query("box_type") box_type: String
    ): ResponseData<ArrayList<ShouQiBangBean>>

    @FormUrlEncoded
    @POST("box/get_box_lists")
    suspend fun get_box_lists(@Field("tid") tid: String): ResponseData<BoxZPListBean>

    /**
     * All four values are query strings, and the rid plus uid pair scopes the gift history to one
     * user in one room.
     */
    @GET("room/get_room_send_gift_list")
    suspend fun get_room_send_gift_list(
        @Query("rid") rid: String,
        @Query("uid") uid: String,
        @Query("page") page: String,
        @Query("page_limit") page_limit: String
    ): ResponseData<List<RoomSendGiftListBean>>

    /**
     * This call sends no parameters and returns IsPrivateChat.
     */
    @GET("user_message/check_user_chat_private")
    suspend fun check_user_chat_private(): ResponseData<IsPrivateChat>

    /**
     * This call sends only rid and returns RoomUserVip.
     */
    @FormUrlEncoded
    @POST("room/get_room_user_vip")
    suspend fun get_room_user_vip(@Field("rid") rid: String): ResponseData<RoomUserVip>

    /**
     * The reply decodes into SocketPkData from lib_base's socket package, so this HTTP snapshot of
     * a room's PK shares its type with socket PK data.
     */
    @FormUrlEncoded
    @POST("room/get_room_pk_info")
    suspend fun get_room_pk_info(
        @Field("rid") rid: String
    ): ResponseData<SocketPkData>

    /**
     * Paging is sent as form fields in a POST body, and the result is a read-only List of
     * PKRecordBean.
     */
    @FormUrlEncoded
    @POST("room/get_room_pk_list")
    suspend fun get_room_pk_list(
        @Field("rid") rid: String,
        @Field("page") page: String,
        @Field("page_limit") page_limit: String
    ): ResponseData<List<PKRecordBean>>

    /**
     * This call and user_gashapon_info both return OpenCCLBean for a room, so one model serves the
     * open result and the info lookup.
     */
    @FormUrlEncoded
    @POST("gashapon/open_gashapon")
    suspend fun open_gashapon(@Field("rid") rid: String): ResponseData<OpenCCLBean>

    /**
     * The count is a string field set per room by rid, while open_room_gashapon takes only rid.
     */
    @FormUrlEncoded
    @POST("gashapon/edit_room_gashapon_num")
    suspend fun edit_room_gashapon_num(
        @Field("rid") rid: String,
        @Field("gashapon_num") gashapon_num: String
    ): ResponseData<Any>

    @FormUrlEncoded
    @POST("gashapon/open_room_gashapon")
    suspend fun open_room_gashapon(@Field("rid") rid: String): ResponseData<Any>

    /**
     * The gid and type fields tell the server which gashapon item to act on and how.
     */
    @FormUrlEncoded
    @POST("gashapon/user_dispose_gashapon")
    suspend fun user_dispose_gashapon(
        @Field("rid") rid: String,
        @Field("gid") gid: String,
        @Field("type") type: String
    ): ResponseData<Any>

    @FormUrlEncoded
    @POST("gashapon/user_gashapon_info")
    suspend fun user_gashapon_info(@Field("rid") rid: String): ResponseData<OpenCCLBean>

    @GET("decorate/open_box_buy_decorate")
    suspend fun open_box_buy_decorate(
//        box_type - 开过的box_type  buy_decorate_num - 购买特权的数量   agree_open_auto_buy - 记录下一次进入时是否需要自动购买状态
        @Query("box_type") box_type: String,
        @Query("buy_decorate_num") buy_decorate_num: String,
        @Query("agree_open_auto_buy") agree_open_auto_buy: String
    ): ResponseData<Any>

    /**
     * This call sends no parameters and returns ChoiceGoldBean.
     */
    @GET("monster/choice_gold_list")
    suspend fun choice_gold_list(): ResponseData<ChoiceGoldBean>

    /**
     * This call clears charm for the whole room by rid, while cleargiftpricecount targets one
     * user.
     */
    @FormUrlEncoded
    @POST("room/clear_user_charm_all")
    suspend fun clear_user_charm_all(
        @Field("rid") rid: String
    ): ResponseData<Any>
    /**
     * This call returns UserWorldStatus for the room, the state that lock_user_world and
     * unlock_user_world change.
     */
    @FormUrlEncoded
    @POST("room/get_user_world_status")
    suspend fun get_user_world_status(@Field("rid") rid: String): ResponseData<UserWorldStatus>

    /**
     * The recipient is sent under the field name reveive_uid, and integral is a string amount, so
     * 100 points go out as "100". last_login_device travels in the same form body.
     */
    @FormUrlEncoded
    @POST("user/user_give_integral")
    suspend fun user_give_integral(
        @Field("reveive_uid") reveive_uid: String,
        @Field("integral") integral: String,
        @Field("last_login_device") last_login_device: String
    ): ResponseData<Any>

}
