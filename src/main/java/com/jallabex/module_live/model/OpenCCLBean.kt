package com.jallabex.module_live.model

/*
* 在线扭蛋数据
* */
data class OpenCCLBean(
    var room_gashapon_join: String = "",
    var user_gashapon_join: String = "",
    var gid: String = "",
    var room_gashapon_num: String = "",
    var user_gashapon_list: ArrayList<CCLBean> = arrayListOf(),

    )
