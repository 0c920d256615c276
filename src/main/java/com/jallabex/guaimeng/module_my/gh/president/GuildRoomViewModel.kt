/*
 * Guild rooms for GuildRoomActivity and GuildRoomUserActivity: each method runs one
 * CommonRepository call in launchUI and puts the answer's data into the LiveData the screens
 * observe. The actions (apply, remove a member, audit an application) post their data only so
 * that the screens reload their lists.
 */
package com.jallabex.guaimeng.module_my.gh.president

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.module_home.model.GuildIdentity
import com.jallabex.guaimeng.module_home.model.GuildRoomInfoBean
import com.jallabex.guaimeng.module_home.model.GuildRoomListBean
import com.jallabex.guaimeng.module_home.model.GuildRoomUserListBean
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel

class GuildRoomViewModel : BaseViewModel() {
    private val repository = CommonRepository()

    val guildRoomList = MutableLiveData<List<GuildRoomListBean>>()
    val applyRoom = MutableLiveData<Any>()
    val guildIdentity = MutableLiveData<GuildIdentity>()
    val guildRoomInfo = MutableLiveData<GuildRoomInfoBean>()
    val guildRoomUserList = MutableLiveData<List<GuildRoomUserListBean>>()
    val outGuildRoom = MutableLiveData<Any>()
    val auditRoomUser = MutableLiveData<Any>()

    fun get_guild_room_list(guild_id: String, page: String) {
        launchUI {
            guildRoomList.value = repository.get_guild_room_list(guild_id, page, "10").data
        }
    }

    fun apply_guild_room(gr_id: String) {
        launchUI {
            applyRoom.value = repository.apply_guild_room(gr_id).data
        }
    }

    fun get_user_guild_info(guild_id: String) {
        launchUI {
            guildIdentity.value = repository.get_user_guild_info(guild_id).data
        }
    }

    fun get_guild_room_info(gr_id: String) {
        launchUI {
            guildRoomInfo.value = repository.get_guild_room_info(gr_id).data
        }
    }

    /**
     * type "1" lists the room's members, "2" its join applications.
     */
    fun get_guild_room_user_list(gr_id: String, page: String, type: String) {
        launchUI {
            guildRoomUserList.value = repository.get_guild_room_user_list(gr_id, page, "20", type).data
        }
    }

    fun out_guild_room(gr_id: String, uid: String) {
        launchUI {
            outGuildRoom.value = repository.out_guild_room(gr_id, uid).data
        }
    }

    /**
     * status "2" agrees, "3" refuses.
     */
    fun audit_guild_room_apply(apply_id: String, status: String) {
        launchUI {
            auditRoomUser.value = repository.audit_guild_room_apply(apply_id, status).data
        }
    }
}
