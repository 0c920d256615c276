/*
 * Wraps the calls on BaseApiServer.api behind suspend functions, each returning that call's
 * ResponseData unchanged. Every method passes its call as a lambda to request, which runs it on
 * the IO dispatcher and hands back the result. The methods share no state and need no call order;
 * each depends only on its own arguments. The one method with logic of its own is
 * getFollowFansData, which picks between two list calls from a string flag.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

/**
 * The class is open so subclasses can inherit request and these calls and add their own on top.
 */
open class BaseRepository {
    /**
     * Suspends the caller while call runs on Dispatchers.IO and returns its result as is. Anything
     * call throws comes out of withContext to the caller, since nothing here catches it. The
     * blocking network work stays off the calling thread, so callers may start on the main thread.
     */
    suspend fun <T> request(call: suspend () -> ResponseData<T>): ResponseData<T> {
        return withContext(Dispatchers.IO) { call() }
    }

    suspend fun report_list(): ResponseData<List<JuBaoBean>> {
        // Sends a fixed string argument, the same on every call, so this method takes no
        // parameters.
        return request { BaseApiServer.api.report_list("xx") }
    }

    suspend fun user_report(map: Map<String, String>): ResponseData<Any> {
        return request { BaseApiServer.api.user_report(map) }
    }

    suspend fun roomCategories(tid: String): ResponseData<ArrayList<CategorRoomBean>> {
        return request { BaseApiServer.api.get_category_list(tid) }
    }

    suspend fun uploadImages2(imgFiles: List<MultipartBody.Part>): ResponseData<List<String>> {
        return request { BaseApiServer.api.uploadImages2(imgFiles) }
    }

    suspend fun uploadImages(imgFiles: List<MultipartBody.Part>): ResponseData<UploadFileBean> {
        return request { BaseApiServer.api.uploadImages(imgFiles) }
    }

    suspend fun getUserinfo(): ResponseData<UserBean> {
        return request { BaseApiServer.api.getUserinfo() }
    }

    suspend fun user_log_out(): ResponseData<Any> {
        return request { BaseApiServer.api.user_log_out() }
    }

    suspend fun get_system_base_config(
        app_version: String, app_type: String, imei: String, channel_id: String,
        androidId: String
    ): ResponseData<ConfigBean> {
        // Forwards the five device and version strings in the order they are declared; swapping
        // same-typed arguments would compile but send wrong values.
        return request { BaseApiServer.api.get_system_base_config(app_version, app_type, imei, channel_id, androidId) }
    }

    suspend fun get_user_money(): ResponseData<BaseMoneyBean> {
        return request { BaseApiServer.api.get_user_money() }
    }

    suspend fun user_open_verify_token(): ResponseData<Any> {
        return request { BaseApiServer.api.user_open_verify_token() }
    }

    suspend fun verification(phone: String, type: String): ResponseData<Any> {
        return request { BaseApiServer.api.verification(phone, type) }
    }

    suspend fun follow(follow_uid: String): ResponseData<Any> {
        return request { BaseApiServer.api.follow(follow_uid) }
    }

    suspend fun cancel_follow(follow_uid: String): ResponseData<Any> {
        return request { BaseApiServer.api.cancel_follow(follow_uid) }
    }

    /**
     * The page number travels as a String and is forwarded unchanged, with no range check here;
     * the money log method below does the same.
     */
    suspend fun get_user_integral_log_list(page: String): ResponseData<ArrayList<MoneyLogList>> {
        return request { BaseApiServer.api.get_user_integral_log_list(page) }
    }

    suspend fun get_user_money_log_list(page: String): ResponseData<ArrayList<MoneyLogList>> {
        return request { BaseApiServer.api.get_user_money_log_list(page) }
    }

    suspend fun getFollowFansData(type: String, page: String): ResponseData<List<FollowFansBean>> {
        // Only the exact string "1" selects the follow list, so "1" fetches follows while "2", ""
        // or any other value fetches fans. Both branches yield the same List<FollowFansBean> type.
        return request { if (type == "1") BaseApiServer.api.get_user_follow_list(page) else BaseApiServer.api.get_user_fans_list(page) }
    }

    suspend fun setUserInfo(
        nickname: String,
        sex: String,
        birthday: String,
        img: String,
        is_perfect: String
    ): ResponseData<UserInfoBean> {
        // The five profile fields are forwarded in declaration order with no checks, so an empty
        // string is sent as is.
        return request { BaseApiServer.api.setUserInfo(nickname, sex, birthday, img, is_perfect) }
    }

    suspend fun enter_room_info(
        rid: String, password: String
    ): ResponseData<EnterRoomInfo> {
        // The password goes along with the room id as given, even when it is empty.
        return request { BaseApiServer.api.enter_room_info(rid, password) }
    }

    suspend fun user_cancel(): ResponseData<Any> {
        return request { BaseApiServer.api.user_cancel() }
    }

    suspend fun get_user_rank_top(): ResponseData<RankTopThreeBean> {
        return request { BaseApiServer.api.get_user_rank_top() }
    }

    suspend fun get_base_user_info(uid: String): ResponseData<Login> {
        return request { BaseApiServer.api.get_base_user_info(uid) }
    }

    suspend fun calculator(): ResponseData<CalculatorBean> {
        return request { BaseApiServer.api.calculator() }
    }

    suspend fun bind_phone(map: Map<String, String>): ResponseData<Any> {
        return request { BaseApiServer.api.bind_phone(map) }
    }

    suspend fun get_auto_enter_room_rid(): ResponseData<AutoRoomBean> {
        return request { BaseApiServer.api.get_auto_enter_room_rid() }
    }
}
