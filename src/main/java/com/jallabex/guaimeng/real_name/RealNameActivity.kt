/*
 * Collects a user's name and ID-card number and verifies them in one of several modes chosen by
 * the "type" intent extra: a server uniqueness check, an ID-photo upload, a plain bind, or a live
 * face check. On the photo path, the front and back pictures are picked, compressed on a worker
 * thread and uploaded one after the other; the upload observer starts the back upload after the
 * front one and then binds all four fields. On the face path, the face SDK is installed and a
 * Client is built, a verification token is fetched off the main thread, and a success code binds
 * the identity and reports success through the view model. The face path needs client and metaInfo
 * set up before the confirm button is used.
 */
package com.jallabex.guaimeng.real_name

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.jallabex.guaimeng.databinding.ActivityRealNameBinding
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.aliyun.facebody20191230.Client
import com.aliyun.facebody20191230.models.GenRealPersonVerificationTokenRequest
import com.aliyun.tea.TeaException
import com.aliyun.teaopenapi.models.Config
import com.aliyun.teautil.models.RuntimeOptions
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.jallabex.guaimeng.R
import com.jallabex.lib_base.App
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.ui.X5WebViewActivity
import com.jallabex.lib_base.util.IDCard
import com.jallabex.lib_base.util.showToast
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_real_name.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import top.zibin.luban.Luban
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

@Route(path = "/play/real_name")
class RealNameActivity : BaseDataBindingActivity<RealNameViewModel, ActivityRealNameBinding>() {
    /**
     * Assigned only in the type "4" branch of initData or in the checkId observer. Using it before
     * then throws, and the confirm handler's catch turns that into a failure toast.
     */
    private lateinit var client: Client

    override fun getLayoutId(): Int {
        return R.layout.activity_real_name
    }

    override fun initView() {

    }


    override fun startObserve() {
        // The emitted value is not read; the branch tests the activity's is_login field instead.
        // If is_login is false and verify_params was passed, the screen just closes; in every
        // other case it opens the main screen first.
        getViewModel().is_login.observe(this, Observer {
            if (!is_login && intent.getStringExtra("verify_params") != null) {
                finish()
            } else {
                ARouter.getInstance().build("/home/mainA").navigation()
                finish()
            }
        })

        // Each emission hides the loader, and a null result stops the chain there. isFront tells
        // which upload just finished: a front result stores its URL and starts the back upload,
        // and a back result sends both URLs with type "2".
        getViewModel().imgListData2.observe(
            this
        ) {
            disMiss()
            if (it == null) return@observe
            if (isFront) {
                uploadPic1 = it.http_image_path
                uploadFile2()
            } else {
                uploadPic2 = it.http_image_path
                val map: HashMap<String, String> = HashMap()
                map["real_name"] = editName.text.toString()
                map["card_id"] = editNumber.text.toString()
                map["identity1"] = uploadPic1
                map["identity2"] = uploadPic2
                map["type"] = "2"
                getViewModel().bindIdentity(map)
            }
        }
        // Switches to the face panel and does the same SDK and Client setup as the type "4" branch
        // of initData. A setup failure is only logged, which leaves metaInfo null and client
        // unset, so a later confirm fails into its catch.
        getViewModel().checkId.observe(this, Observer {
            nested.visibility = View.GONE
            nested2.visibility = View.VISIBLE
            try {
                ZIMFacade.install(this)
                metaInfo = ZIMFacade.getMetaInfos(this)
                val config = Config()
                    .setAccessKeyId(App.configBean.face_access_key_id)
                    .setAccessKeySecret(App.configBean.face_access_key_secret)
                config.endpoint = "facebody.cn-shanghai.aliyuncs.com"
                client = Client(config)
            } catch (e: Exception) {
                val string = java.lang.String.format("onCreate: %s", e.message)
                Log.e("", string);

            }
        })
    }

    override fun initData() {
        // Type "4" goes straight to the face panel with the name and ID taken from the extras.
        // toString() on a missing extra gives the text "null", which then fills the field.
        if (intent.getStringExtra("type") == "4") {
            nested.visibility = View.GONE
            nested2.visibility = View.VISIBLE
            real_name = intent.getStringExtra("real_name").toString()
            card_id = intent.getStringExtra("card_id").toString()
            editName.setText(real_name)
            editNumber.setText(card_id)

            if (intent.getStringExtra("verify_params") == null) {
                is_login = true
            }
            try {
                ZIMFacade.install(this)
                metaInfo = ZIMFacade.getMetaInfos(this)
                val config = Config()
                    .setAccessKeyId(App.configBean.face_access_key_id)
                    .setAccessKeySecret(App.configBean.face_access_key_secret)
                config.endpoint = "facebody.cn-shanghai.aliyuncs.com"
                client = Client(config)
            } catch (e: java.lang.Exception) {
                val string = java.lang.String.format("onCreate: %s", e.message)
                Log.e("", string);

            }
        } else if (intent.getStringExtra("type") == "3") {
            // Type "3" shows the input rows without the photo block and hides the link to the
            // photo-upload screen.
            ll_top.visibility = View.VISIBLE
            ll_photo.visibility = View.GONE
            tv_authentication.visibility = View.GONE

            if (intent.getStringExtra("verify_params") == null) {
                is_login = true
            }
        } else if (intent.getStringExtra("type") == "1") {
            ll_top.visibility = View.VISIBLE
            ll_photo.visibility = View.GONE

        } else {
            // Any other type, including a missing extra or the "2" sent by tv_authentication,
            // shows the photo-upload block.
            ll_top.visibility = View.GONE
            ll_photo.visibility = View.VISIBLE
            tv_authentication.visibility = View.GONE
        }
    }

    /**
     * Set to true only when type "3" or "4" is opened without verify_params; read by the is_login
     * observer.
     */
    private var is_login = false

    override fun initEvent() {
        iv_xuanzhe1.setOnClickListener {
            showSelectPic(1)
        }
        iv_xuanzhe2.setOnClickListener {
            showSelectPic(2)
        }
        btn_ok.setOnClickListener {
            val real_name = editName.text.toString()
            val card_id = editNumber.text.toString()
            // The branches are tried in order, so empty fields are rejected first. Types "1" and
            // "3" skip the local format check and go to the server uniqueness check. Other types
            // run IDCard validation, then either upload the photos (when the photo block is shown
            // and both are chosen) or bind directly with type "1".
            when {
                TextUtils.isEmpty(real_name) -> {
                    "请输入姓名！".showToast()
                    return@setOnClickListener
                }
                TextUtils.isEmpty(card_id) -> {
                    "请输入身份证号！".showToast()
                    return@setOnClickListener
                }
                (intent.getStringExtra("type").toString() == "1" || intent.getStringExtra("type") == "3") -> {
                    getViewModel().check_card_id_unique(real_name, card_id)
                }
                else -> {
                    val checkID = IDCard.IDCardValidate(card_id)
                    if (!checkID) {
                        "身份证格式不正确！".showToast()
                        return@setOnClickListener
                    }
                    if (ll_photo.visibility == View.VISIBLE) {
                        when {
                            TextUtils.isEmpty(pic1) || TextUtils.isEmpty(pic2) -> {
                                "请上传身份证正反面！".showToast()
                                return@setOnClickListener
                            }
                            else -> {
                                uploadFile()
                            }
                        }
                    } else {
                        val map: HashMap<String, String> = HashMap()
                        map["real_name"] = editName.text.toString()
                        map["card_id"] = editNumber.text.toString()
                        map["type"] = "1"
                        getViewModel().bindIdentity(map)
                    }
                }
            }


        }

        btn_confirm.setOnClickListener {
            if (checkbox.isChecked) {
                val real_name = editName.text.toString()
                val card_id = editNumber.text.toString()
                // The token request is a blocking network call, so it runs on a worker thread, and
                // verify is started from that thread too. A null metaInfo or a null token throws
                // at `!!`; that is caught here and reported on the UI thread.
                Thread {
                    try {
                        this@RealNameActivity.verify(
                            callGenRealPersonVerificationToken(
                                real_name,
                                card_id,
                                metaInfo!!
                            )!!
                        )

                    } catch (e: Exception) {
                        e.printStackTrace()
                        runOnUiThread {
                            "人脸认证失败，请稍后重试".showToast()
                        }
                    }

                }.start()
            } else {
                "请先同意人脸识别协议".showToast()
            }
        }
        tv_xieyi.setOnClickListener {
            // Opens the face-recognition agreement in the in-app web view; the checkbox above must
            // be ticked before btn_confirm proceeds.
            X5WebViewActivity.forward(
                this,
                "http://agreement.example//index/index/page_show?id=17",
                "人脸识别"
            )
        }
        tv_authentication.setOnClickListener {
            // Reopens this same route with type "2", which lands in the photo-upload branch of
            // initData.
            ARouter.getInstance().build("/play/real_name").withString("type", "2").navigation()
        }
    }


    /**
     * The subscriber gets true only when all three permissions are granted; otherwise nothing
     * happens. ImagePicker is a shared instance, so it is set to single, uncropped selection
     * before each launch. Request code 10011 means the front side and 10012 the back side, which
     * onActivityResult matches.
     */
    private fun showSelectPic(type: Int) {
        val rxperPermissions = RxPermissions(this)
        rxperPermissions.request(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe { aBoolean: Boolean ->
            if (aBoolean) {
                ImagePicker.getInstance().selectLimit = 1 //选择照片的数量
                ImagePicker.getInstance().isMultiMode = false //是否是多选模式
                ImagePicker.getInstance().isCrop = false //开启裁剪模式
                val intent = Intent(this, ImageGridActivity::class.java)
                startActivityForResult(intent, if (type == 1) 10011 else 10012)
            }
        }
    }

    /**
     * Set on the worker thread just before a file is queued for upload, and read by the
     * imgListData2 observer to tell which side finished.
     */
    var isFront = false

    @SuppressLint("CheckResult")
    private fun uploadFile() {
        listPos.clear()
        showLoading()
        // Luban compresses on a background thread; the upload starts from the main thread.
        Thread {
            val fileList: MutableList<MultipartBody.Part> = ArrayList()
            if (!TextUtils.isEmpty(pic1)) {
                // 1.创建File
                val file = try {
                    Luban.with(this).load(pic1).get()[0]
                } catch (e: IOException) {
                    runOnUiThread { disMiss() }
                    return@Thread
                }
                // 2.构建 RequestBody body
                val body =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file)
                // 3.构建 MultipartBody.Part formData
                fileList.add(MultipartBody.Part.createFormData("file[]", file.name, body))
                listPos.add(0)
                isFront = true
            }
            runOnUiThread { getViewModel().uploadImages2(fileList) }
        }.start()
    }

    @SuppressLint("CheckResult")
    private fun uploadFile2() {
        listPos.clear()
        showLoading()
        // Luban compresses on a background thread; the upload starts from the main thread.
        Thread {
            val fileList: MutableList<MultipartBody.Part> = ArrayList()
            if (!TextUtils.isEmpty(pic2)) {
                // 1.创建File
                val file = try {
                    Luban.with(this).load(pic2).get()[0]
                } catch (e: IOException) {
                    runOnUiThread { disMiss() }
                    return@Thread
                }
                // 2.构建 RequestBody body
                val body =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file)
                // 3.构建 MultipartBody.Part formData
                fileList.add(MultipartBody.Part.createFormData("file[]", file.name, body))
                listPos.add(0)
                isFront = false
            }
            runOnUiThread { getViewModel().uploadImages2(fileList) }
        }.start()
    }


    /**
     * Local paths returned by the picker; an empty string means no picture was chosen, which
     * btn_ok checks.
     */
    var pic1: String = ""
    var pic2: String = ""
    /**
     * Server URLs taken from http_image_path and sent as identity1 and identity2.
     */
    private var uploadPic1: String = ""
    private var uploadPic2: String = ""
    /**
     * Device information from ZIMFacade.getMetaInfos; it stays null until the SDK setup succeeds.
     */
    private var metaInfo: String? = null
    private var real_name: String = ""
    private var card_id: String = ""
    private val listPos: MutableList<Int> = ArrayList()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns no data, so the method returns early.
        if (data == null) return
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (requestCode == 10011) {
                // Only the first item is used, since selectLimit is 1. It becomes the pending path
                // and is shown in the matching preview.
                val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem?>?
                pic1 = images!![0]!!.path
                Glide.with(this).load(images[0]!!.path).into(iv_xuanzhe1)
            }
            if (requestCode == 10012) {
                val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem?>?
                pic2 = images!![0]!!.path
                Glide.with(this).load(images[0]!!.path).into(iv_xuanzhe2)
            }

        }

    }

    /**
     * Starts the SDK check with video and a red progress color turned on. Only response code 1000
     * counts as success; any other code is only logged. On success it binds with type "1" (skipped
     * for type "4") and reports success_real_name. It uses the verify_type and verify_params
     * extras when verify_params was passed, and otherwise takes them from UserManager.user.
     */
    private fun verify(verificationToken: String) {
        val map1: HashMap<String, String> = HashMap()
        map1["ext_params_key_use_video"] = "true"
        map1["ext_params_key_face_progress_color"] = "#FF0000"
        val string = java.lang.String.format("verificationToken: %s", verificationToken)
        Log.d("认证", string)
        ZIMFacadeBuilder.create(this@RealNameActivity)
            .verify(
                verificationToken,
                true, map1,
            ) { response ->
                Log.d(
                    "认证", "端侧认证结果([" + response.code + "]" + response.reason
                            + ")"
                )
                if (1000 == response.code) {
                    val string1 = java.lang.String.format("response.code: %s", response.code)
                    Log.d("认证", string1)
                    val string2 = java.lang.String.format("response.reason: %s", response.reason)
                    Log.d("认证", string2)
                    val string3 = java.lang.String.format("response.msg: %s", response.msg)
                    Log.d("认证", string3)
                    val string4 =
                        java.lang.String.format("response.deviceToken: %s", response.deviceToken)
                    Log.d("认证", string4)
                    val string5 =
                        java.lang.String.format("response.videoFilePath: %s", response.videoFilePath)
                    Log.d("认证", string5)
                    val string6 =
                        java.lang.String.format("response.bitmap: %s", "bitmap")
                    Log.d("认证", string6)
                    val string7 = java.lang.String.format(
                        "response.faceDectectAttr: %s",
                        response.faceDectectAttr
                    )
                    Log.d("认证", string7)


                    val map: HashMap<String, String> = HashMap()
                    map["real_name"] = editName.text.toString()
                    map["card_id"] = editNumber.text.toString()
                    map["type"] = "1"

                    // Type "4" arrives with the name and ID already set from the extras, so only
                    // success is reported.
                    if (intent.getStringExtra("type") != "4")
                        getViewModel().bindIdentity(map)
                    if (intent.getStringExtra("verify_params") != null) {
                        getViewModel().success_real_name(

                            intent.getStringExtra("verify_type").toString(),
                            intent.getStringExtra("verify_params").toString()
                        )
                    } else {
                        getViewModel().success_real_name(
                            UserManager.user.verify_type.toString(),
                            UserManager.user.verify_params
                        )
                    }

                }
                // The callback returns true for every response code.
                true
            }
    }

    //阿里客户端
    private fun callGenRealPersonVerificationToken(
        certificateName: String,
        certificateNumber: String,
        metaInfo: String
    ): String? {

        // Builds the request from the name, ID number and metaInfo and calls the client
        // synchronously with default runtime options. It returns the token from the response body.
        // A missing body or data throws and reaches the caller's catch unchanged.
        val str_limit = GenRealPersonVerificationTokenRequest()
        str_limit.setCertificateName(certificateName)
        str_limit.setCertificateNumber(certificateNumber)
        str_limit.setMetaInfo(metaInfo)

        val runtime = RuntimeOptions()

        try {
            val resp = client.genRealPersonVerificationTokenWithOptions(str_limit, runtime)
            return resp.body.data.verificationToken
        } catch (e: TeaException) {
            // HTTP status 400 shows an "invalid name" toast; any other status shows the exception
            // message. Both are then rethrown as a plain Exception, so the caller also shows its
            // generic failure toast.
            if (e.statusCode == 400) {
                ToastUtils.showShort("姓名无效，请填写正确的姓名")
            } else {
                ToastUtils.showShort(e.message)
            }

            val errorMessage = e.message
            throw java.lang.Exception("请求GenRealPersonVerificationToken失败:$errorMessage")
        }

    }

}
