/*
 * Runs BaseRepository requests in viewModelScope through launchUI and publishes each response's
 * data into a matching MutableLiveData that screens observe. Every request method launches a
 * coroutine, awaits one repository call and assigns the result with .value, which works because
 * viewModelScope runs on the main dispatcher. Failures are split between passRoom and error, and
 * every run ends by posting 200 to finally. enterRoom is the only method that drives UI itself: it
 * shows a password dialog or navigates to the live screen.
 */
package com.jallabex.lib_base.base

import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialog.v3.CustomDialog
import com.jallabex.lib_base.App
import com.jallabex.lib_base.R
import com.jallabex.lib_base.http.BaseRepository
import com.jallabex.lib_base.http.PassRoomException
import com.jallabex.lib_base.model.BaseMoneyBean
import com.jallabex.lib_base.model.ConfigBean
import com.jallabex.lib_base.model.EnterRoomInfo
import com.jallabex.lib_base.model.Login
import com.jallabex.lib_base.model.UploadFileBean
import com.jallabex.lib_base.model.UserBean
import com.jallabex.lib_base.util.showToast
import com.tencent.bugly.crashreport.biz.UserInfoBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.MultipartBody

open class BaseViewModel : ViewModel(), LifecycleObserver {
    var baseRepository: BaseRepository = BaseRepository()
    private var clickTime: Long = 0


    /**
     * Receives only PassRoomException failures from launchUI; every other exception goes to error
     * instead, so each failure lands in exactly one of the two.
     */
    internal val passRoom by lazy { MutableLiveData<Exception>() }
    internal val error by lazy { MutableLiveData<Exception>() }

    /**
     * Set to 200 after every launchUI block, whether it succeeded or threw; LiveData notifies
     * observers on each set even though the value never changes.
     */
    internal val finally by lazy { MutableLiveData<Int>() }


    /**
     * Read-only view of error for observers outside this class.
     */
    fun getError(): LiveData<Exception> {
        return error
    }

    fun getFinally(): LiveData<Int> {
        return finally
    }

    /** The same two results under the names the screens outside this module observe. */
    val error_2: LiveData<Exception> get() = error
    val finally_2: LiveData<Int> get() = finally

    var userInfoData = MutableLiveData<UserBean>()
    var roomInfoData = MutableLiveData<EnterRoomInfo>()
    var configBean = MutableLiveData<ConfigBean>()
    var imUserInfo = MutableLiveData<Login>()
    var baseMoney = MutableLiveData<BaseMoneyBean>()
    var user = MutableLiveData<UserInfoBean>()
    var imgListData = MutableLiveData<List<String>>()
    var imgListData2 = MutableLiveData<UploadFileBean>()

    /**
     * 获取系统配置
     */
    fun get_system_base_config(
        app_version: String,
        imei: String,
        channel_id: String,
        androidId: String
    ) {
        launchUI {
            val data =
                baseRepository.get_system_base_config(app_version, "1", imei, channel_id, androidId)
            configBean.value = data.data
        }
    }

    /**
     * 获取用户余额
     */
    fun get_user_money() {
        launchUI {
            val data =
                baseRepository.get_user_money()
            baseMoney.value = data.data

        }
    }

    /**
     * 得到用户数据
     */
    fun loadUserInfo() {
        launchUI {
            val data =
                baseRepository.getUserinfo()
            userInfoData.value = data.data

        }
    }

    /**
     * 账号注销
     */
    fun user_cancel() {
        launchUI {
            // The response is discarded; callers learn the outcome only through error and finally.
            baseRepository.user_cancel()


        }
    }

    /**
     * 用户登出
     */
    fun user_log_out() {
        launchUI {
            baseRepository.user_log_out()


        }
    }

    /**
     * 进入房间
     */
    fun enterRoom(rid: String, password: String, context: AppCompatActivity) {
        launchUI {
            val data = baseRepository.enter_room_info(rid, password)
            // Code 202 opens the password dialog instead of navigating. For example, a first call
            // with an empty password that returns 202 shows the dialog; confirming with "1234"
            // calls enterRoom again, and that second response decides once more.
            if (data.code == 202) {

                CustomDialog.build(
                    context,
                    R.layout.dialog_room_password
                ) { dialog, v ->

                    v?.apply {
                        this.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
                            // An empty input only shows a toast and keeps the dialog open.
                            if (this.findViewById<EditText>(R.id.et_pwd).text.isEmpty()
                            ) {
                                showToast("请输入密码")

                            } else {
                                enterRoom(
                                    rid,
                                    this.findViewById<EditText>(R.id.et_pwd).text.toString(),
                                    context
                                )
                                // The dialog closes right after the new request is launched; that
                                // request runs in its own coroutine.
                                dialog?.doDismiss()
                            }
                        }
                    }
                    v?.apply {
                        this.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
                            dialog?.doDismiss()
                        }
                    }
                }?.apply {
                    // The dialog fills the screen's width and wraps its content's height.
                    setCustomLayoutParams(
                        RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                    show()
                }
            } else {
                // When App.isStart is set, the running App.roomActivity is finished and the flag
                // is cleared before the new room is opened.
                if (App.isStart) {
                    App.isStart = false
                    App.roomActivity?.finish()
                }
                // Passes the response data as the Serializable extra "enterRoom" to the
                // "/live/main" route.
                ARouter.getInstance().build("/live/main")
                    .withSerializable("enterRoom", data.data)
                    .navigation()
            }


        }
    }

    /**
     * imid获取用户信息
     */
    fun get_base_user_info(uid: String) {
        launchUI {
            val data =
                baseRepository.get_base_user_info(uid)
            imUserInfo.value = data.data

        }
    }

    /**
     * 获取房间信息
     */
    fun getRoomInfo(rid: String, password: String) {
        launchUI {
            // Calls the same endpoint as enterRoom but never checks the code, so roomInfoData
            // receives data.data whatever the response code is.
            val data = baseRepository.enter_room_info(rid, password)
            roomInfoData.value = data.data


        }
    }


    /**
     * 设置用户信息
     */
    fun setUserInfo(nickname: String, sex: String, birthday: String, img: String, is_perfect: String) {
        launchUI {
            val data = baseRepository.setUserInfo(nickname, sex, birthday, img, is_perfect)
            user.value = data.data


        }
    }

    /**
     * Calls the repository's uploadImages2 and stores the resulting list of strings in
     * imgListData.
     */
    fun uploadImages(imgFiles:List<MultipartBody.Part>) {
        launchUI {
            val data =
                baseRepository.uploadImages2(imgFiles)
            imgListData.value = data.data

        }
    }
    /**
     * Calls the repository's uploadImages and stores the resulting UploadFileBean in imgListData2.
     */
    fun uploadImages2(imgFiles:List<MultipartBody.Part>) {
        launchUI {
            val data =
                baseRepository.uploadImages(imgFiles)
            imgListData2.value = data.data

        }
    }


    /**
     * Wraps every request in this class; it returns the Job so callers can cancel or join it. Only
     * Exception subclasses are caught.
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch {
            try {

                block()
            } catch (e: Exception) {
                // The exception's type decides which LiveData receives it.
                if (e is PassRoomException) {
                    passRoom.value = e
                } else {
                    error.value = e
                }

            } finally {
                finally.value = 200
            }
        }
    }


}
