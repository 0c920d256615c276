/*
 * MainActivity's start-up calls: is_private_chat (whether private chat costs), is_teenager (the
 * teen-mode prompt flag, in teenager), the room categories of the right drawer, and the room the
 * server asks to enter on its own (autoRoomBean). Config and user info come from BaseViewModel.
 */
package com.jallabex.guaimeng.module_home

import androidx.lifecycle.MutableLiveData
import com.jallabex.guaimeng.module_home.model.TeenagerBean
import com.jallabex.guaimeng.module_home.model.is_private_chat
import com.jallabex.guaimeng.repository.CommonRepository
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.model.AutoRoomBean
import com.jallabex.lib_base.model.CategorRoomBean

class MainViewModel : BaseViewModel() {
    private val repository = CommonRepository()
    val privateChat = MutableLiveData<is_private_chat>()
    val teenager = MutableLiveData<TeenagerBean>()
    val roomCategories = MutableLiveData<List<CategorRoomBean>>()
    val autoRoomBean = MutableLiveData<AutoRoomBean>()

    fun is_private_chat() {
        launchUI { privateChat.value = repository.is_private_chat().data }
    }

    fun is_teenager() {
        launchUI { teenager.value = repository.is_teenager().data }
    }

    fun get_auto_enter_room_rid() {
        launchUI { autoRoomBean.value = repository.get_auto_enter_room_rid().data }
    }
}
