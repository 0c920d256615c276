/*
 * Declares the HTTP endpoints shared by every module through BaseRepository: app config, SMS
 * codes, uploads, the signed-in user's info, money and logs, follows, reports, room categories,
 * room entry and account removal. Each suspend method maps to one relative path; @Field values are
 * form-encoded into a POST body, @Query values are appended to a GET URL, and the upload methods
 * send their parts as a multipart body. The reply is decoded into a ResponseData wrapper around
 * the typed payload.
 */
package com.jallabex.lib_base.http

import com.jallabex.lib_base.model.AutoRoomBean
import com.jallabex.lib_base.model.BaseMoneyBean
import com.jallabex.lib_base.model.CalculatorBean
import com.jallabex.lib_base.model.CategorRoomBean
import com.jallabex.lib_base.model.ConfigBean
import com.jallabex.lib_base.model.EnterRoomInfo
import com.jallabex.lib_base.model.FollowFansBean
import com.jallabex.lib_base.model.JuBaoBean
import com.jallabex.lib_base.model.Login
import com.jallabex.lib_base.model.MoneyLogList
import com.jallabex.lib_base.model.RankTopThreeBean
import com.jallabex.lib_base.model.UploadFileBean
import com.jallabex.lib_base.model.UserBean
import com.tencent.bugly.crashreport.biz.UserInfoBean

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface BaseApiService {

    /**
     * 举报类型列表
     */
    @FormUrlEncoded
    @POST("api/report_list")
    suspend fun report_list(@Field("type") type: String): ResponseData<List<JuBaoBean>>

    /**
     * 举报（to_uid, module, module_id, content, image, mobile 等由调用方放进 map）
     */
    @FormUrlEncoded
    @POST("user/user_report")
    suspend fun user_report(@FieldMap map: Map<String, String>): ResponseData<Any>

    /**
     * 房间分类列表
     */
    @FormUrlEncoded
    @POST("room/get_category_list")
    suspend fun get_category_list(@Field("tid") tid: String): ResponseData<ArrayList<CategorRoomBean>>

    /**
     * 多图上传，返回每张图片的地址
     */
    @Multipart
    @POST("api/uploadImages2")
    suspend fun uploadImages2(@Part imgFiles: List<MultipartBody.Part>): ResponseData<List<String>>

    /**
     * 上传图片，返回第一张图片的地址
     */
    @Multipart
    @POST("api/uploadImages")
    suspend fun uploadImages(@Part imgFiles: List<MultipartBody.Part>): ResponseData<UploadFileBean>

    /**
     * 获取当前登录用户信息
     */
    @GET("user/get_user_info")
    suspend fun getUserinfo(): ResponseData<UserBean>

    /**
     * 退出登录
     */
    @GET("login/user_log_out")
    suspend fun user_log_out(): ResponseData<Any>

    /**
     * 获取系统配置
     */
    @FormUrlEncoded
    @POST("api/get_system_base_config")
    suspend fun get_system_base_config(
        @Field("app_version") app_version: String,
        @Field("app_type") app_type: String,
        @Field("imei") imei: String,
        @Field("channel_id") channel_id: String,
        @Field("android_id") androidId: String
    ): ResponseData<ConfigBean>

    /**
     * 获取用户余额
     */
    @GET("user/get_user_money")
    suspend fun get_user_money(): ResponseData<BaseMoneyBean>

    /**
     * 开启实名认证
     */
    @GET("user/user_open_verify_token")
    suspend fun user_open_verify_token(): ResponseData<Any>

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("api/verification")
    suspend fun verification(@Field("mobile") phone: String, @Field("type") type: String): ResponseData<Any>

    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("user/follow")
    suspend fun follow(@Field("follow_uid") follow_uid: String): ResponseData<Any>

    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST("user/cancel_follow")
    suspend fun cancel_follow(@Field("follow_uid") follow_uid: String): ResponseData<Any>

    /**
     * 积分记录
     */
    @GET("user/get_user_integral_log_list")
    suspend fun get_user_integral_log_list(@Query("page") page: String): ResponseData<ArrayList<MoneyLogList>>

    /**
     * 金币记录
     */
    @GET("user/get_user_money_log_list")
    suspend fun get_user_money_log_list(@Query("page") page: String): ResponseData<ArrayList<MoneyLogList>>

    /**
     * 关注列表
     */
    @GET("user/get_user_follow_list")
    suspend fun get_user_follow_list(@Query("page") page: String): ResponseData<List<FollowFansBean>>

    /**
     * 粉丝列表
     */
    @GET("user/get_user_fans_list")
    suspend fun get_user_fans_list(@Query("page") page: String): ResponseData<List<FollowFansBean>>

    /**
     * 完善资料（昵称、性别、生日、头像）
     */
    @FormUrlEncoded
    @POST("user/modify_user_info")
    suspend fun setUserInfo(
        @Field("nick_name") nickname: String,
        @Field("sex") sex: String,
        @Field("birthday") birthday: String,
        @Field("head_pic") img: String,
        @Field("is_perfect") is_perfect: String
    ): ResponseData<UserInfoBean>

    /**
     * 进入房间，有密码的房间返回 202
     */
    @FormUrlEncoded
    @POST("room/enter_room_info")
    suspend fun enter_room_info(@Field("rid") rid: String, @Field("password") password: String): ResponseData<EnterRoomInfo>

    /**
     * 注销账号
     */
    @GET("user/user_cancel")
    suspend fun user_cancel(): ResponseData<Any>

    /**
     * 排行榜前三
     */
    @GET("user/get_user_rank_top")
    suspend fun get_user_rank_top(): ResponseData<RankTopThreeBean>

    /**
     * 获取用户基础信息
     */
    @FormUrlEncoded
    @POST("user/get_base_user_info")
    suspend fun get_base_user_info(@Field("uid") uid: String): ResponseData<Login>

    /**
     * 计算器开关
     */
    @GET("room/calculator")
    suspend fun calculator(): ResponseData<CalculatorBean>

    /**
     * 绑定手机号（phone, sms_code）
     */
    @FormUrlEncoded
    @POST("user/bind_phone")
    suspend fun bind_phone(@FieldMap map: Map<String, String>): ResponseData<Any>

    /**
     * 自动进入的房间
     */
    @GET("room/get_auto_enter_room_rid")
    suspend fun get_auto_enter_room_rid(): ResponseData<AutoRoomBean>
}
