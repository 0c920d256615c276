/*
 * Shows the login module's main layout on creation and adds no logic of its own.
 */
package com.jallabex.guaimeng.module_login.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.jallabex.guaimeng.R

@Route(path = "/login/mainA")
class ModuleLoginMainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_module_login_main)
    }
}
