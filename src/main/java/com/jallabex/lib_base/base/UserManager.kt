/*
 * Holds the logged-in user. initData reloads the one Login row that LitePal keeps (the login screen
 * saves it after deleting the old one); layout forgets it and logs out.
 */
package com.jallabex.lib_base.base

import com.jallabex.lib_base.model.Login
import org.litepal.LitePal

object UserManager {
    var IS_LOGIN = false

    @JvmStatic
    var user: Login = Login()

    fun initData() {
        val login = LitePal.findFirst(Login::class.java)
        IS_LOGIN = login != null
        user = login ?: Login()
    }

    /** 退出登录 */
    fun layout() {
        LitePal.deleteAll(Login::class.java)
        initData()
    }
}
