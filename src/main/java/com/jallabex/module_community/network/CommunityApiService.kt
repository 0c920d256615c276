/*
 * Retrofit interface of the community ("user_zone") endpoints: the post feed, likes, deleting and
 * publishing posts.
 */
package com.jallabex.module_community.network

import com.jallabex.lib_base.http.ResponseData
import com.jallabex.module_community.model.DynamicBean
import com.jallabex.module_community.model.PingLunBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CommunityApiService {
    /** Posts, newest first; is_recommend=2 recommended ones, is_follow=1 of followed users; page, page_limit. */
    @FormUrlEncoded
    @POST("user_zone/get_zone_list")
    suspend fun get_zone_list(@FieldMap map: Map<String, String>): ResponseData<List<DynamicBean>>

    /** type 1 likes, 2 takes the like back. */
    @FormUrlEncoded
    @POST("user_zone/praise_zone")
    suspend fun praise_zone(@FieldMap map: Map<String, String>): ResponseData<Any>

    @FormUrlEncoded
    @POST("user_zone/delete_zone")
    suspend fun delete_zone(@FieldMap map: Map<String, String>): ResponseData<Any>

    @FormUrlEncoded
    @POST("user_zone/publish_zone")
    suspend fun publish_zone(@FieldMap map: Map<String, String>): ResponseData<Any>

    /** One user's posts, newest first: from_id, page, page_limit. */
    @FormUrlEncoded
    @POST("user_zone/get_user_zone_list")
    suspend fun get_user_zone_list(@FieldMap map: Map<String, String>): ResponseData<List<DynamicBean>>

    @FormUrlEncoded
    @POST("user_zone/get_zone_info")
    suspend fun get_zone_info(@FieldMap map: Map<String, String>): ResponseData<DynamicBean>

    /** A post's comments, oldest first: zid, page, page_limit. */
    @FormUrlEncoded
    @POST("user_zone/get_comment_list")
    suspend fun get_comment_list(@FieldMap map: Map<String, String>): ResponseData<List<PingLunBean>>

    @FormUrlEncoded
    @POST("user_zone/comment_zone")
    suspend fun comment_zone(@FieldMap map: Map<String, String>): ResponseData<Any>
}
