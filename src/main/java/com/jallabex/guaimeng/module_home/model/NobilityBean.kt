/*
 * The user's nobility: current and next rank, experience towards it and the privileges.
 */
package com.jallabex.guaimeng.module_home.model

data class NobilityBean(
    var nick_name: String? = "",
    var head_pic: String = "",
    var nobility_name: String? = "",
    var nobility_img: String = "",
    var nobility_up_name: String? = "",
    var experience: Int = 0,
    var nobility_experience: Int = 0,
    var privilege_info: ArrayList<Privilege> = ArrayList()
) {
    /** One privilege of the rank: its name and icon. */
    data class Privilege(
        var title: String = "",
        var image: String = ""
    )
}
