/*
 * Runs three teen-mode password flows, chosen by the "type" string extra. Type "1" sets a password
 * over two entries. Type "2" takes an old and a new password and also shows an identity form. Any
 * other value asks for the password to close the mode. initData adjusts the toolbar and visible
 * sections once per launch; after that, the input listener in initEvent uses the tvTitle text as a
 * step marker to decide which field each completed code fills. Results come back through the view
 * model's LiveData: success routes to the main screen and finishes this activity, and
 * verifySucceeded opens a fresh instance in type "1".
 */
package com.jallabex.guaimeng.module_home.teen

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityTeenModeChangeBinding
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.util.showToast
import com.jallabex.guaimeng.module_home.teen.TeenModeViewModel

class TeenModeChangeActivity :
    BaseDataBindingActivity<TeenModeViewModel, ActivityTeenModeChangeBinding>() {

    /**
     * Launch mode read from the intent; every branch in initData and in the input listener
     * compares against it.
     */
    private var type = ""
    /**
     * The codes live in fields because the first and second entries arrive in separate listener
     * calls.
     */
    private var set_pass = ""
    private var confirm_pass = ""
    private var old_pass = ""
    private var new_pass = ""
    private var close_pass = ""
    override fun startObserve() {
        // Any emission, whatever its value, routes to the main screen and closes this one.
        viewModel.success.observe(this) {
            ARouter.getInstance().build("/home/mainA").navigation()
            finish()
        }
        // Starts a new set-password instance; this activity is not finished here, so it stays on
        // the back stack.
        viewModel.verifySucceeded.observe(this) {
            val intent = Intent(this, TeenModeChangeActivity::class.java)
            intent.putExtra("type", "1")
            ActivityUtils.startActivity(intent)
        }
    }

    override fun initData() {
        // Calling toString on a missing extra gives the text "null", which falls through to the
        // else branch below.
        type = intent.getStringExtra("type").toString()
        when (type) {
            "1" -> {
                mDataBinding.toolbar.setMwName("设置密码")
                mDataBinding.tvPassTip.text = "关闭青少年模式时，需输入该密码"

            }

            "2" -> {
                mDataBinding.toolbar.setMwName("验证密码")
                // Only type "2" shows the complaint form and hides the pass section.
                mDataBinding.llComplaint.visibility = View.VISIBLE
                mDataBinding.pass.visibility = View.GONE
                mDataBinding.tvPassTip.text = "关闭青少年模式，请输入开启时设置的密码"
            }

            else -> {
                mDataBinding.toolbar.setMwName("验证密码")
                mDataBinding.llComplaintTip.visibility = View.VISIBLE

            }
        }
    }

    override fun initEvent() {
        mDataBinding.etContent.setOnInputFinishListener {
            // The title works as step state: the first entry is stored and the title is swapped,
            // so the next completion takes the else path.
            if (type == "1") {
                if (mDataBinding.tvTitle.text.toString() == "输入密码") {
                    set_pass = mDataBinding.etContent.content
                    mDataBinding.tvTitle.text = "确认密码"
                    // Clearing the box lets it collect the second code.
                    mDataBinding.etContent.clear()
                } else {
                    confirm_pass = mDataBinding.etContent.content
                    viewModel.open_teen_mode("1", set_pass, confirm_pass)
                }
            } else if (type == "2") {
                if (mDataBinding.tvTitle.text.toString() == "请输入旧密码") {
                    old_pass = mDataBinding.etContent.content
                    mDataBinding.tvTitle.text = "请输入新密码"
                    mDataBinding.etContent.clear()
                } else {
                    new_pass = mDataBinding.etContent.content
                    // Mode "2" sends the new code first and the old code second.
                    viewModel.open_teen_mode("2", new_pass, old_pass)
                }
            } else {
                // Acts only while the title still shows the initial prompt; any other completed
                // input is ignored.
                if (mDataBinding.tvTitle.text.toString() == "输入密码") {
                    close_pass = mDataBinding.etContent.content
                    viewModel.close_teen_mode("1", close_pass)
                }
            }
        }
        // Opens a separate type "2" instance instead of switching this one.
        mDataBinding.tvComplaint.setOnClickListener {
            val intent = Intent(this, TeenModeChangeActivity::class.java)
            intent.putExtra("type", "2")
            ActivityUtils.startActivity(intent)
        }
        mDataBinding.tvNext.setOnClickListener {
            // Both identity fields must be non-empty before the request; each failed check shows a
            // toast and stops.
            if (mDataBinding.etNickname.text.isEmpty()) {
                showToast("请输入真实姓名")
                return@setOnClickListener
            }
            if (mDataBinding.etCard.text.isEmpty()) {
                showToast("请输入身份证号")
                return@setOnClickListener
            }
            // The card number is passed first and the name second.
            viewModel.edit_teen_mode(
                mDataBinding.etCard.text.toString(),
                mDataBinding.etNickname.text.toString()
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_teen_mode_change
    }

    override fun initView() {

    }
}
