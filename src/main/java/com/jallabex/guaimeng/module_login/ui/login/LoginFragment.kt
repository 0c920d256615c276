/*
 * Runs the login screen: one-key carrier login, password or SMS-code login, sign-up, WeChat and QQ
 * sign-in, and the consent prompt with its agreement links. initData sets up the one-key button
 * and the login/register tabs, initEvent attaches the remaining click handlers, and startObserve
 * reacts to the ViewModel's LiveData by starting the code countdown, storing the logged-in user
 * and routing onward. Which login call runs is decided by reading back view state: the btn_ok
 * label, the tvLoginType label and panel visibility all act as the screen's mode. Device identity
 * comes from the OAID, or from the IMEI after a READ_PHONE_STATE request if the OAID lookup fails,
 * and is passed to get_system_base_config.
 */
package com.jallabex.guaimeng.module_login.ui.login

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.CountDownTimer
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SPUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.github.gzuliyujiang.oaid.IGetter
import com.kongzue.dialog.v3.MessageDialog
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.LoginFragmentBinding
import com.jallabex.guaimeng.module_login.ui.bindZL.BindZLActivity
import com.jallabex.lib_base.App
import com.jallabex.lib_base.base.BaseDataBindingFragment
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.ui.X5WebViewActivity
import com.jallabex.lib_base.util.SBUtils
import com.jallabex.lib_base.util.showToast
import com.mob.MobSDK

import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import org.json.JSONObject
import org.litepal.LitePal

import kotlin.system.exitProcess

class LoginFragment : BaseDataBindingFragment<LoginViewModel, LoginFragmentBinding>() {

    /**
     * Countdown for the resend-code label, created in showCode; onDestroy cancels it so no tick
     * writes to the binding after the fragment is gone.
     */
    private var timer: CountDownTimer? = null
    lateinit var connectivityManager: ConnectivityManager
    /**
     * Passed with a non-null assertion to loginGo2 and phone_verification_code_log. It is nullable
     * but starts non-null, so those assertions hold as long as nothing assigns null to it.
     */
    var sDeviceId: String? = ""

    /**
     * Cancelling after super keeps a running countdown from calling onTick or onFinish on a
     * destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    override fun getLayoutId(): Int {
        return R.layout.login_fragment
    }

    override fun initView() {

    }

    /**
     * Builds the consent text first, then wires the one-key button, the forced-offline notice and
     * the two tabs; every lookup goes through requireView, so this must run after the view exists.
     */
    override fun initData() {
        getClickableSpan()
        // Early phone-info request whose result is ignored; the one-key tap path calls
        // getPhoneInfo again before it opens the auth page.
        OneKeyLoginManager.getInstance().getPhoneInfo { i, s ->

        }
        // Built once per initData and applied on every one-key tap, so all taps share the same
        // logo and privacy-state settings.
        val uiConfig = ShanYanUIConfig.Builder()
            .setLogoHidden(false)
            .setLogoImgPath(resources.getDrawable(R.mipmap.ic_launcher_app))
            .setPrivacyState(false)
            .build()
        requireView().findViewById<TextView>(R.id.btnOneKey).setOnClickListener {
            // Consent gate: nothing reaches the one-key SDK until the fragment's own agreement
            // checkbox is ticked.
            if (!requireView().findViewById<CheckBox>(R.id.checkbox).isChecked) {
                showToast("请先阅读并同意用户协议和隐私协议")
                return@setOnClickListener
            }

            // The theme has to be set before init, and so before openLoginAuth, for the auth page
            // to use this logo and privacy setting.
            OneKeyLoginManager.getInstance().setAuthThemeConfig(uiConfig)
            OneKeyLoginManager.getInstance()
                .init(activity as Context, "YOUR_SHANYAN_APP_ID") { code, result ->
                    if (code == 1022) {
                        // Reached only when init reports code 1022. This clears the SDK auth
                        // page's own agreement checkbox before the page opens.
                        OneKeyLoginManager.getInstance().setCheckBoxValue(false)
                        // The first callback reports whether the auth page opened and the second
                        // reports the login result; both treat any code other than 1000 as failure
                        // and show a toast.
                        OneKeyLoginManager.getInstance().getPhoneInfo { i, s ->
                            OneKeyLoginManager.getInstance().openLoginAuth(
                                true,
                                { i, s ->
                                    // 授权页（预登录）监听回调
                                    if (i != 1000) {
                                        // 走其他登录
                                        showToast("请打开移动网络或者登陆其他方式.")
                                    }
                                }
                            )
                            { i, result ->
                                // 登录监听回调（用于接收登录点击事件回调，成功获取到token事件回调等
                                if (i != 1000) {
                                    // 走其他登录
                                    showToast("请打开移动网络或者登陆其他方式")
                                } else {

                                    // Starts an asynchronous OAID lookup. The loginGo2 call below
                                    // runs at once and does not wait for either OAID callback.
                                    DeviceIdentifier.register(App.instance as Application)
                                    DeviceID.getOAID(requireContext(), object : IGetter {
                                        override fun onOAIDGetComplete(oaid: String?) {
                                            LogUtils.e("OAID$oaid")

                                            // Saves the OAID under the key "OAID" in SPUtils so
                                            // other code can read it later.
                                            SPUtils.getInstance().put("OAID", oaid)
                                            // Sends the version name, the OAID, the fixed "10001"
                                            // and the Android ID, in that argument order.
                                            viewModel.get_system_base_config(
                                                getVersionCode().toString(),
                                                oaid!!,
                                                "10001",
                                                DeviceID.getAndroidID(requireContext())
                                            )
                                        }

                                        // Fallback path: asks for READ_PHONE_STATE and then sends
                                        // the IMEI in place of the OAID. accept reads the IMEI only
                                        // if permission was given and sends an empty value
                                        // otherwise, so the request still goes out.
                                        override fun onOAIDGetError(error: Exception?) {
                                            LogUtils.e("OAID: 获取失败")
                                            val rxPermissions =
                                                RxPermissions(this@LoginFragment)
                                            rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                                                .subscribe(object :
                                                    Consumer<Boolean?> {
                                                    @SuppressLint("CheckResult")
                                                    override fun accept(aBoolean: Boolean?) {
                                                        viewModel.get_system_base_config(
                                                            getVersionCode().toString(),
                                                            if (aBoolean == true) PhoneUtils.getIMEI() else "",
                                                            "10001",
                                                            DeviceID.getAndroidID(requireContext())
                                                        )

                                                    }

                                                })
                                        }
                                    })

                                    // The login result is parsed as JSON text. getString throws a
                                    // JSONException if the "token" field is missing, so loginGo2
                                    // is then never called.
                                    val json = JSONObject(result)
                                    viewModel.loginGo2(
                                        json.getString("token"),
                                        sDeviceId!!
                                    )

                                }
                            }
                        }
                    } else {
                        // Any init code other than 1022 ends here with a toast and no auth page.
                        showToast("请打开移动网络或者登陆其他方式")
                    }
                }

        }
        // The "sign" extra defaults to 0; the value is null if the fragment has no activity, and
        // only 1 triggers the offline notice.
        val integer = activity?.intent?.getIntExtra("sign", 0)
        if (integer == 1) {
            // Posted on tv_forget with a 2000 ms delay so the dialog appears after the screen has
            // settled, not during initData.
            requireView().findViewById<TextView>(R.id.tv_forget).postDelayed({
                MessageDialog.show(activity as AppCompatActivity, "下线通知", "您的账号在别的设备登录，您已被迫下线", "确定")
            }, 2000)

        }


        // Two tabs: index 0 is login and index 1 is register. Both return 0 for their icons, so no
        // tab images are shown.
        val mTitle = ArrayList<String>()
        val mTabEntities = ArrayList<CustomTabEntity>()
        mTitle.add("登录")
        mTitle.add("注册")
        //添加tab数据
        for (i in mTitle.indices) {
            mTabEntities.add(object : CustomTabEntity {
                override fun getTabTitle(): String {
                    return mTitle[i]
                }

                override fun getTabSelectedIcon(): Int {
                    return 0
                }

                override fun getTabUnselectedIcon(): Int {
                    return 0
                }
            })
        }
        requireView().findViewById<CommonTabLayout>(R.id.common_tab_layout).setTabData(mTabEntities);
        requireView().findViewById<CommonTabLayout>(R.id.common_tab_layout)
            .setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Switching tabs changes the btn_ok label. The btn_ok handler reads that label
                    // back, so "登录" and "注册" here must match the strings it compares against.
                    if (position == 0) {

                        requireView().findViewById<RelativeLayout>(R.id.rl_yanzhengma)
                            .setVisibility(if (requireView().findViewById<TextView>(R.id.tvLoginType).text.toString() == "切换密码登录") View.VISIBLE else View.GONE)
                        requireView().findViewById<TextView>(R.id.btn_ok).setText("登录")
                        requireView().findViewById<TextView>(R.id.tv_forget).setVisibility(View.VISIBLE)
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.rl_yanzhengma)
                            .setVisibility(View.VISIBLE)
                        requireView().findViewById<TextView>(R.id.btn_ok).setText("注册")
                        requireView().findViewById<TextView>(R.id.tv_forget).setVisibility(View.GONE)
                    }
                }

                override fun onTabReselect(position: Int) {

                }
            });
    }

    override fun initEvent() {


        // The exit dialog's OK button calls exitProcess(0) and ends the whole process; cancel just
        // closes the dialog.
        requireView().findViewById<TextView>(R.id.tv_tuichu).setOnClickListener {
            MessageDialog.show(
                requireActivity() as AppCompatActivity,
                "提示",
                "您需要先阅读并同意用户协议和隐私协议，否则将退出应用",
                "退出",
                "取消"
            ).setOnOkButtonClickListener { baseDialog, v -> exitProcess(0) }
        }
        // Accepting consent hides the rootView overlay. It then runs the same OAID-or-IMEI lookup
        // as the one-key path, with the Android ID read once before the asynchronous callbacks.
        requireView().findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            requireView().findViewById<RelativeLayout>(R.id.rootView).setVisibility(View.GONE)
            val androidId = Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID)
            DeviceIdentifier.register(App.instance as Application)
            DeviceID.getOAID(requireContext(), object : IGetter {
                override fun onOAIDGetComplete(oaid: String?) {
                    LogUtils.e("OAID$oaid")

                    SPUtils.getInstance().put("OAID", oaid);
                    // Same argument order as the one-key path: version name, OAID, "10001", then
                    // the Android ID read above.
                    viewModel.get_system_base_config(getVersionCode().toString(), oaid!!, "10001", androidId)
                }

                override fun onOAIDGetError(error: Exception?) {
                    LogUtils.e("OAID: 获取失败")
                    // If OAID lookup fails, the IMEI is requested behind READ_PHONE_STATE, and the
                    // request is sent whatever the grant result, with an empty IMEI if denied.
                    val rxPermissions = RxPermissions(this@LoginFragment)
                    rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(object : Consumer<Boolean?> {
                        @SuppressLint("CheckResult")
                        override fun accept(aBoolean: Boolean?) {
                            viewModel.get_system_base_config(
                                getVersionCode().toString(),
                                if (aBoolean == true) PhoneUtils.getIMEI() else "",
                                "10001",
                                androidId
                            )

                        }

                    })
                }
            })
        }
        // Opens the password panel. It unticks consent, so the user must agree again before btn_ok
        // does anything. The back-key handler in onResume reverses this, but it only restores
        // llOne and ll3.
        requireView().findViewById<RelativeLayout>(R.id.ivPass).setOnClickListener {
            requireView().findViewById<CheckBox>(R.id.checkbox).setChecked(false)
            requireView().findViewById<LinearLayout>(R.id.llPas).setVisibility(View.VISIBLE)
            requireView().findViewById<LinearLayout>(R.id.llOne).setVisibility(View.GONE)
            requireView().findViewById<LinearLayout>(R.id.ll2).setVisibility(View.GONE)
            requireView().findViewById<LinearLayout>(R.id.ll3).setVisibility(View.VISIBLE)
        }
        requireView().findViewById<ImageView>(R.id.ivWeiXin).setOnClickListener {
            if (!requireView().findViewById<CheckBox>(R.id.checkbox).isChecked) {
                showToast("请先阅读并同意用户协议和隐私协议")
                return@setOnClickListener
            }
            // Reports privacy consent to MobSDK before the platform is fetched and authorized.
            MobSDK.submitPolicyGrantResult(true, null)
            val weChat = ShareSDK.getPlatform(Wechat.NAME)
            weChat.setPlatformActionListener(object : PlatformActionListener {
                override fun onComplete(
                    platform: cn.sharesdk.framework.Platform?,
                    action: Int,
                    result: java.util.HashMap<String, Any>?
                ) {
                    Log.d("Aaa", "AA")
                    // A null result map skips registration silently, just as onError and onCancel
                    // only log.
                    if (result == null)
                        return

                    val map = HashMap<String, String>()
                    // type "1" marks this as the WeChat branch. The string templates turn a
                    // missing openid, headimgurl or nickname into the text "null" rather than
                    // failing.
                    map["last_login_device"] = SBUtils.getAndroidId(App.instance)
                    map["type"] = "1"
                    map["system"] = "1"
                    map["wx_openid"] = "${result["openid"]}"
                    map["head_image"] = "${result["headimgurl"]}"
                    map["nick_name"] = "${result["nickname"]}"

                    viewModel.wx_reg_log(
                        map
                    )

                }

                override fun onError(platform: cn.sharesdk.framework.Platform?, action: Int, throwable: Throwable?) {
                    Log.d("Aaa", "AA")

                }

                override fun onCancel(platform: cn.sharesdk.framework.Platform?, action: Int) {
                    Log.d("Aaa", "AA")
                }

            })

            // Passing null to showUser starts authorization for the current account, and the
            // result arrives in the listener above.
            weChat.showUser(null)
        }
        requireView().findViewById<ImageView>(R.id.ivQQ).setOnClickListener {
            if (!requireView().findViewById<CheckBox>(R.id.checkbox).isChecked) {
                showToast("请先阅读并同意用户协议和隐私协议")
                return@setOnClickListener
            }
            MobSDK.submitPolicyGrantResult(true, null)
            val plat: Platform = ShareSDK.getPlatform(QQ.NAME)
            plat.setPlatformActionListener(object : PlatformActionListener {
                override fun onComplete(
                    platform: Platform?,
                    action: Int,
                    result: HashMap<String, Any>?
                ) {
                    Log.d("Aaa", "AA")
                    if (result == null)
                        return

                    val map = HashMap<String, String>()
                    map["last_login_device"] = SBUtils.getAndroidId(App.instance)
                    // type "2" marks the QQ branch. Unlike WeChat, the values come from plat.db
                    // rather than the result map, but they are still sent under the wx_openid key.
                    map["type"] = "2"
                    map["system"] = "1"
                    map["wx_openid"] = plat.db.userId
                    map["head_image"] = plat.db.userIcon
                    map["nick_name"] = plat.db.userName


                    viewModel.wx_reg_log(
                        map
                    )
                }

                override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
                    Log.d("Aaa", "AA")
                }

                override fun onCancel(platform: Platform?, action: Int) {
                    Log.d("Aaa", "AA")
                }
            })

            plat.showUser(null)
        }
        requireView().findViewById<TextView>(R.id.tvLoginType).setOnClickListener {
            requireView().findViewById<CheckBox>(R.id.checkbox).setChecked(false)
            // The label names the mode you switch to, so "切换验证码登录" means password mode is showing.
            // Clicking it shows the code row, hides the password row and the forgot link, and
            // relabels the toggle; the other branch undoes this.
            if (requireView().findViewById<TextView>(R.id.tvLoginType).text.toString() == "切换验证码登录") {
                requireView().findViewById<TextView>(R.id.tvLoginType).setText("切换密码登录")
                requireView().findViewById<RelativeLayout>(R.id.rl_yanzhengma)
                    .setVisibility(View.VISIBLE)
                requireView().findViewById<LinearLayout>(R.id.rl_mima)
                    .setVisibility(View.GONE)
                requireView().findViewById<TextView>(R.id.tv_forget).setVisibility(View.GONE)

            } else {
                requireView().findViewById<TextView>(R.id.tvLoginType).setText("切换验证码登录")
                requireView().findViewById<RelativeLayout>(R.id.rl_yanzhengma)
                    .setVisibility(View.GONE)
                requireView().findViewById<LinearLayout>(R.id.rl_mima)
                    .setVisibility(View.VISIBLE)
                requireView().findViewById<TextView>(R.id.tv_forget).setVisibility(View.VISIBLE)
            }
        }
        requireView().findViewById<TextView>(R.id.tv_forget).setOnClickListener { view1 ->
            Navigation.findNavController(view1)
                .navigate(R.id.action_loginFragment_to_forgotFragment)
        }
        requireView().findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            if (!requireView().findViewById<CheckBox>(R.id.checkbox).isChecked) {
                showToast("请先阅读并同意用户协议和隐私协议")
                return@setOnClickListener
            }

            // Decision table: if the label is "登录" and the toggle reads "切换验证码登录", loginGo runs
            // for password login. If the label is "登录" with the other toggle text, the code login
            // runs with sDeviceId. Any other label, meaning the register tab, calls
            // isVerification.
            if (requireView().findViewById<TextView>(R.id.btn_ok).getText().toString().equals("登录")) {

                if (requireView().findViewById<TextView>(R.id.tvLoginType).getText()
                        .toString().equals("切换验证码登录")
                ) {
                    viewModel.loginGo()
                } else {

                    viewModel.phone_verification_code_log(sDeviceId!!)

                    LogUtils.e(SBUtils.getAndroidId(App.instance))
                }

            } else {
                viewModel.isVerification()
            }
        }


        requireView().findViewById<TextView>(R.id.tv_regist).setOnClickListener { view12 ->
            Navigation.findNavController(view12)
                .navigate(R.id.action_loginFragment_to_registMainFragment)
        }

        // Both agreement links open the same page endpoint with different id values, 6 and 4. The
        // span click handlers in getClickableSpan reuse these URLs.
        requireView().findViewById<TextView>(R.id.tv_xieyi1).setOnClickListener {
            X5WebViewActivity.forward(
                requireContext(),
                "http://host.example//index/index/page_show?id=6",
                "用户协议"
            )
        }

        requireView().findViewById<TextView>(R.id.tv_xieyi2).setOnClickListener {
            X5WebViewActivity.forward(
                requireContext(),
                "http://host.example//index/index/page_show?id=4",
                "隐私协议"
            )
        }
    }


    override fun startObserve() {
        mDataBinding.setVariable(6, viewModel) //关联ViewModel
        // Observed with the fragment's view as lifecycle owner, and each emission calls showCode,
        // which assigns a new timer to the field.
        viewModel.sendCode.observe(viewLifecycleOwner) {

            showCode()
        }
        // A failed code request sets sendCodeClick to true, the same value onFinish posts when the
        // countdown ends.
        viewModel.error_2.observe(this){
            viewModel.sendCodeClick.postValue(true)
        }
        // deleteAll on the login's class runs before save, so LitePal keeps only one stored login
        // row. UserManager.initData then reads from it.
        viewModel.loginValue.observe(viewLifecycleOwner) { login ->
            LitePal.deleteAll(login.javaClass)
            login.save()
            UserManager.initData() //登录后初始化数据
            // is_perfect is compared as text. "2" opens BindZLActivity and leaves this activity
            // running; any other value routes to "/home/mainA" and finishes the activity.
            if (TextUtils.equals(login.is_perfect.toString(), "2")) {
                startActivity(Intent(activity, BindZLActivity::class.java))
            } else {
                showToast("登录成功")

                ARouter.getInstance().build("/home/mainA").navigation()

                activity?.finish()
            }
        }
        // The config is stored in the App-wide configBean field for other screens to read.
        viewModel.configBean.observe(this) { bean ->
            App.configBean = bean
        }

    }

    private fun showCode() {
        // Counts down 60,000 ms in 1,000 ms steps. Integer division floors the remaining time:
        // 45,800 ms gives 45 and the label "45s".
        timer = object : CountDownTimer(1000 * 60, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Binding writes are wrapped in a try/catch, so a failed write only prints a stack
                // trace and the countdown keeps going.
                try {
                    val num: Int = (millisUntilFinished / 1000).toInt()
                    mDataBinding.sendCode.text = "${num}s"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFinish() {
                // When the countdown finishes it restores the resend text and posts true to
                // sendCodeClick, the same signal error_2 sends.
                mDataBinding.sendCode.text = "重新发送"
                viewModel.sendCodeClick.postValue(true)
            }
        }
        timer?.start()
    }

    private fun getClickableSpan() {
        // The consent text is assembled by appending pieces to tv_neirong in order: this intro,
        // the xieyi string resource, the user-agreement link, "&", the privacy link, then the
        // closing sentence.
        val spanble = SpannableString("感谢您使用夜伴派对，我们非常重视隐私和个人信息保护。请您务必审慎阅读，充分理解\"用户协议\"和\"隐私政策\"各条款，在您使用的过程中，我们可能会对您的部分个人信息进行收集、使用和共享。")

        requireView().findViewById<TextView>(R.id.tv_neirong).append(spanble)
        requireView().findViewById<TextView>(R.id.tv_neirong)
            .append(requireContext().getString(R.string.xieyi))

        val a1 = SpannableString("《用户服务协议》").apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    X5WebViewActivity.forward(
                        requireContext(),
                        "http://host.example//index/index/page_show?id=6",
                        "用户协议"
                    )
                }

                // Drawn in #ff6131 with no underline; super is called first so the other default
                // link paint settings still apply.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#ff6131")
                    ds.isUnderlineText = false
                }
            }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
        requireView().findViewById<TextView>(R.id.tv_neirong).append(a1)
        val span2 = SpannableString("&")
        requireView().findViewById<TextView>(R.id.tv_neirong).append(span2)
        val span3 = SpannableString("《隐私政策》").apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    X5WebViewActivity.forward(
                        requireContext(),
                        "http://host.example//index/index/page_show?id=4",
                        "隐私政策"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#ff6131")
                    ds.isUnderlineText = false
                }
            }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        }

        requireView().findViewById<TextView>(R.id.tv_neirong).append(span3)
        requireView().findViewById<TextView>(R.id.tv_neirong)
            .append(SpannableString("了解详细信息，如您点击“同意\"并开始接受我们的服务，即表示您已阅读并同意全部条款"))

        // ClickableSpan onClick only fires when the TextView uses LinkMovementMethod, so without
        // this the two links would show but not respond.
        requireView().findViewById<TextView>(R.id.tv_neirong).movementMethod =
            LinkMovementMethod.getInstance()
    }

    /**
     * Despite its name, returns versionName, which can be null. Callers use toString on it, so a
     * null becomes the text "null" in the request.
     */
    fun getVersionCode(): String? {
        val pckMan = requireActivity().packageManager
        val packageInfo = pckMan.getPackageInfo(requireActivity().packageName, 0)

        return packageInfo.versionName
    }

    override fun onResume() {
        super.onResume()
        val view = view
        if (view != null) {
            /* 根布局增加焦点 ，拦截事件 */
            view.isFocusableInTouchMode = true
            view.requestFocus()
            view.setOnKeyListener { v, keyCode, event ->

                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) { //点击了返回键（监听返回键抬起）

                    // If the password panel is showing, back hides it and shows llOne and ll3
                    // again, reversing the ivPass click.
                    if (requireView().findViewById<LinearLayout>(R.id.llPas)
                            .getVisibility() == View.VISIBLE
                    ) {
                        requireView().findViewById<LinearLayout>(R.id.llPas)
                            .setVisibility(View.GONE)
                        requireView().findViewById<LinearLayout>(R.id.llOne)
                            .setVisibility(View.VISIBLE)
                        requireView().findViewById<LinearLayout>(R.id.ll3)
                            .setVisibility(View.VISIBLE)
                    }

                    // Back is consumed in every case, so this listener never lets back leave the
                    // fragment, whether or not a panel was closed.
                    return@setOnKeyListener true
                }
                false
            }
        }


    }

    /**
     * Maps the codes -1, -2 and -3 to fixed names. Anything else, such as 0 or -4, maps to
     * "ERROR_UNKNOWN".
     */
    private fun decodeErrorCode(code: Int): String {
        return when (code) {
            -1 -> "ERROR_NO_NETWORK"
            -2 -> "ERROR_NO_RESPONSE"
            -3 -> "ERROR_SERVER_RESPONSE"
            else -> "ERROR_UNKNOWN"
        }
    }

    private fun appendInfo(msg: String) {
        Log.d("TAG", "appendInfo: $msg")
        // runOnUiThread returns Unit, so the elvis branch runs only when activity is null. In that
        // case the message reaches Log.d but not LogUtils.
        activity?.runOnUiThread {

            LogUtils.e(msg)

        } ?: Log.e("TAG", "appendInfo: getActivity() is null")
    }
}
