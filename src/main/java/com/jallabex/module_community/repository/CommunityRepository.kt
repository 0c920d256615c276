/*
 * The community requests (posts, one user's posts, a post with its comments, likes, commenting,
 * deleting and publishing), each run through request{} off
 * the main thread; follows come from BaseRepository.
 */
package com.jallabex.module_community.repository

import com.jallabex.lib_base.http.BaseRepository
import com.jallabex.lib_base.http.RequestService
import com.jallabex.module_community.network.CommunityApiService

class CommunityRepository : BaseRepository() {
    private val api: CommunityApiService by lazy { RequestService.create<CommunityApiService>() }

    suspend fun get_zone_list(map: Map<String, String>) = request { api.get_zone_list(map) }

    suspend fun praise_zone(zid: String, type: String) = request { api.praise_zone(mapOf("zid" to zid, "type" to type)) }

    suspend fun delete_zone(zid: String) = request { api.delete_zone(mapOf("zid" to zid)) }

    suspend fun publish_zone(map: Map<String, String>) = request { api.publish_zone(map) }

    suspend fun get_user_zone_list(map: Map<String, String>) = request { api.get_user_zone_list(map) }

    suspend fun get_zone_info(zid: String) = request { api.get_zone_info(mapOf("zid" to zid)) }

    suspend fun get_comment_list(map: Map<String, String>) = request { api.get_comment_list(map) }

    suspend fun comment_zone(zid: String, content: String) = request { api.comment_zone(mapOf("zid" to zid, "content" to content)) }
}
