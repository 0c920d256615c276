/*
 * The room owner's profile opened from the room name: hands over to the user home page with the
 * owner's uid and closes.
 */
package com.jallabex.module_live.ui.room

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

class PersonInfoActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().build("/my/homepage")
            .withString("from_id", intent.getStringExtra("uid"))
            .withString("tags", "room")
            .navigation()
        finish()
    }
}
