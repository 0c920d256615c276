/*
 * Retrofit interface of the community ("user_zone") endpoints: the post feed, likes, deleting and
 * publishing posts.
 */
package com.jallabex.module_community.network

import com.jallabex.lib_base.http.ResponseData
import com.jallabex.module_community.model.DynamicBean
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
}
