/*
 * Splash screen that shows a full-screen image, sets the "show_teenager" preference to false and,
 * 100 ms later, opens either the home route or the login route depending on UserManager.IS_LOGIN,
 * then closes itself. Window styling is applied inside getLayoutId, before the layout is attached.
 * The image is loaded in initView. A second copy started on top of an existing task closes at once
 * in onCreate.
 */
package com.jallabex.guaimeng

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.jallabex.lib_base.base.BaseActivity
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.util.SharedPreferencesUtils

class LunchActivity : BaseActivity<BaseViewModel>() {
    private var mContext: Context? = null

    // 不是任务栈根页面时直接关闭
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isTaskRoot) {
            finish()
            return
        }
    }

    /**
     * Lets content draw under a transparent status bar with dark icons.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what makes the statusBarColor assignment take effect.
     */
    private fun setStatusBar() {
        var window: Window = getWindow()
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun getLayoutId(): Int {
        // requestWindowFeature works only before content is set, so this depends on getLayoutId
        // being called before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE) //去掉标题栏

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setStatusBar()
        return R.layout.activity_launch
    }

    override fun initView() {
        mContext = this

        Glide.with(this).load(R.mipmap.splash).into(findViewById<ImageView>(R.id.img))
    }

    override fun initData() {
        SharedPreferencesUtils.setParam(this@LunchActivity, "show_teenager", false)

        // Both branches call finish, so pressing Back on the home or login screen does not return
        // to the splash.
        Handler().postDelayed(Runnable {
            if (UserManager.IS_LOGIN) {
                ARouter.getInstance().build("/home/mainA").navigation()
                finish()
            } else {
                ARouter.getInstance().build("/login/mainA").navigation()
                finish()
            }
        }, 100)
    }

    override fun initEvent() {
    }

    override fun startObserve() {
    }

}
