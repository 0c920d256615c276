/*
 * Collects a profile (nickname, sex, birth date and an optional cropped avatar) and submits it
 * through the view model. The confirm button checks the name and the date. It then either saves at
 * once or, when an image was picked, uploads the image first. The upload result arrives on
 * imgListData2, whose observer stores the returned path in imgString and then saves the profile.
 * Any emission on user means the save finished and routes to the main screen. saxString, time,
 * localMedia and imgString are shared by the click handlers, picker callbacks and observers, so
 * each save reads their latest values.
 */
package com.jallabex.guaimeng.module_login.ui.bindZL

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.Navigation
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityBindZlBinding
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.util.TimeUtil
import com.jallabex.lib_base.util.showToast
import com.jallabex.lib_base.view.GlideEngine
import com.jallabex.lib_base.view.ImageFileCropEngine
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import java.io.File
import java.util.Calendar
import java.util.Date
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class BindZLActivity : BaseDataBindingActivity<BaseViewModel, ActivityBindZlBinding>() {

    /**
     * Sex code sent with the profile: "2" (女) by default and after tapping flNv, "1" (男) after
     * tapping flNan.
     */
    var saxString = "2"
    /**
     * Birth date as formatted by TimeUtil.getNowDate; it stays empty until a date is picked, and
     * while empty it blocks confirm.
     */
    var time = ""
    /**
     * Picker bounds and preselection, reset on each tap of the date field.
     */
    private var startDate: Calendar = Calendar.getInstance()
    private var endDate: Calendar = Calendar.getInstance()
    private var seleteDate: Calendar = Calendar.getInstance()

    override fun startObserve() {
        viewModel.user.observe(this) {
            ARouter.getInstance().build("/home/mainA").navigation()
            finish()
        }
        viewModel.imgListData2.observe(this) {
            // A null result is ignored, so no save follows.
            it ?: return@observe

            imgString = it.http_image_path
            // The name field is read again here, so edits made during the upload are included.
            viewModel.setUserInfo(findViewById<EditText>(R.id.et_name).text.toString(), saxString, time, imgString, "1")
        }
    }

    override fun initData() {
        findViewById<EditText>(R.id.et_name).setText(UserManager.user.nick_name)
    }

    override fun initEvent() {
        findViewById<TextView>(R.id.tv_day).setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // Default birthday preselected in the picker
            var startTime = "1990-01-01"
            // Splitting on "-" gives year, month and day strings.
            val date1 = startTime.split("-")

            // The TimeUtil date string is split the same way, and its parts become the picker's
            // upper bound.
            var endTimes = TimeUtil.getTimeYmd()
            val date2 = endTimes.split("-")

            // The lower bound is 1 January 1900. Calendar months start at zero, hence the 0 here
            // and the -1 below, so "1990-01-01" becomes set(1990, 0, 1).
            startDate.set(1900, 0, 1)
            // A non-numeric part throws before set runs, which leaves endDate at its previous
            // value (the creation time on the first tap).
            try {
                endDate.set(date2[0].toInt(), date2[1].toInt() - 1, date2[2].toInt())
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            try {
                seleteDate.set(date1[0].toInt(), date1[1].toInt() - 1, date1[2].toInt())
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

            val date3: TimePickerView =
                TimePickerBuilder(this) { date: Date?, _: View? ->
                    if (date != null) {
                        time = TimeUtil.getNowDate(date)
                        findViewById<TextView>(R.id.tv_day).text = time
                    }
                }
                    .setRangDate(startDate, endDate)
                    .setDate(seleteDate)
                    .build()
            date3.show()
        }
        findViewById<FrameLayout>(R.id.flNan).setOnClickListener {
            saxString = "1"
            // The selected state on select_sex mirrors the choice: true with code "1", false with
            // code "2".
            findViewById<LinearLayout>(R.id.select_sex).isSelected = true
        }
        findViewById<FrameLayout>(R.id.flNv).setOnClickListener {
            saxString = "2"
            findViewById<LinearLayout>(R.id.select_sex).isSelected = false
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // The nickname is checked first, then the date; the first failed check shows a toast
            // and stops.
            if (findViewById<EditText>(R.id.et_name).text.toString() == "") {
                showToast("请输入昵称")
                return@setOnClickListener
            } else if (time == "") {
                showToast("请选择出生日期")
                return@setOnClickListener
            }
            // With no picked image, imgString is sent as it is, which is empty unless an earlier
            // upload set it.
            if (localMedia.size == 0) {
                viewModel.setUserInfo(findViewById<EditText>(R.id.et_name).text.toString(), saxString, time, imgString, "1")
            } else {
                // The cropped file is uploaded, and the save then continues in the imgListData2
                // observer.
                uploadFile(localMedia[0]!!.cutPath)
            }
        }
        mDataBinding.ivBack.setOnClickListener {
            // Back goes through the navigation controller found from the clicked view.
            Navigation.findNavController(it).navigateUp()
        }
        findViewById<QMUIRadiusImageView>(R.id.civ_head).setOnClickListener {
            // Opens the gallery for one image with cropping, starting from an empty selection each
            // time.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCropEngine(ImageFileCropEngine())
                .setSelectedData(ArrayList<LocalMedia>())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia?>) {
                        // Replacing the list keeps only the latest pick; an empty result clears
                        // it, so confirm then saves without uploading.
                        localMedia.clear()
                        localMedia.addAll(result)
                        if (result.isNotEmpty())
                            // The preview loads realPath, while confirm uploads cutPath.
                            Glide.with(this@BindZLActivity).load(File(result[0]?.realPath!!))
                                .into(findViewById<QMUIRadiusImageView>(R.id.civ_head))
                    }

                    // Cancelling keeps the earlier selection and preview.
                    override fun onCancel() {

                    }
                })
        }
    }

    /**
     * Images from the last pick; confirm reads only the first one.
     */
    val localMedia = ArrayList<LocalMedia?>()
    /**
     * Server path of the uploaded avatar, sent with setUserInfo.
     */
    var imgString = ""
    private fun uploadFile(pic: String) {
        val imgList: MutableList<MultipartBody.Part> = ArrayList()
        // An empty path adds no part, so the size check below skips the request and neither an
        // upload nor a save happens.
        if (!TextUtils.isEmpty(pic)) {
            val file = File(pic)
            val requestFile: RequestBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val body: MultipartBody.Part =
                MultipartBody.Part.createFormData("file[]", file.name, requestFile)
            imgList.add(body)
        }
        if (imgList.size != 0)
            viewModel.uploadImages2(imgList)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_zl
    }

    override fun initView() {
    }


}
