/*
 * Runs the registration screen. The OK button passes the form to RegistMainViewModel, which
 * registers and then logs in, and this fragment reacts to its LiveData. A sendCode emission starts
 * a 60-second countdown on the send-code label. An error_2 emission, or the countdown ending,
 * re-enables sendCodeClick so another code can be requested. A loginValue emission replaces the
 * stored Login and routes to BindZLActivity or the home route. Ticking the agreement checkbox
 * fetches an OAID and sends the device config to the view model.
 */
package com.jallabex.guaimeng.module_login.ui.regist

import android.Manifest
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.CompoundButton

import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SPUtils
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.github.gzuliyujiang.oaid.IGetter
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_login.ui.bindZL.BindZLActivity
import com.jallabex.lib_base.App
import com.jallabex.lib_base.base.BaseDataBindingFragment
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.util.showToast

import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.login_regist_main_fragment.*

import org.litepal.LitePal

class RegistMainFragment : BaseDataBindingFragment<RegistMainViewModel, ViewDataBinding>() {


    companion object {
        fun newInstance() = RegistMainFragment()
    }
    /**
     * Kept so onDestroyView can cancel a running countdown; it is replaced on each sendCode emission.
     */
    private var timer: CountDownTimer? = null
    override fun onDestroyView() {
        timer?.cancel()
        super.onDestroyView()
    }


    override fun getLayoutId(): Int {
        return R.layout.login_regist_main_fragment
    }

    override fun initView() {

    }

    override fun initData() {
    }

    override fun startObserve() {
        mDataBinding!!.setVariable(6, viewModel)
        mDataBinding!!.executePendingBindings()

        // The fragment's view is the lifecycle owner here, so this observer lives only as long
        // as this fragment's view.
        viewModel.sendCode.observe(viewLifecycleOwner){showCode()}

        // A failed send reopens the send-code gate, so the user can retry without waiting for a
        // countdown.
        viewModel.error_2.observe(this) {
            viewModel.sendCodeClick.postValue(true)
        }

        viewModel.loginValue.observe(viewLifecycleOwner){
            // Every stored row of this Login class is deleted before saving, so only the latest
            // login remains; UserManager is then initialised from it.
            LitePal.deleteAll(it.javaClass)
            it.save()
            UserManager.initData()
            // is_perfect is compared as text. A value whose string form is "2" opens
            // BindZLActivity and leaves this activity running; anything else shows a toast, goes
            // to the home route and finishes the activity.
            if (TextUtils.equals(it.is_perfect.toString(),"2")){
                startActivity(Intent(activity,BindZLActivity::class.java))
            }else{
                showToast("登录成功")
                ARouter.getInstance().build("/home/mainA").navigation()
                activity?.finish()
            }



        }
    }

    override fun initEvent() {
        btn_ok.setOnClickListener {


            // Registration is blocked until the agreement checkbox is ticked; the form fields are
            // checked later in the view model.
            if (!checkbox.isChecked){
                showToast("请先阅读并同意用户协议和隐私协议")
                return@setOnClickListener
            }


            viewModel.isVerification()
        }


        back.setOnClickListener {
            Navigation.findNavController(back).navigateUp()
        }



        checkbox.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener {
            //重写的方法 ，isChecked就是按钮的状态
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked){
                    // Only ticking the box fetches the identifier; unticking does nothing.
                    DeviceIdentifier.register(App.instance);
                    DeviceID.getOAID(requireContext(), object : IGetter {
                        override fun onOAIDGetComplete(result: String?) {
                            LogUtils.e("OAID$result")

                            // The OAID is cached in SPUtils under "OAID" before the config request
                            // is sent with "10001".
                            SPUtils.getInstance().put("OAID", result)
                            viewModel.get_system_base_config(getVersionCode(), result!!,"10001", DeviceID.getAndroidID(App.instance))

                        }

                        override fun onOAIDGetError(error: java.lang.Exception) {
                            LogUtils.e("OAID: 获取失败")

                            // When the OAID cannot be read, the phone-state permission is
                            // requested and the config is sent with the IMEI and "10000" instead; the
                            // IMEI is read only if permission was given and is empty otherwise.
                            RxPermissions(requireActivity()).request(Manifest.permission.READ_PHONE_STATE).subscribe { granted ->
                                viewModel.get_system_base_config(getVersionCode(), if (granted) PhoneUtils.getIMEI() else "","10000", DeviceID.getAndroidID(App.instance))

                            }





                        }
                    })
                }
            }
        })
    }

    private fun showCode() {
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    // Integer division truncates, so 59400 ms remaining shows "59s".
                    send_code.setText((millisUntilFinished / 1000).toInt().toString() + "s")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Restores the label and reopens the sendCodeClick gate that verification() closed.
            override fun onFinish() {
                send_code.setText("重新发送")
                viewModel.sendCodeClick.postValue(true)
            }
        }.start()


    }

    /**
     * Returns the package's versionName string, not its numeric version code.
     */
    fun getVersionCode(): String { //获取版本号
        return requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0).versionName
    }

}
