/*
 * Wraps each backend call of the app's HTTP interface in a suspend function, so callers must
 * invoke these from a coroutine. Every method passes its arguments unchanged to the matching
 * method on CommonServer.api, inside a lambda given to the inherited request function. The
 * type argument names the shape of the response data, and official_message's declared return type
 * shows that request yields a ResponseData of that type. Callers therefore read results and
 * failures from that wrapper, never from the raw interface. The class keeps no state of its own,
 * so calls need no particular order here.
 */
package com.jallabex.guaimeng.repository

import com.jallabex.guaimeng.network.CommonServer
import com.jallabex.module_live.network.LiveApiServer
import com.jallabex.guaimeng.module_home.model.BannerBean
import com.jallabex.guaimeng.module_home.model.BlackBean
import com.jallabex.guaimeng.module_home.model.CheckPayBean
import com.jallabex.guaimeng.module_home.model.GHListBean
import com.jallabex.guaimeng.module_home.model.GHSet
import com.jallabex.guaimeng.module_home.model.GHUserListBean
import com.jallabex.guaimeng.module_home.model.GHUserMain
import com.jallabex.guaimeng.module_home.model.GuildIdentity
import com.jallabex.guaimeng.module_home.model.GuildInfoBean
import com.jallabex.guaimeng.module_home.model.GuildRoomInfoBean
import com.jallabex.guaimeng.module_home.model.GuildRoomListBean
import com.jallabex.guaimeng.module_home.model.GuildRoomUserListBean
import com.jallabex.guaimeng.module_home.model.GuildUserListBean
import com.jallabex.guaimeng.module_home.model.GuildWaterBean
import com.jallabex.guaimeng.module_home.model.NobilityBean
import com.jallabex.guaimeng.module_home.model.OffiMessageBean
import com.jallabex.guaimeng.module_home.model.RoomListBean
import com.jallabex.guaimeng.module_home.model.RoomZoneList
import com.jallabex.guaimeng.module_home.model.SearchBean
import com.jallabex.guaimeng.module_home.model.TeenagerBean
import com.jallabex.guaimeng.module_home.model.TiXinSign
import com.jallabex.guaimeng.module_home.model.UserRecommendBean
import com.jallabex.guaimeng.module_home.model.VisitorBean
import com.jallabex.guaimeng.module_home.model.is_private_chat
import com.jallabex.guaimeng.module_my.model.ChaMoneyBean
import com.jallabex.guaimeng.module_my.model.CollectRoomListBean
import com.jallabex.guaimeng.module_my.model.DengJiBean
import com.jallabex.guaimeng.module_my.model.DuiHuanLogBean
import com.jallabex.guaimeng.module_my.model.GiftLogBean
import com.jallabex.guaimeng.module_my.model.GiftLogSubBean
import com.jallabex.guaimeng.module_my.model.GoodsListBean
import com.jallabex.guaimeng.module_my.model.MoneyBean
import com.jallabex.guaimeng.module_my.model.TiXianLogBean
import com.jallabex.guaimeng.module_my.model.UrlBean
import com.jallabex.guaimeng.module_my.model.UserHomePageBean
import com.jallabex.guaimeng.module_my.model.UserInfoBean
import com.jallabex.guaimeng.module_my.model.ZengSongBean
import com.jallabex.guaimeng.module_my.model.ZhuangBanDate
import com.jallabex.guaimeng.module_my.model.ZhungBanBean
import com.jallabex.lib_base.http.BaseRepository
import com.jallabex.lib_base.http.ResponseData
import com.jallabex.lib_base.model.AliPay
import com.jallabex.lib_base.model.Login
import com.jallabex.lib_base.model.Wxmodel
import retrofit2.http.Field
import retrofit2.http.Query

/**
 * Extends BaseRepository only to reach its request function; with no fields or constructor
 * arguments, one instance can serve any number of callers.
 */
class CommonRepository : BaseRepository() {


    /**
     * Four login paths share Login as their response type: this one, phone_reg_log,
     * phone_verification_code_log and wx_reg_log. A caller can therefore handle a successful
     * result the same way whichever path ran. Every argument is a String passed by position, so
     * swapping two, such as imei and android_id, still compiles but sends the wrong values.
     */
    suspend fun loginLogin(phone: String, pass: String, uuid: String, imei: String, channel_id: String, android_id: String) =
        request<Login> { CommonServer.api.loginLogin(phone, pass, uuid, imei, channel_id, android_id) }

    /**
     * This is the only login variant that sends channel_code as well as channel_id; phone_token
     * and type are forwarded as given.
     */
    suspend fun phone_reg_log(phone_token:String,type:String,last_login_device:String,device_id:String,channel_code:String,imei: String, channel_id: String, android_id: String) =
        request<Login> { CommonServer.api.phone_reg_log(phone_token, type, last_login_device, device_id, channel_code, imei, channel_id, android_id) }


    /**
     * Declared as Any because no data shape is read from the reply; callers look only at the
     * success or failure carried by the wrapper.
     */
    suspend fun bind_reg_code(reg_code:String) =
        request<Any> { CommonServer.api.bind_reg_code(reg_code) }

    suspend fun join_guild(guild_id:String) =
        request<Any> { CommonServer.api.join_guild(guild_id) }

    /**
     * Unlike the join and quit calls around it, this one declares a typed body, GHSet, for the
     * given guild_id.
     */
    suspend fun user_is_deacon(guild_id:String) =
        request<GHSet> { CommonServer.api.user_is_deacon(guild_id) }

    suspend fun quit_guild(guild_id:String) =
        request<Any> { CommonServer.api.quit_guild(guild_id) }

    suspend fun goodsList(uid: String) =
        request<ArrayList<GoodsListBean>> { CommonServer.api.goodsList(uid) }

    /**
     * Declares the order payload as a plain String, while rechargeWxPay declares Wxmodel and
     * create_wb_order declares AliPay for the same kind of purchase step.
     */
    suspend fun rechargePay(user_id: String, goods_id: String, type: String) =
        request<String> { CommonServer.api.rechargePay(user_id, goods_id, type) }

    suspend fun rechargeWxPay(user_id: String, goods_id: String, type: String) =
        request<Wxmodel> { CommonServer.api.rechargeWxPay(user_id, goods_id, type) }

    /**
     * The five values are sent in this exact order, and all are Strings, so the order must match
     * the service signature by hand.
     */
    suspend fun binding_bank_card(
        bank_user_name: String,
        bank_card_number: String,
        bank_card: String,
        open_bank: String,
        code: String
    ) =
        request<Any> { CommonServer.api.binding_bank_card(bank_user_name, bank_card_number, bank_card, open_bank, code) }

    suspend fun get_user_decorate_list(type: String) =
        request<ArrayList<ZhungBanBean>> { CommonServer.api.get_user_decorate_list(type, "100") }


    suspend fun set_user_decorate(udid: String) =
        request<Any> { CommonServer.api.set_user_decorate(udid) }

    suspend fun get_can_buy_decorate_date() =
        request<ArrayList<ZhuangBanDate>> { CommonServer.api.get_can_buy_decorate_date() }

    /**
     * Two overloads share this name; Kotlin picks this one only when agree_open_auto_buy is
     * supplied, otherwise the two-argument version below runs.
     */
    suspend fun buy_decorate(did:String,num:String,agree_open_auto_buy:String) =
        request<Any> { CommonServer.api.buy_decorate(did, num,agree_open_auto_buy) }

    suspend fun buy_decorate(did:String,num:String) =
        request<Any> { CommonServer.api.buy_decorate(did, num) }

    suspend fun cancel_user_decorate(udid:String) =
        request<Any> { CommonServer.api.cancel_user_decorate(udid) }


    /**
     * Declares the same ZhungBanBean list type as get_user_decorate_list, so both results can feed
     * the same list handling.
     */
    suspend fun get_zhuangban_list(type : String) =
        request<ArrayList<ZhungBanBean>> { CommonServer.api.get_zhuangban_list(type) }


    /**
     * Phone, code and new pass are forwarded in that order; the reply carries no typed data.
     */
    suspend fun forgetPwd(phone: String, code: String, pass: String) =
        request<Any> { CommonServer.api.ForGetPWD(phone, code, pass) }


    /**
     * Seven String arguments are forwarded by position; yaoqing sits between code and the device
     * identifiers.
     */
    suspend fun register(
        phone: String,
        pass: String,
        code: String,
        yaoqing: String,
        imei: String,
        channel_id: String,
        android_id: String
    ) = request<Any> { CommonServer.api.register(phone, pass, code, yaoqing, "KuaiShou", imei, channel_id, android_id) }


    suspend fun phone_verification_code_log(
        phone: String,
        sms_code: String,
        last_login_device: String,
        device_id: String,
        imei: String,
        channel_id: String,
        android_id: String
    ) = request<Login> { CommonServer.api.phone_verification_code_log(phone, sms_code, last_login_device, device_id, "KuaiShou", imei, channel_id, android_id) }

    /**
     * Takes the same phone, code and pass triple as forgetPwd and forwards it in the same order.
     */
    suspend fun modify_trade_password(phone: String, code: String, pass: String) =
        request<Any> { CommonServer.api.modify_trade_password(phone, code, pass) }


    /**
     * The caller builds the whole parameter map; keys and values reach the service unchanged, so a
     * missing key is not detected here.
     */
    suspend fun wx_reg_log(map:Map<String,String>) =
        request<Login> { CommonServer.api.wx_reg_log(map) }


    suspend fun  get_room_zone_list(map: Map<String, String>)
            = request<ArrayList<RoomZoneList>> { CommonServer.api.get_room_zone_list(map) }

    /**
     * Like the other map-based calls, this adds no defaults; paging or filter keys must already be
     * in the map.
     */
    suspend fun get_guild_list(map: Map<String, String>) =
        request<List<GHListBean>> { CommonServer.api.get_guild_list(map) }

    /**
     * Shares a map argument with get_guild_money_log_list2, but the two declare different bodies:
     * a list of GuildUserListBean here and a single GHUserMain there.
     */
    suspend fun get_guild_money_log_list1(map: Map<String, String>) =
        request<List<GuildUserListBean>> { CommonServer.api.get_guild_money_log_list1(map) }

    suspend fun get_guild_money_log_list2(map: Map<String, String>) =
        request<GHUserMain> { CommonServer.api.get_guild_money_log_list2(map) }

    suspend fun get_apply_guild_list(map: Map<String, String>) =
        request<List<GHUserListBean>> { CommonServer.api.get_apply_guild_list(map) }

    /**
     * apply_id and type are passed straight through as plain arguments.
     */
    suspend fun operate_guild(
        @Query("apply_id") apply_id: String,
        @Query("type") type: String
    )=
        request<Any> { CommonServer.api.operate_guild(apply_id, type) }


    /**
     * Returns a List of RoomListBean built from whatever keys the caller placed in map.
     */
    suspend fun  getRoomList(map: Map<String, String>)
    = request<List<RoomListBean>> { CommonServer.api.get_room_list(map) }


    /**
     * Takes no arguments; the signing status is read from a TiXinSign body.
     */
    suspend fun get_sign_status()
            =request<TiXinSign> { CommonServer.api.get_sign_status() }


    /**
     * get_sign_contract_url and submit_sign both declare UrlBean, so the same handling can open
     * either returned address.
     */
    suspend fun get_sign_contract_url()
            =request<UrlBean> { CommonServer.api.get_sign_contract_url() }

    suspend fun submit_sign()
            =request<UrlBean> { CommonServer.api.submit_sign() }

    suspend fun get_user_withdrawal_info()
            =request<MoneyBean> { CommonServer.api.get_user_withdrawal_info() }

    suspend fun get_blacklist()
            =request<List<BlackBean>> { CommonServer.api.get_blacklist() }


    suspend fun exchangeCheck(money:String)
            = request<ChaMoneyBean> { CommonServer.api.exchangeCheck(money) }

    /**
     * money, trade_password and crid are forwarded in that order; the trailing comma after crid is
     * allowed by Kotlin and changes nothing.
     */
    suspend fun exchange(
        money: String,
        trade_password: String,
        crid: String,
        )
        = request<Any> { CommonServer.api.exchange(money, trade_password,crid) }


    /**
     * page is a String, not a number, so callers convert their page index before calling, as with
     * the other paged lists below.
     */
    suspend fun tixian_log(page:String)=
        request<List<TiXianLogBean>> { CommonServer.api.tixian_log(page) }

    suspend fun get_user_give_integral_list(page:String)
            =request<List<ZengSongBean>> { CommonServer.api.get_user_give_integral_list(page) }

    suspend fun exchange_log(page:String)
            =request<List<DuiHuanLogBean>> { CommonServer.api.exchange_log(page) }

    suspend fun upalipay(ali_nick_name: String, ali_user_id: String)
            =request<Any> { CommonServer.api.upalipay(ali_nick_name, ali_user_id) }

    /**
     * Sends money together with sms_code, so an SMS code must already have been obtained.
     */
    suspend fun tixian(money: String,sms_code: String)
            = request<Any> { CommonServer.api.tixian(money, sms_code, "2") }

    suspend fun get_send_gift_user_list(
                                        page :String,
                                        gift_from_type:String)
                                        = request<List<GiftLogBean>> { CommonServer.api.get_send_gift_user_list(page) }

    suspend fun get_receive_gift_user_list(
                                        page :String,
                                        gift_from_type:String)
                                        = request<List<GiftLogBean>> { CommonServer.api.get_receive_gift_user_list(page) }


    /**
     * Forwards page, gift_from_type and uid in that order and reads a list of GiftLogSubBean.
     */
    suspend fun get_send_gift_list(page :String,
                                   gift_from_type:String,
                                   uid:String)
                                    = request<List<GiftLogSubBean>> { CommonServer.api.get_send_gift_list(page, gift_from_type, uid) }


    /**
     * Mirrors get_send_gift_list with the same argument order; only the service method and
     * direction differ.
     */
    suspend fun get_receive_gift_list(page :String,
                                      gift_from_type:String,
                                      uid:String)
                                        = request<List<GiftLogSubBean>> { CommonServer.api.get_receive_gift_list(page, gift_from_type, uid) }

    /**
     * Twelve String fields are forwarded by position and the updated profile comes back as a
     * UserInfoBean. Because every field has the same type, a reordered argument compiles and
     * silently writes one field into another.
     */
    suspend fun setUserInfo(
        img: String,
        nickname: String,
        sex: String,
        birthday: String,
        city: String,
        autograph: String,
        hobby: String,
        record: String,
        record_time: String,
        image_photo: String,
        constellation: String,
        is_perfect: String) =
        request<UserInfoBean> { CommonServer.api.setUserInfo(img, nickname, sex, birthday, city, autograph, hobby,
            record, record_time, image_photo, constellation, is_perfect) }

    /**
     * user_id, content, image and mobile are forwarded in that order with no typed reply.
     */
    suspend fun feedBack(
        user_id: String, content: String, image: String, mobile: String
    ) = request<Any> { CommonServer.api.feedBack(user_id, content, image, mobile) }

    suspend fun get_user_collect_list(page:String)=
        request<List<CollectRoomListBean>> { CommonServer.api.get_user_collect_list(page) }

    /**
     * from_id selects which user's home page is fetched into a UserHomePageBean.
     */
    suspend fun player_home_page(from_id: String)=
        request<UserHomePageBean> { CommonServer.api.player_home_page(from_id) }

    suspend fun upload_del(aid: String)
            = request<Any> { CommonServer.api.upload_del(aid) }


    suspend fun remove_blacklist(user_id: String)
            = request<Any> { CommonServer.api.remove_blacklist(user_id) }

    suspend fun add_user_albums( img: String)
            = request<Any> { CommonServer.api.add_user_albums(img) }

    suspend fun get_user_level_info()
            = request<DengJiBean> { CommonServer.api.get_user_level_info() }


    /**
     * keywords is passed unchanged; one call returns a single SearchBean.
     */
    suspend fun mergeSearch( keywords: String) =
        request<SearchBean> { CommonServer.api.mergeSearch(keywords) }

    suspend fun get_banner_list() =
        request<List<BannerBean>> { CommonServer.api.get_banner_list() }

    /**
     * Takes a caller-built map like the other map-based calls, with no keys added here.
     */
    suspend fun bindIdentity(map:Map<String,String>)
            =request<Any> { CommonServer.api.bindIdentity(map) }

    /**
     * The explicit return type lets Kotlin infer request's type argument, so no angle brackets are
     * needed. It also shows that request produces a ResponseData of the given type.
     */
    suspend fun official_message(
        @Field("type") type: String, @Field("page") page:String):
            ResponseData<ArrayList<OffiMessageBean>> =
        request { CommonServer.api.official_message(type,page) }

    suspend fun remove_mykeep(rid: String)
            = request<Any> { LiveApiServer.api.remove_mykeep(rid) }

    /**
     * get_user_recommend declares ArrayList while get_user_find declares List of the same
     * UserRecommendBean, so only this result can be used where an ArrayList is required.
     */
    suspend fun get_user_recommend()
            =request<ArrayList<UserRecommendBean>> { CommonServer.api.get_user_recommend() }

    suspend fun get_user_find()
            = request<List<UserRecommendBean>> { CommonServer.api.get_user_find() }

    suspend fun is_teenager()
            = request<TeenagerBean> { CommonServer.api.is_teenager() }

    /**
     * Sends password and again_password separately; this method does not compare them.
     */
    suspend fun open_teen_mode(type:String,password: String, again_password: String)
            =request<Any> { CommonServer.api.open_teen_mode(type,password, again_password) }


    /**
     * close_teen_mode needs only type and password.
     */
    suspend fun close_teen_mode(type:String, password: String)
            =request<Any> { CommonServer.api.close_teen_mode(type, password) }
    /**
     * edit_teen_mode sends card_id before real_name.
     */
    suspend fun edit_teen_mode(card_id: String,real_name: String)
            =request<Any> { CommonServer.api.edit_teen_mode(card_id, real_name) }

    suspend fun get_user_visitor_list(page: String)
            =request<List<VisitorBean>> { CommonServer.api.get_user_visitor_list(page, "10") }


    /**
     * uid is forwarded unchanged; nobility data comes back as a NobilityBean.
     */
    suspend fun get_user_nobility(uid: String)
            =request<NobilityBean> { CommonServer.api.get_user_nobility(uid) }

    suspend fun get_my_apply_guild_list(page: String)
            = request<List<GHListBean>> { CommonServer.api.get_my_apply_guild_list(page, "10") }

    suspend fun get_guild_info(guild_id: String)
            = request<GuildInfoBean> { CommonServer.api.get_guild_info(guild_id) }

    suspend fun get_user_guild_info(guild_id: String)
            = request<GuildIdentity> { CommonServer.api.get_user_guild_info(guild_id) }


    /**
     * All five values, including is_admin and keywords, are Strings forwarded in order; page and
     * page_limit control paging.
     */
    suspend fun get_guild_user_list(guild_id:String,
                                    page :String,
                                    page_limit:String,
                                    is_admin :String,
                                    keywords :String)
                                    =request<List<GuildUserListBean>> { CommonServer.api.get_guild_user_list(guild_id, page, page_limit, is_admin,keywords) }

    /**
     * Returns a list of GuildRoomListBean for one guild, paged by page and page_limit.
     */
    suspend fun get_guild_room_list(guild_id:String,
                                    page :String,
                                    page_limit:String)
                                    =request<List<GuildRoomListBean>> { CommonServer.api.get_guild_room_list(guild_id, page, page_limit) }

    suspend fun get_guild_room_info(gr_id:String)
            =request<GuildRoomInfoBean> { CommonServer.api.get_guild_room_info(gr_id) }

    /**
     * type is forwarded after the paging pair; it is the fourth positional argument.
     */
    suspend fun get_guild_room_user_list(gr_id:String,
                                         page :String,
                                         page_limit:String,
                                         type:String)
                                         =request<List<GuildRoomUserListBean>> { CommonServer.api.get_guild_room_user_list(gr_id, page, page_limit, type) }

    /**
     * gr_id comes first and uid second, forwarded unchanged.
     */
    suspend fun out_guild_room(gr_id:String,
                               uid:String)
                                =request<Any> { CommonServer.api.out_guild_room(gr_id, uid) }

    /**
     * apply_id and status are forwarded unchanged; no typed body is read.
     */
    suspend fun audit_guild_room_apply(apply_id:String,
                               status:String)
            =request<Any> { CommonServer.api.audit_guild_room_apply(apply_id, status) }

    suspend fun apply_guild_room(gr_id:String)
            = request<Any> { CommonServer.api.apply_guild_room(gr_id) }

    suspend fun update_guild(guild_id:String, desc:String)
            = request<Any> { CommonServer.api.update_guild(guild_id, desc) }

    suspend fun get_guild_admin_list(guild_id:String)
            = request<List<GuildUserListBean>> { CommonServer.api.get_guild_admin_list(guild_id) }

    /**
     * Takes user_id before guild_id, the reverse of most guild calls here, which put guild_id
     * first.
     */
    suspend fun kick_out_guild(user_id:String,guild_id:String)
            = request<Any> { CommonServer.api.kick_out_guild(user_id, guild_id) }

    /**
     * Seven positional Strings end with time, start_time and end_time. The range values are sent
     * as given and the result is one GuildWaterBean.
     */
    suspend fun get_guild_money_log_list(guild_id:String,
                                         page :String,
                                         page_limit:String,
                                         type   :String,
                                         time    :String,
                                         start_time    :String,
                                         end_time   :String)
                                        = request<GuildWaterBean> { CommonServer.api.get_guild_money_log_list(guild_id, page, page_limit, type, time, start_time, end_time) }



    /**
     * Sends a single String flag, is_hide_enter_room, with no typed body.
     */
    suspend fun set_user_is_hide_enter_room(is_hide_enter_room: String) = request<Any> { CommonServer.api.set_user_is_hide_enter_room(is_hide_enter_room) }

    /**
     * Takes no arguments, so the user affected is decided outside this call.
     */
    suspend fun delete_user() =
        request<Any> { CommonServer.api.delete_user() }

    suspend fun face_identify(s: String) =
        request<Any> { CommonServer.api.face_identify(s) }

    /**
     * id and status are forwarded in that order with no typed reply.
     */
    suspend fun set_guild_admin( id:String, status:String)=
        request<Any> { CommonServer.api.set_guild_admin( id, status) }

    /**
     * In the type-argument position, is_private_chat names the imported model type rather than
     * this method, so the matching name causes no recursion.
     */
    suspend fun is_private_chat() =
        request<is_private_chat> { CommonServer.api.is_private_chat() }

    suspend fun add_blacklist(uid: String) =
        request<Any> { CommonServer.api.add_blacklist(uid) }

    /**
     * Sends real_name before card_id, the reverse of edit_teen_mode's order.
     */
    suspend fun check_card_id_unique( real_name: String, card_id: String ) =
        request<Any> { CommonServer.api.check_card_id_unique(real_name, card_id) }

    /**
     * crid, pay_type and custom_amount are forwarded in that order; the answer comes back as a
     * CheckPayBean.
     */
    suspend fun check_user_pay( crid:String, pay_type:String, custom_amount:String) =
        request<CheckPayBean> { CommonServer.api.check_user_pay(crid, pay_type, custom_amount) }

    suspend fun success_real_name( verify_type: String, verify_params: String) =
        request<Any> { CommonServer.api.success_real_name(verify_type, verify_params) }

    /**
     * Reuses GoodsListBean, the same item type that goodsList returns.
     */
    suspend fun get_can_exchange_list() =
        request<List<GoodsListBean>> { CommonServer.api.get_can_exchange_list() }

    /**
     * Declares the reply as AliPay; goods_id, type and custom_amount are forwarded unchanged.
     */
    suspend fun create_wb_order( goods_id: String, type: String, custom_amount: String) =
        request<AliPay> { CommonServer.api.create_wb_order(goods_id, type, custom_amount) }
}
