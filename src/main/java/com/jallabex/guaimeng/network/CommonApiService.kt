/*
 * Declares the app's HTTP API as a Retrofit interface in which each suspend method maps to one
 * server endpoint. The endpoints cover login and registration, profile, recharge and withdrawal,
 * gift logs, guilds and guild rooms, blacklists, decorations, messages, rooms and teen mode.
 * Retrofit builds the implementation, resolves each relative path against its configured base URL,
 * encodes the arguments as form fields or query parameters, and decodes the body into ResponseData
 * with the declared payload type. The methods share no state and can be called in any order from
 * coroutines. Several paths are bound by more than one method, differing only in their arguments
 * or in the decoded type.
 */
package com.jallabex.guaimeng.network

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
import com.jallabex.guaimeng.module_my.model.PayTypeBean
import com.jallabex.guaimeng.module_my.model.TiXianLogBean
import com.jallabex.guaimeng.module_my.model.UrlBean
import com.jallabex.guaimeng.module_my.model.UserHomePageBean
import com.jallabex.guaimeng.module_my.model.UserInfoBean
import com.jallabex.guaimeng.module_my.model.ZengSongBean
import com.jallabex.guaimeng.module_my.model.ZhuangBanDate
import com.jallabex.guaimeng.module_my.model.ZhungBanBean
import com.jallabex.lib_base.http.ResponseData
import com.jallabex.lib_base.model.AliPay
import com.jallabex.lib_base.model.Login
import com.jallabex.lib_base.model.Wxmodel

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit generates the implementation at runtime, so every method here is abstract. Because the
 * methods are suspend functions, they must be called from a coroutine. A non-successful HTTP
 * status is thrown as an exception instead of being returned as ResponseData.
 */
interface CommonApiService {

    /**
     * All eight arguments are non-null Strings, so every field is always present in the form body,
     * even when its value is an empty string. The device identifiers imei, channel_id and
     * android_id are sent together with the phone, password and SMS code.
     */
    @FormUrlEncoded
    @POST("login/user_reg")
    suspend fun register(@Field("user_login") phone: String, @Field("password") pass: String, @Field("sms_code") code: String,
                         @Field("reg_code") reg_code: String, @Field("channel_code") channel_code: String,
                         @Field("imei") imei: String, @Field("channel_id") channel_id: String,
                         @Field("android_id") android_id: String): ResponseData<Any>

    /**
     * The argument named code is sent under the password field, so callers pass the password
     * there. The Login payload has the same type as the SMS-code and phone-token routes below.
     */
    @FormUrlEncoded
    @POST("login/user_login")
    suspend fun loginLogin(@Field("user_login") phone: String, @Field("password") code: String, @Field("last_login_device") last_login_device: String,
                           @Field("imei") imei: String, @Field("channel_id") channel_id: String,
                           @Field("android_id") androidId: String): ResponseData<Login>

    /**
     * The argument named pass is sent as sms_code, so this logs in with an SMS code rather than a
     * password. Unlike loginLogin, it also sends device_id and channel_code.
     */
    @FormUrlEncoded
    @POST("login/phone_verification_code_log")
    suspend fun phone_verification_code_log(@Field("user_login") phone: String, @Field("sms_code") pass: String, @Field("last_login_device") last_login_device: String,
                           @Field("device_id") device_id: String,@Field("channel_code") channel_code: String,
                                            @Field("imei") imei: String, @Field("channel_id") channel_id: String,
                                            @Field("android_id") android_id: String): ResponseData<Login>

    /**
     * This route identifies the user by phone_token and a type field rather than by phone number
     * and code. It decodes the same Login payload as the other login routes.
     */
    @FormUrlEncoded
    @POST("login/phone_reg_log")
    suspend fun phone_reg_log(@Field("phone_token") phone_token: String, @Field("type") type: String, @Field("last_login_device") last_login_device: String,
                                       @Field("device_id") device_id: String,@Field("channel_code") channel_code: String,
                                       @Field("imei") imei: String, @Field("channel_id") channel_id: String,
                                       @Field("android_id") android_id: String): ResponseData<Login>

    /**
     * Each map entry becomes a query parameter, so the caller must build the exact key names the
     * server reads. An empty map sends the bare path.
     */
    @GET("login/wx_reg_log")
    suspend fun wx_reg_log(@QueryMap map: Map<String,String>): ResponseData<Login>

    /**
     * This route lives under api/ rather than login/ or user/. It takes the number under the field
     * name mobile, and its payload is ignored as Any.
     */
    @FormUrlEncoded
    @POST("api/modify_password")
    suspend fun ForGetPWD(@Field("mobile") phone: String, @Field("sms_code") code: String, @Field("password") pass: String): ResponseData<Any>

    /**
     * This sets the trade password that exchange later sends as trade_password. Note that it sends
     * the number under phone, not mobile as ForGetPWD does.
     */
    @FormUrlEncoded
    @POST("user/modify_trade_password")
    suspend fun modify_trade_password(@Field("phone") phone: String, @Field("sms_code") code: String, @Field("trade_password") pass: String): ResponseData<Any>

    /**
     * All twelve profile fields are always sent together. To change one value, a caller must still
     * supply the others, and whatever it passes, empty strings included, reaches the server. The
     * response carries the resulting UserInfoBean.
     */
    @FormUrlEncoded
    @POST("user/modify_user_info")
    suspend fun setUserInfo(@Field("head_pic") img: String, @Field("nick_name") nickname: String, @Field("sex") sex: String, @Field("birthday") birthday: String,
                            @Field("city") city: String, @Field("autograph") autograph: String, @Field("hobby") hobby: String, @Field("record") record: String,
                            @Field("record_time") record_time: String, @Field("image_photo") image_photo: String, @Field("constellation") constellation: String, @Field("is_perfect") is_perfect: String): ResponseData<UserInfoBean>

    /**
     * A single keywords field drives one merged search, and the results arrive as one SearchBean
     * rather than as a list.
     */
    @FormUrlEncoded
    @POST("player/search")
    suspend fun mergeSearch(@Field("keywords") keywords: String): ResponseData<SearchBean>

    /**
     * The argument named user_id is sent as uid. Each GoodsListBean describes one recharge option.
     */
    @FormUrlEncoded
    @POST("pay/get_can_recharge_list")
    suspend fun goodsList(@Field("uid") user_id: String): ResponseData<ArrayList<GoodsListBean>>

    /**
     * This method and rechargeWxPay post identical fields to the same path and differ only in the
     * decoded type. The caller must choose the method whose type matches what the server returns
     * for the pay_type it sends; otherwise decoding fails. The goods_id argument is sent as crid.
     */
    @FormUrlEncoded
    @POST("pay/create_pay_order")
    suspend fun rechargePay(@Field("uid") user_id: String, @Field("crid") goods_id: String, @Field("pay_type") type: String): ResponseData<String>

    /**
     * This sends the same request as rechargePay but decodes the payload as Wxmodel instead of
     * String.
     */
    @FormUrlEncoded
    @POST("pay/create_pay_order")
    suspend fun rechargeWxPay(@Field("uid") user_id: String, @Field("crid") goods_id: String, @Field("pay_type") type: String): ResponseData<Wxmodel>

    /**
     * The argument named sms_code is sent under the field name code. The response is a MoneyBean,
     * the same type that get_user_withdrawal_info returns.
     */
    @FormUrlEncoded
    @POST("user/user_withdrawal")
    suspend fun tixian(@Field("money") money: String, @Field("code") sms_code: String, @Field("type") type: String): ResponseData<MoneyBean>

    /**
     * This sends only the amount and returns a ChaMoneyBean for it. Unlike exchange, it needs no
     * trade password or crid.
     */
    @FormUrlEncoded
    @POST("user/exchange_check")
    suspend fun exchangeCheck(@Field("money") money: String): ResponseData<ChaMoneyBean>

    /**
     * This posts the amount, the trade password and a crid. Only the status inside ResponseData
     * signals success, because the payload is typed Any.
     */
    @FormUrlEncoded
    @POST("user/exchange")
    suspend fun exchange(@Field("money") money: String, @Field("trade_password") trade_password: String, @Field("crid") crid: String): ResponseData<Any>

    /**
     * The page number is passed as a String query parameter, like every paged GET in this
     * interface. Its meaning and starting value are set by the server.
     */
    @GET("user/exchange_log")
    suspend fun exchange_log(@Query("page") page: String): ResponseData<MutableList<DuiHuanLogBean>>

    @GET("user/get_user_withdrawal_list")
    suspend fun tixian_log(@Query("page") page: String): ResponseData<MutableList<TiXianLogBean>>

    /**
     * This takes no arguments and returns a MoneyBean, the same type that tixian returns.
     */
    @GET("user/get_user_withdrawal_info")
    suspend fun get_user_withdrawal_info(): ResponseData<MoneyBean>

    /**
     * The registration code that register can also send at sign-up is bound here afterwards, as a
     * query parameter.
     */
    @GET("user/bind_reg_code")
    suspend fun bind_reg_code(@Query("reg_code") reg_code: String): ResponseData<Any>

    /**
     * The user_id goes in the form body rather than being inferred by the server. The image field
     * is a single String.
     */
    @FormUrlEncoded
    @POST("suggest/create_suggest")
    suspend fun feedBack(@Field("user_id") user_id: String, @Field("content") content: String, @Field("image") image: String, @Field("mobile") mobile: String): ResponseData<Any>

    @GET("user/get_user_give_integral_list")
    suspend fun get_user_give_integral_list(@Query("page") page: String): ResponseData<MutableList<ZengSongBean>>

    /**
     * The receive and send variants both take a filter, but this one sends it as gift_from_type,
     * while get_send_gift_list sends its argument named gift_from_type under the query name type.
     */
    @GET("user/get_receive_gift_list")
    suspend fun get_receive_gift_list(@Query("page") page: String, @Query("gift_from_type") gift_from_type: String, @Query("uid") uid: String): ResponseData<MutableList<GiftLogSubBean>>

    @GET("user/get_send_gift_list")
    suspend fun get_send_gift_list(@Query("page") page: String, @Query("type") gift_from_type: String, @Query("uid") uid: String): ResponseData<MutableList<GiftLogSubBean>>

    /**
     * The per-user variants return GiftLogBean entries and take only a page. The per-gift variants
     * above return GiftLogSubBean entries and also take a filter and a uid.
     */
    @GET("user/get_receive_gift_user_list")
    suspend fun get_receive_gift_user_list(@Query("page") page: String): ResponseData<MutableList<GiftLogBean>>

    @GET("user/get_send_gift_user_list")
    suspend fun get_send_gift_user_list(@Query("page") page: String): ResponseData<MutableList<GiftLogBean>>

    @GET("room/get_user_collect_list")
    suspend fun get_user_collect_list(@Query("page") page: String): ResponseData<MutableList<CollectRoomListBean>>

    @GET("pay/get_can_exchange_list")
    suspend fun get_can_exchange_list(): ResponseData<MutableList<GoodsListBean>>

    @GET("user/get_user_find")
    suspend fun get_user_find(): ResponseData<MutableList<UserRecommendBean>>

    @GET("user/get_user_recommend")
    suspend fun get_user_recommend(): ResponseData<ArrayList<UserRecommendBean>>

    /**
     * This posts the real name and card id together. The result is only a status, because the
     * payload is Any.
     */
    @FormUrlEncoded
    @POST("player/check_card_id_unique")
    suspend fun check_card_id_unique(@Field("real_name") real_name: String, @Field("card_id") card_id: String): ResponseData<Any>

    @FormUrlEncoded
    @POST("player/face_identify")
    suspend fun face_identify(@Field("face_identify") face_identify: String): ResponseData<Any>

    /**
     * This posts the same crid, pay_type and custom_amount trio that create_wb_order sends, but
     * returns a CheckPayBean instead of an order.
     */
    @FormUrlEncoded
    @POST("risk_safe/check_user_pay")
    suspend fun check_user_pay(@Field("crid") crid: String, @Field("pay_type") pay_type: String, @Field("custom_amount") custom_amount: String): ResponseData<CheckPayBean>

    @FormUrlEncoded
    @POST("risk_safe/success_real_name")
    suspend fun success_real_name(@Field("verify_type") verify_type: String, @Field("verify_params") verify_params: String): ResponseData<Any>

    /**
     * The identity fields travel as a query map on a GET, not as form fields, so their keys are
     * set entirely by the caller.
     */
    @GET("player/real_name_authentication")
    suspend fun bindIdentity(@QueryMap map: Map<String, String>): ResponseData<Any>


    /**
     * This sends a udid, the same key that set_user_decorate sends.
     */
    @GET("user/cancel_user_decorate")
    suspend fun cancel_user_decorate(@Query("udid") udid: String): ResponseData<Any>

    /**
     * This posts five fields, including a code alongside the card details.
     */
    @FormUrlEncoded
    @POST("user/binding_bank_card")
    suspend fun binding_bank_card(@Field("bank_user_name") bank_user_name: String, @Field("bank_card_number") bank_card_number: String, @Field("bank_card") bank_card: String,
                                  @Field("open_bank") open_bank: String, @Field("code") code: String): ResponseData<Any>

    /**
     * The argument named idno is sent as alipay_account.
     */
    @FormUrlEncoded
    @POST("user/binding_zfb")
    suspend fun upalipay(@Field("alipay_name") name: String, @Field("alipay_account") idno: String): ResponseData<Any>

    /**
     * This returns a GHSet for the given guild id.
     */
    @GET("guild/user_is_deacon")
    suspend fun user_is_deacon(@Query("guild_id") guild_id: String): ResponseData<GHSet>

    @FormUrlEncoded
    @POST("guild/get_guild_info")
    suspend fun get_guild_info(@Field("guild_id") guild_id: String): ResponseData<GuildInfoBean>

    @GET("guild/quit_guild")
    suspend fun quit_guild(@Query("guild_id") guild_id: String): ResponseData<Any>

    @FormUrlEncoded
    @POST("guild/update_guild")
    suspend fun update_guild(@Field("guild_id") guild_id: String,@Field("desc") desc: String): ResponseData<Any>

    /**
     * The path guild/get_guild_money_log_list is bound three times. This GET with a map decodes a
     * GHUserMain, the POST below decodes a GuildWaterBean, and get_guild_money_log_list1 decodes a
     * list of GuildUserListBean. The server's reply must match the shape of whichever method is
     * called.
     */
    @GET("guild/get_guild_money_log_list")
    suspend fun get_guild_money_log_list2(@QueryMap map: Map<String,String>): ResponseData<GHUserMain>

    @FormUrlEncoded
    @POST("guild/get_guild_admin_list")
    suspend fun get_guild_admin_list(@Field("guild_id") guild_id: String): ResponseData<MutableList<GuildUserListBean>>

    /**
     * The seven fields are always sent, so unused filters such as time, start_time or end_time go
     * through as whatever strings the caller passes.
     */
    @FormUrlEncoded
    @POST("guild/get_guild_money_log_list")
    suspend fun get_guild_money_log_list(@Field("guild_id") guild_id: String,@Field("page") page: String,@Field("page_limit") page_limit: String,
                                         @Field("type") type: String,@Field("time") time: String,@Field("start_time") start_time: String,@Field("end_time") end_time: String
                                        ): ResponseData<GuildWaterBean>

    /**
     * This sends the same GET path and map form as get_guild_money_log_list2 but decodes a list
     * instead of a single object.
     */
    @GET("guild/get_guild_money_log_list")
    suspend fun get_guild_money_log_list1(@QueryMap map: Map<String,String>): ResponseData<MutableList<GuildUserListBean>>

    @GET("guild/get_apply_guild_list")
    suspend fun get_apply_guild_list(@QueryMap map: Map<String,String>): ResponseData<MutableList<GHUserListBean>>

    /**
     * Paging uses page and page_limit. The is_admin and keywords fields are always sent as well.
     */
    @FormUrlEncoded
    @POST("guild/get_guild_user_list")
    suspend fun get_guild_user_list(@Field("guild_id") guild_id: String,@Field("page") page: String,@Field("page_limit") page_limit: String,
                               @Field("is_admin") is_admin: String,@Field("keywords") keywords: String): ResponseData<MutableList<GuildUserListBean>>

    /**
     * Only a generic id and a status are sent. The guild is not named in the request.
     */
    @FormUrlEncoded
    @POST("guild/set_guild_admin")
    suspend fun set_guild_admin(@Field("id") id: String, @Field("status") status: String): ResponseData<Any>

    @FormUrlEncoded
    @POST("guild_room/get_guild_room_list")
    suspend fun get_guild_room_list(@Field("guild_id") guild_id: String, @Field("page") page: String, @Field("page_limit") page_limit: String): ResponseData<MutableList<GuildRoomListBean>>

    @FormUrlEncoded
    @POST("guild/kick_out_guild")
    suspend fun kick_out_guild(@Field("user_id") user_id: String, @Field("guild_id") guild_id: String): ResponseData<Any>

    /**
     * An apply_id is paired with a status value in the form body.
     */
    @FormUrlEncoded
    @POST("guild_room/audit_guild_room_apply")
    suspend fun audit_guild_room_apply(@Field("apply_id") apply_id: String, @Field("status") status: String): ResponseData<Any>

    @FormUrlEncoded
    @POST("guild_room/get_guild_room_info")
    suspend fun get_guild_room_info(@Field("gr_id") gr_id: String): ResponseData<GuildRoomInfoBean>

    @FormUrlEncoded
    @POST("guild_room/apply_guild_room")
    suspend fun apply_guild_room(@Field("gr_id") gr_id: String): ResponseData<Any>

    /**
     * This pages by gr_id with page, page_limit and a type field. It returns GuildRoomUserListBean
     * entries.
     */
    @FormUrlEncoded
    @POST("guild_room/get_guild_room_user_list")
    suspend fun get_guild_room_user_list(@Field("gr_id") gr_id: String,@Field("page") page: String,@Field("page_limit") page_limit: String,
                                         @Field("type") type: String): ResponseData<MutableList<GuildRoomUserListBean>>

    /**
     * This sends both the room id and a uid, so the target user is chosen by the caller.
     */
    @FormUrlEncoded
    @POST("guild_room/out_guild_room")
    suspend fun out_guild_room(@Field("gr_id") gr_id: String,@Field("uid") uid: String): ResponseData<Any>

    /**
     * The argument named id is sent as apply_id, along with a type query parameter.
     */
    @GET("guild/operate_guild")
    suspend fun operate_guild(@Query("apply_id") id: String,@Query("type") type: String): ResponseData<Any>

    @GET("guild/join_guild")
    suspend fun join_guild(@Query("guild_id") guild_id: String): ResponseData<Any>

    @FormUrlEncoded
    @POST("guild/get_user_guild_info")
    suspend fun get_user_guild_info(@Field("guild_id") guild_id: String): ResponseData<GuildIdentity>

    /**
     * This pages the caller's guild applications through form fields. The get_guild_list below
     * returns the same GHListBean type from a caller-built query map.
     */
    @FormUrlEncoded
    @POST("guild/get_my_apply_guild_list")
    suspend fun get_my_apply_guild_list(@Field("page") page: String,@Field("page_limit") page_limit: String): ResponseData<MutableList<GHListBean>>

    @GET("guild/get_guild_list")
    suspend fun get_guild_list(@QueryMap map: Map<String,String>): ResponseData<MutableList<GHListBean>>


    /**
     * The blacklist routes are keyed by user_id. add_blacklist posts it as a form field, while
     * remove_blacklist sends it as a query parameter on a GET.
     */
    @GET("user_tencent/get_blacklist")
    suspend fun get_blacklist(): ResponseData<MutableList<BlackBean>>

    @FormUrlEncoded
    @POST("user_tencent/add_blacklist")
    suspend fun add_blacklist(@Field("user_id") uid: String): ResponseData<Any>

    @GET("user_tencent/remove_blacklist")
    suspend fun remove_blacklist(@Query("user_id") user_id: String): ResponseData<Any>

    /**
     * The argument named id is sent as aid.
     */
    @GET("user/delete_user_albums")
    suspend fun upload_del(@Query("aid") id: String): ResponseData<Any>

    /**
     * The image value is sent as a query parameter on a GET.
     */
    @GET("user/add_user_albums")
    suspend fun add_user_albums(@Query("image") image: String): ResponseData<Any>

    /**
     * This takes no arguments, so the account is identified by the request context, not by a
     * parameter.
     */
    @GET("user/user_cancel")
    suspend fun delete_user(): ResponseData<Any>

    @GET("banner/get_banner_list")
    suspend fun get_banner_list(): ResponseData<MutableList<BannerBean>>

    /**
     * get_sign_contract_url and submit_sign both return a UrlBean from yun/ paths. get_sign_status
     * reads a TiXinSign from a gong_mall path.
     */
    @GET("yun/get_sign_contract_url")
    suspend fun get_sign_contract_url(): ResponseData<UrlBean>

    @GET("gong_mall/get_sign_status")
    suspend fun get_sign_status(): ResponseData<TiXinSign>

    @GET("yun/submit_sign")
    suspend fun submit_sign(): ResponseData<UrlBean>

    @FormUrlEncoded
    @POST("user/get_user_visitor_list")
    suspend fun get_user_visitor_list(@Field("page") page: String,@Field("page_limit") page_limit: String): ResponseData<MutableList<VisitorBean>>

    /**
     * This sends type and page_limit but no page. Its entries share the ZhungBanBean type with
     * get_zhuangban_list.
     */
    @GET("user/get_user_decorate_list")
    suspend fun get_user_decorate_list(@Query("type") type: String,@Query("page_limit") page_limit: String): ResponseData<ArrayList<ZhungBanBean>>

    @GET("decorate/get_can_buy_decorate_date")
    suspend fun get_can_buy_decorate_date(): ResponseData<ArrayList<ZhuangBanDate>>

    @GET("user/get_user_level_info")
    suspend fun get_user_level_info(): ResponseData<DengJiBean>

    /**
     * buy_decorate is overloaded. This three-argument form adds agree_open_auto_buy, and the
     * two-argument form omits that parameter entirely from the query.
     */
    @GET("decorate/buy_decorate")
    suspend fun buy_decorate(@Query("did") did: String,@Query("num") num: String,@Query("agree_open_auto_buy") agree_open_auto_buy: String): ResponseData<Any>

    /**
     * The argument named type selects the decoration list, which comes back as ZhungBanBean
     * entries.
     */
    @GET("decorate/get_list")
    suspend fun get_zhuangban_list(@Query("type") type: String): ResponseData<ArrayList<ZhungBanBean>>

    /**
     * This is the same path as the overload above, sending only did and num.
     */
    @GET("decorate/buy_decorate")
    suspend fun buy_decorate(@Query("did") did: String,@Query("num") num: String): ResponseData<Any>

    /**
     * Both this and cancel_user_decorate take a udid as a query parameter.
     */
    @GET("user/set_user_decorate")
    suspend fun set_user_decorate(@Query("udid") udid: String): ResponseData<Any>

    /**
     * The flag is sent as a String form field.
     */
    @FormUrlEncoded
    @POST("user/set_user_is_hide_enter_room")
    suspend fun set_user_is_hide_enter_room(@Field("is_hide_enter_room") is_hide_enter_room: String): ResponseData<Any>

    /**
     * A uid is posted, so this can query any user's NobilityBean.
     */
    @FormUrlEncoded
    @POST("user/get_user_nobility")
    suspend fun get_user_nobility(@Field("uid") uid: String): ResponseData<NobilityBean>
    /**
     * The return type is the imported class is_private_chat, which has the same name as this
     * method.
     */
    @GET("user_message/is_private_chat")
    suspend fun is_private_chat(): ResponseData<is_private_chat>
    /**
     * This posts type and page and returns OffiMessageBean entries.
     */
    @FormUrlEncoded
    @POST("user_message/get_user_message_list")
    suspend fun official_message(@Field("type") type: String,@Field("page") page: String): ResponseData<ArrayList<OffiMessageBean>>

    /**
     * The argument named page is sent as from_id, not as a paging value.
     */
    @GET("player/player_home_page")
    suspend fun player_home_page(@Query("from_id") page: String): ResponseData<UserHomePageBean>

    @FormUrlEncoded
    @POST("room/get_room_list")
    suspend fun get_room_list(@FieldMap map: Map<String,String>): ResponseData<MutableList<RoomListBean>>
    /**
     * This takes no arguments and returns the list of PayTypeBean entries.
     */
    @GET("pay/get_app_pay_type")
    suspend fun get_app_pay_type(): ResponseData<ArrayList<PayTypeBean>>

    /**
     * The caller's map supplies every query parameter, and the result is a list of RoomZoneList.
     */
    @GET("user_zone/get_room_zone_list")
    suspend fun get_room_zone_list(@QueryMap map: Map<String,String>): ResponseData<ArrayList<RoomZoneList>>
    /**
     * The password and again_password fields are both sent, along with a type.
     */
    @FormUrlEncoded
    @POST("mode/open_teen_mode")
    suspend fun open_teen_mode(@Field("type") type: String,@Field("password") password: String,@Field("again_password") again_password: String): ResponseData<Any>
    /**
     * A card_id and real_name are posted.
     */
    @FormUrlEncoded
    @POST("mode/edit_teen_mode")
    suspend fun edit_teen_mode(@Field("card_id") card_id: String,@Field("real_name") real_name: String): ResponseData<Any>
    /**
     * This posts a type and a password.
     */
    @FormUrlEncoded
    @POST("mode/close_teen_mode ")
    suspend fun close_teen_mode(@Field("type") type: String,@Field("password") password: String): ResponseData<Any>
    /**
     * The state comes back as a TeenagerBean.
     */
    @GET("user/is_teenager")
    suspend fun is_teenager(): ResponseData<TeenagerBean>


    /**
     * Unlike rechargePay, this order request sends no uid, only crid, pay_type and custom_amount.
     * Its payload decodes as AliPay.
     */
    @FormUrlEncoded
    @POST("pay/create_wb_order")
    suspend fun create_wb_order(@Field("crid") goods_id: String, @Field("pay_type") type: String,@Field("custom_amount") custom_amount: String): ResponseData<AliPay>
}
