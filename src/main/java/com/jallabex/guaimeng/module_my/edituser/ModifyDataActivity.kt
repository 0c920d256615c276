/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, signature, hobby,
 * city, constellation, real-name state and a recorded voice clip. startObserve copies LiveData
 * from the view model into the views and into private fields. Most edits (nickname dialog,
 * constellation and city pickers, keyboard hide, finished voice upload) at once resend the whole
 * profile through editUserInfo, built from those fields plus the current view text. A successful
 * save is mirrored into the local LitePal Login row, UserManager and the Tencent IM self profile.
 * City lists are parsed once from an assets JSON on a worker thread, started by a handler message
 * sent from initData.
 */
package com.jallabex.guaimeng.module_my.edituser

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.lzx.starrysky.OnPlayProgressListener
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.manager.PlaybackStage
import com.lzx.starrysky.utils.md5
import com.makeramen.roundedimageview.RoundedImageView
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.model.UserAlbumsList
import com.jallabex.lib_base.Const
import com.jallabex.lib_base.base.BaseActivity
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.model.CityJsonBean
import com.jallabex.lib_base.model.Login
import com.jallabex.lib_base.util.GetJsonDataUtil
import com.jallabex.lib_base.util.KeyboardStateObserver
import com.jallabex.lib_base.util.ProvinceUtils
import com.jallabex.lib_base.util.showToast
import com.jallabex.lib_base.view.SelectPickerDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.litepal.LitePal

/**
 * Describe:  修改资料
 */
@Route(path = "/my/bianji")
class ModifyDataActivity : BaseActivity<ModifyDataViewModel>() {
    /**
     * Length of the voice clip in seconds; it decides whether the audio row is shown and is sent
     * as a string with every edit.
     */
    var record_time = 0
    /**
     * Worker thread that parses the province JSON; it stays non-null after the first start, so the
     * handler never starts a second one.
     */
    private var thread: Thread? = null
    var uploadType = 0
    /**
     * Bounds and preselection for the birthday picker; the same Calendar objects are set again
     * each time the picker opens.
     */
    private val startDate: Calendar = Calendar.getInstance()
    private val endDate: Calendar = Calendar.getInstance()
    private val seleteDate: Calendar = Calendar.getInstance()
    /**
     * Avatar URL, resent unchanged in every editUserInfo call.
     */
    private var imgString = ""//头像
    /**
     * Request codes for SelectPhotoActivity: this one goes with type 1 from the avatar click, the
     * next with type 2 from the album button.
     */
    val REQUEST_CODE_SELECT = 100
    val REQUEST_CODE_SELECT_ALBUM = 200
    private var duration = ""
    /**
     * Holds the uploaded voice URL; while non-empty it keeps the audio row visible even if the
     * refreshed profile reports no recording length.
     */
    private var uploadPath = ""

    /**
     * Raw sex code from the server, sent back as-is; only "1" is rendered as 男, any other value as
     * 女.
     */
    private var sexStr = ""
    private var nowDate = ""
    private var city = ""
    /**
     * URL of the voice clip, played by the audio row and sent with each edit.
     */
    private var record = ""
    private var playerTag = ""
    private var image_photo = ""
    private var constellation = ""
    private var autograph = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_modify_data
    }

    /**
     * userInfoData fills the fields that every later editUserInfo call reads back, so an edit
     * fired before the first load sends the empty defaults.
     */
    override fun startObserve() {
        viewModel.userInfoData.observe(this, {
            val headImage = findViewById<RoundedImageView>(R.id.head_image)
            loadImage(headImage, it.head_pic, R.mipmap.ic_launcher_app)

            findViewById<TextView>(R.id.textSend).text = it.nick_name
            sexStr = it.sex
            if (it.sex == "1") {
                findViewById<TextView>(R.id.sex).text = "男"
            } else {
                findViewById<TextView>(R.id.sex).text = "女"
            }

            findViewById<TextView>(R.id.id).text = it.uid
            findViewById<TextView>(R.id.birthday).text = it.birthday
            imgString = it.head_pic
            findViewById<EditText>(R.id.tv_qianming).setText(it.autograph)

            findViewById<EditText>(R.id.tv_aihao).setText(it.hobby)
            city = it.city
            record = it.record
            record_time = it.record_time
            image_photo = it.image_photo
            constellation = it.constellation
            // The audio row shows when the server gives a positive length or an upload path
            // exists; for example, record_time 0 with no upload hides it and shows the record
            // prompt instead.
            if (record_time <= 0 && uploadPath.isEmpty()) {
                findViewById<LinearLayout>(R.id.ll_audio).visibility = View.GONE
                findViewById<TextView>(R.id.tv_record).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.ll_audio).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_voice).text = "${record_time}s"
                findViewById<TextView>(R.id.tv_record).visibility = View.GONE
            }

            // is_real "2" gets the unverified label, and that exact label text is what the rl_real
            // click handler compares against.
            if (it.is_real == "2") {
                findViewById<TextView>(R.id.tv_real_state).text = "去认证"
            } else {
                findViewById<TextView>(R.id.tv_real_state).text = "已认证"
            }

            findViewById<TextView>(R.id.et_constellation).text = it.constellation

            if (city.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_city).text = it.city
            } else {
                findViewById<TextView>(R.id.tv_city).text = "立即选择"
            }
        })
        // After a save, the first stored Login row takes the new nickname and avatar and
        // UserManager reloads. The IM profile then gets nickname, avatar and signature; with no
        // callback, IM results are not handled here.
        viewModel.editFinish.observe(this, {
            "修改成功".showToast()
            val login = LitePal.findFirst(Login::class.java)
            login.nick_name = it.nick_name
            login.head_pic = it.head_pic
            login.save()
            UserManager.initData()
            val userInfo = V2TIMUserFullInfo()

            userInfo.nickname = it.nick_name
            userInfo.faceUrl = it.head_pic
            userInfo.selfSignature = it.autograph

            val callback: V2TIMCallback? = null

            V2TIMManager.getInstance().setSelfInfo(userInfo, callback)
        })
        viewModel.userData.observe(this, {
            autograph = it.autograph
            // Pads the album list with one type 2 entry when fewer than eight items exist, so five
            // photos become six items; a list of eight gets no extra entry.
            if (it.user_albums_list.size < 8) {
                val userAlbumsList = UserAlbumsList()
                userAlbumsList.type = 2
                it.user_albums_list.add(userAlbumsList)
            }
        })

        // Fires when the voice upload returns. The server path replaces record and uploadPath,
        // then the whole profile is saved so the new clip is stored with the current view values.
        viewModel.imgListData2.observe(this, {
            record = it.http_image_path
            uploadPath = it.http_image_path
            viewModel.editUserInfo(
                    imgString,
                    findViewById<TextView>(R.id.textSend).text.toString(),
                    sexStr,
                    findViewById<TextView>(R.id.birthday).text.toString().trim(),
                    findViewById<EditText>(R.id.tv_qianming).text.toString(),
                    "",
                    city,
                    record,
                    "$record_time",
                    image_photo,
                    constellation
            )
        })

        // Deleting or adding an album photo both reload the user data, which runs the padding
        // above again.
        viewModel.delImgData.observe(this, {
            viewModel.loadData(UserManager.user.uid.toString())
        })

        viewModel.addImgData.observe(this, {
            viewModel.loadData(UserManager.user.uid.toString())
        })
    }

    override fun initView() {
    }

    /**
     * Reloads the profile each time the screen comes back to the foreground, so changes made on
     * other screens show here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadUserInfo()
    }

    override fun initData() {
        //mHandler 收到消息后在子线程中异步解析城市数据
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)
        viewModel.loadData(UserManager.user.uid.toString())
        // Hiding the keyboard is what saves the signature. It saves only when the text differs
        // from autograph as last loaded by userData, and it passes an empty hobby.
        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(object : KeyboardStateObserver.OnKeyboardVisibilityListener {
            override fun onKeyboardShow() {}

            override fun onKeyboardHide() {
                if (autograph != findViewById<EditText>(R.id.tv_qianming).text.toString()) {
                    viewModel.editUserInfo(
                            imgString,
                            findViewById<TextView>(R.id.textSend).text.toString(),
                            sexStr,
                            findViewById<TextView>(R.id.birthday).text.toString().trim(),
                            findViewById<EditText>(R.id.tv_qianming).text.toString(),
                            "",
                            city,
                            record,
                            "$record_time",
                            image_photo,
                            constellation
                    )
                }
            }
        })
    }

    override fun initEvent() {
        findViewById<RelativeLayout>(R.id.rl_real).setOnClickListener {
            val tvRealState = findViewById<TextView>(R.id.tv_real_state)
            // Only the unverified label asks for READ_PHONE_STATE, and the real-name route opens
            // only if the permission is granted.
            if (tvRealState.text.toString() == "去认证") {
                RxPermissions(this).request(
                        Manifest.permission.READ_PHONE_STATE).subscribe { aBoolean: Boolean ->
                    if (aBoolean) {
                        ARouter.getInstance().build("/play/real_name").withString("type", "1").navigation()
                    }
                }
            } else {
                "已认证".showToast()
            }
        }

        findViewById<RelativeLayout>(R.id.rl_city).setOnClickListener {
            showPickerView()
        }
        findViewById<LinearLayout>(R.id.ll_audio).setOnClickListener {
            // Plays only when a length is known. The event listener is keyed by the URL's md5, and
            // on the "IDEA" stage it resets the label to the full length and stops playback.
            if (record_time > 0) {
                StarrySky.with().playMusicByUrl(record)
                if (playerTag.isNotEmpty()) {
                    StarrySky.with().removePlayerEventListener(playerTag)
                }
                playerTag = record.md5()
                StarrySky.with().addPlayerEventListener(object : OnPlayerEventListener {
                    override fun onPlaybackStageChange(stage: PlaybackStage) {
                        if (stage.stage == "IDEA") {
                            findViewById<TextView>(R.id.tv_voice).text = "${record_time}s"
                            StarrySky.with().stopMusic()
                        }
                    }
                }, record.md5())
                StarrySky.with().setOnPlayProgressListener(object : OnPlayProgressListener {
                    override fun onPlayProgress(currPos: Long, duration: Long) {
                        // Shows whole seconds left by truncating each value before subtracting;
                        // for example, duration 15500 ms at position 3200 ms gives 15 - 3 = 12s.
                        val totalS = duration / 1000 - currPos / 1000
                        findViewById<TextView>(R.id.tv_voice).text = "${totalS}s"
                    }
                })
            }
        }
        findViewById<TextView>(R.id.tv_baocun).setOnClickListener {
            // Despite its name, sex holds the nickname text. The checks below stop at the first
            // empty field and show that field's toast.
            val sex = findViewById<TextView>(R.id.textSend).text.toString().trim()
            if (TextUtils.isEmpty(sex)) {
                "昵称为空".showToast()
                return@setOnClickListener
            }
            val birthday = findViewById<TextView>(R.id.birthday).text.toString().trim()
            if (TextUtils.isEmpty(birthday)) {
                "生日为空".showToast()
                return@setOnClickListener
            }
            val autograph = findViewById<EditText>(R.id.tv_qianming).text.toString().trim()
            if (TextUtils.isEmpty(autograph)) {
                "签名不能为空".showToast()
                return@setOnClickListener
            }

            val hobby = findViewById<EditText>(R.id.tv_aihao).text.toString().trim()
            if (TextUtils.isEmpty(hobby)) {
                "爱好不能为空".showToast()
                return@setOnClickListener
            }
            // Here city is the full picker label, which can hold province and city, while the
            // other save paths send only the city field.
            val city = findViewById<TextView>(R.id.tv_city).text.toString().trim().let { if (it == "立即选择") "" else it }

            val constellation = findViewById<TextView>(R.id.et_constellation).text.toString().trim()

            viewModel.editUserInfo(
                    imgString,
                    sex,
                    sexStr,
                    birthday,
                    autograph,
                    hobby,
                    city,
                    record,
                    "$record_time",
                    image_photo,
                    constellation
            )
        }

        findViewById<TextView>(R.id.textSend).setOnClickListener {
            val dialog = ChangeNickNameDialog(this)
            dialog.binding.tvConfirm.setOnClickListener {
                val text = dialog.binding.etName.text.toString()
                if (TextUtils.isEmpty(text)) {
                    "昵称为空".showToast()
                    return@setOnClickListener
                }
                // The new nickname goes into the view first, because editUserInfo reads it back
                // from the view.
                findViewById<TextView>(R.id.textSend).text = text
                viewModel.editUserInfo(
                        imgString,
                        findViewById<TextView>(R.id.textSend).text.toString(),
                        sexStr,
                        findViewById<TextView>(R.id.birthday).text.toString().trim(),
                        findViewById<EditText>(R.id.tv_qianming).text.toString(),
                        "",
                        city,
                        record,
                        "$record_time",
                        image_photo,
                        constellation
                )
                dialog.dismiss()
            }
            dialog.binding.tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }

        findViewById<RelativeLayout>(R.id.rl_recording).setOnClickListener {
            val dialog = RecordingDialog(this)
            dialog.setOnSuccessListener(object : RecordingDialog.OnSuccessListener {
                // content is the local path of the recording, uploaded before the length is
                // parsed. A non-numeric duration leaves record_time at its old value while the
                // label still shows the raw text.
                override fun throwBottle(content: String, duration: String) {
                    //上传声音文件
                    uploadFile(content)
                    findViewById<TextView>(R.id.tv_record).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_audio).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_voice).text = "${duration}s"
                    try {
                        record_time = duration.toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    dialog.dismiss()
                }
            })
            dialog.show()
        }

        // Album photos and the avatar use the same picker screen, told apart by the type extra and
        // the request code.
        findViewById<TextView>(R.id.set_photo).setOnClickListener {
            val intent = Intent(this, SelectPhotoActivity::class.java)
            intent.putExtra("type", "2")
            startActivityForResult(intent, REQUEST_CODE_SELECT_ALBUM)
        }

        findViewById<RoundedImageView>(R.id.head_image).setOnClickListener {
            val intent = Intent(this, SelectPhotoActivity::class.java)
            intent.putExtra("type", "1")
            startActivityForResult(intent, REQUEST_CODE_SELECT)
        }

        findViewById<RelativeLayout>(R.id.rl_constellation).setOnClickListener {
            val dialog = SelectPickerDialog(this, Const.constellationData, "选择星座")
            // i indexes Const.constellationData. The chosen name is stored in constellation before
            // the save so that the call sends it.
            dialog.setOnReturnWheelSelectPosition { i, int1 ->
                findViewById<TextView>(R.id.et_constellation).text = Const.constellationData[i]
                constellation = findViewById<TextView>(R.id.et_constellation).text.toString()
                viewModel.editUserInfo(
                        imgString,
                        findViewById<TextView>(R.id.textSend).text.toString(),
                        sexStr,
                        findViewById<TextView>(R.id.birthday).text.toString().trim(),
                        findViewById<EditText>(R.id.tv_qianming).text.toString(),
                        "",
                        city,
                        record,
                        "$record_time",
                        image_photo,
                        constellation
                )
                dialog.dismiss()
            }
            dialog.show()
        }

        findViewById<RelativeLayout>(R.id.birthday_btn).setOnClickListener {
            val nowDate = findViewById<TextView>(R.id.birthday).text.toString()
            val date = getTimeYmd()
            val split = nowDate.split("-".toRegex()).toTypedArray()
            val split1 = date.split("-".toRegex()).toTypedArray()
            //设置开始时间
            startDate[1900, 0] = 1
            //结束时间
            try {
                // The upper bound is today in GMT+8 from getTimeYmd. A malformed number is caught
                // and leaves endDate at its earlier value.
                endDate[split1[0].toInt(), split1[1].toInt() - 1] = split1[2].toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            //当前选中时间
            try {
                // Preselects the shown birthday. Empty text splits into one empty part, its parse
                // throws NumberFormatException, and that is caught, leaving the previous
                // selection.
                seleteDate[split[0].toInt(), split[1].toInt() - 1] = split[2].toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            // The chosen date is only shown in the view. It is saved when a later edit or the save
            // button reads the birthday text.
            val pvTime = TimePickerBuilder(this) { date, v ->
                if (date != null) {
                    this@ModifyDataActivity.nowDate = getNowDate(date)
                    findViewById<TextView>(R.id.birthday).text = this@ModifyDataActivity.nowDate
                }
            }.setRangDate(startDate, endDate).setDate(seleteDate).build()
            pvTime.show()
        }
    }

    /**
     * Wraps the file at the given path as one multipart part under the field name file[]. An empty
     * path builds no part and uploads nothing; the result comes back through imgListData2.
     */
    fun uploadFile(url: String) {
        val imgs: MutableList<MultipartBody.Part> = ArrayList()
        val types: MutableList<Int> = ArrayList()
        if (!TextUtils.isEmpty(url)) {
            val file = File(url)
            val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            imgs.add(MultipartBody.Part.createFormData("file[]", file.name, requestFile))
            types.add(1)
        }
        if (imgs.size != 0) {
            viewModel.uploadImages2(imgs)
        }
    }

    private fun getNowDate(date: Date): String {
        // Formats with the device's default locale and time zone, unlike getTimeYmd, which fixes
        // GMT+8.
        @SuppressLint("SimpleDateFormat") val sdformat = SimpleDateFormat("yyyy-MM-dd")
        return sdformat.format(date)
    }

    private fun getTimeYmd(): String {
        val date = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        sdf.timeZone = TimeZone.getTimeZone("GMT+8")
        return sdf.format(date)
    }

    @Volatile
    private var options1Items: List<CityJsonBean> = ArrayList()
    private val options2Items = ArrayList<ArrayList<String>>()
    private val options3Items = ArrayList<ArrayList<ArrayList<String>>>()
    private val MSG_LOAD_DATA = 0x0001
    /**
     * Runs on the worker thread and builds options2Items and options3Items in step with
     * options1Items. For example, a province with two cities of three areas each adds one list of
     * two city names and two lists of three area names.
     */
    private fun initJsonData(context: Context) { //解析数据
        val JsonData = GetJsonDataUtil().getJson(context, "province.json") //获取assets目录下的json文件数据

        val items = ProvinceUtils.getInstance().parseData(JsonData)


        /**
         * 添加城市数据
         */
        for (i in items.indices) { //遍历省份
            val cityList = ArrayList<String>() //该省的城市列表（第二级）
            val province_AreaList = ArrayList<ArrayList<String>>() //该省的所有地区列表（第三级）
            for (c in items[i].cityList.indices) { //遍历该省份的所有城市
                val cityName = items[i].cityList[c].name
                cityList.add(cityName) //添加城市
                val city_AreaList = ArrayList<String>() //该城市的所有地区列表

                city_AreaList.addAll(items[i].cityList[c].area)

                province_AreaList.add(city_AreaList) //添加该省所有地区数据
            }
            options2Items.add(cityList)
            options3Items.add(province_AreaList)


        }
        options1Items = items

    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * message is handled there and the parsing is then handed to thread.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_DATA -> if (thread == null) { //如果已创建就不再重新创建子线程了
                    thread = Thread {
                        initJsonData(this@ModifyDataActivity)
                    }
                    thread!!.start()
                }
            }
        }
    }

    override fun onDestroy() {
        if (playerTag.isNotEmpty()) {
            StarrySky.with().removePlayerEventListener(playerTag)
            StarrySky.with().setOnPlayProgressListener(object : OnPlayProgressListener {
                override fun onPlayProgress(currPos: Long, duration: Long) {}
            })
        }
        super.onDestroy()
    }

    private var province = ""
    private var area = ""
    /**
     * If opened before parsing finishes, the lists can be empty, and the checks below then give an
     * empty province and city.
     */
    private fun showPickerView() { // 弹出选择器
        val dialog = SelectPickerDialog(this, options1Items, options2Items, "选择地区")
        dialog.setOnReturnWheelSelectPosition { i, int1 ->
            province = if (options1Items.isNotEmpty()) options1Items[i].pickerViewText else ""
            //返回的分别是省、市两个级别的选中位置
            city = if (options2Items.size > 0 && options2Items[i].size > 0) options2Items[i][int1] else ""
            // The label shows province and city with a trailing space, but only the city name is
            // kept in city and sent to the server.
            val tx = "$province $city "
            findViewById<TextView>(R.id.tv_city).text = tx
            viewModel.editUserInfo(imgString,
                    findViewById<TextView>(R.id.textSend).text.toString(),
                    sexStr, findViewById<TextView>(R.id.birthday).text.toString().trim(),
                    findViewById<EditText>(R.id.tv_qianming).text.toString(), "",
                    city, record, "$record_time", image_photo, constellation)
            dialog.dismiss()
        }
        dialog.show()
    }
}
