/*
 * Main settings screen: on start it fills the cache-size and version labels, and initEvent wires
 * each row to a sub-screen or a dialog. Clearing the cache runs on a worker thread and then
 * recomputes the label on the UI thread. Logging out asks for confirmation, calls the server,
 * clears the local user and the chat SDK login, then routes to login. The message and privacy rows
 * both open GeneralActivity and differ only in the "type" extra.
 */
package com.jallabex.guaimeng.module_my.set

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.kongzue.dialog.v3.CustomDialog
import com.kongzue.dialog.v3.MessageDialog
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_home.teen.TeenModeActivity
import com.jallabex.guaimeng.module_my.pass.PassActivity
import com.jallabex.guaimeng.module_my.payps.PayPsActivity
import com.jallabex.lib_base.Const
import com.jallabex.lib_base.base.BaseActivity
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.model.FirstEvent
import com.jallabex.lib_base.util.CacheDataManager
import com.jallabex.lib_base.util.showToast
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import org.greenrobot.eventbus.EventBus

@Route(path = "/my/set")
class SetActivity : BaseActivity<BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_my_set
    }

    override fun initView() {

    }

    override fun initData() {
        getTotalCacheSize()
        val banben = findViewById<TextView>(R.id.banben)
        banben.text = getVersionName(this)
    }

    /**
     * Reads versionName from this app's package info; if the package cannot be found, the stack
     * trace is printed and null is returned, which leaves the version label empty.
     */
    fun getVersionName(context: Context): String? {
        // 获取包管理器
        val packageManager = context.packageManager
        var versionName: String? // 版本名
        try {
            // 获取包信息
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName // 获取版本名
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            versionName = null
        }
        return versionName
    }

    override fun startObserve() {
    }

    override fun initEvent() {
        findViewById<RelativeLayout>(R.id.bind_phone).setOnClickListener {
            startActivity(
                Intent(this, BindPhoneActivity::class.java)
            )
        }
        findViewById<RelativeLayout>(R.id.v_set_zx).setOnClickListener {
            startActivity(
                Intent(this, LogoutActivity::class.java)
            )
        }
        findViewById<RelativeLayout>(R.id.v_set_safe_pass).setOnClickListener {
            startActivity(
                Intent(this, PassActivity::class.java)
            )
        }
        findViewById<RelativeLayout>(R.id.v_set_pay_pass).setOnClickListener {
            startActivity(
                Intent(this, PayPsActivity::class.java)
            )
        }
        // Builds a full-width, wrap-height confirmation dialog from dialog_base. The title, cancel
        // and confirm views are each null-checked, so a layout that lacks one of them only loses
        // that view's behaviour.
        findViewById<RelativeLayout>(R.id.v_set_clear).setOnClickListener {
            val dialog = CustomDialog.build(
                this, com.jallabex.guaimeng.R.layout.dialog_base
            ) { dialog, v ->
                val tv_title = v?.findViewById<TextView>(com.jallabex.yeban.R.id.tv_title)
                val tv_cancel = v?.findViewById<TextView>(com.jallabex.guaimeng.R.id.tv_cancel)
                val tv_confirm = v?.findViewById<TextView>(com.jallabex.yeban.R.id.tv_confirm)
                tv_title?.text = "是否清除缓存？"
                tv_cancel?.let {
                    it.setOnClickListener {
                        dialog?.doDismiss()
                    }
                }
                tv_confirm?.let {
                    it.setOnClickListener {
                        // Clearing runs on a new thread so the tap does not block the UI. The
                        // dialog is dismissed right away, before clearing finishes.
                        object : Thread() {
                            override fun run() {
                                CacheDataManager.clearAllCache(this@SetActivity)
                                // The toast and the label change touch views, so they go back to
                                // the UI thread. The size is recomputed after clearing instead of
                                // being set to zero.
                                runOnUiThread {
                                    showToast("清除成功")
                                    // 计算缓存大小
                                    getTotalCacheSize()
                                }
                            }
                        }.start()
                        dialog?.doDismiss()
                    }
                }

            }
            dialog?.setCustomLayoutParams(
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            )
            dialog?.show()
        }
        findViewById<RelativeLayout>(R.id.v_set_about).setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        findViewById<RelativeLayout>(R.id.v_set_out).setOnClickListener {
            // In the OK handler, user_log_out is called before UserManager.layout clears the local
            // user. The handler then dismisses the dialog, logs out of the chat SDK and navigates
            // to the login route.
            MessageDialog.show(this, "提示", "确定要退出吗", "确定", "取消")
                .setOnOkButtonClickListener { dialog, v ->
                    viewModel.user_log_out()
                    dialog?.doDismiss()
                    UserManager.layout()
                    // Both callbacks are empty, so the chat SDK logout result is ignored and
                    // navigation to login goes ahead without waiting for it.
                    TUILogin.logout(object : TUICallback() {
                        override fun onError(errorCode: Int, errorMessage: String?) {

                        }

                        override fun onSuccess() {

                        }
                    })
                    ARouter.getInstance().build("/login/mainA").navigation()
                    // Posts the event with code "102", the same one LogoutActivity sends after
                    // account deletion.
                    EventBus.getDefault().post(FirstEvent("指定发送",Const.LOGOUT))
                    true
                }
        }
        findViewById<RelativeLayout>(R.id.v_qsn).setOnClickListener {
            ActivityUtils.startActivity(TeenModeActivity::class.java)
        }
        // "1" selects the message settings panel in GeneralActivity; "2" falls into its privacy
        // branch.
        findViewById<RelativeLayout>(R.id.v_news).setOnClickListener {
            startActivity(Intent(this,GeneralActivity::class.java).putExtra("type","1"))
        }
        findViewById<RelativeLayout>(R.id.v_privacy).setOnClickListener {
            startActivity(Intent(this,GeneralActivity::class.java).putExtra("type","2"))
        }
    }

    /**
     * Any exception from computing the size is printed and swallowed, leaving the label at its
     * previous text.
     */
    fun getTotalCacheSize() {
        try {
            val cacheSize = CacheDataManager.getTotalCacheSize(this)
            findViewById<TextView>(R.id.clear_huancun).text = cacheSize
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
