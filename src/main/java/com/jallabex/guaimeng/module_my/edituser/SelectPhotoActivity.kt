/*
 * Lets the user replace either their avatar or their portrait photo with one image, then saves the
 * uploaded image's address into the profile. The "type" intent extra picks the mode: "1" works on
 * iv_head and head_pic, and any other value works on iv_photo and image_photo. initData requests
 * the user info, and the userInfoData observer shows the current image. The button opens a
 * one-image picker, whose result goes through uploadFile to viewModel.uploadImages2. The
 * imgListData2 observer then calls editUserInfo, copying every other field from userInfoData, so
 * user info must have loaded before an upload returns.
 */
package com.jallabex.guaimeng.module_my.edituser

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.jallabex.guaimeng.R
import com.jallabex.lib_base.base.BaseActivity
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.lib_base.util.img.FullScreenUtil
import com.jallabex.lib_base.view.CustomToolbar
import com.jallabex.lib_base.view.GlideEngine
import com.jallabex.lib_base.view.ImageFileCropEngine
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import java.io.File
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import top.zibin.luban.Luban

class SelectPhotoActivity : BaseActivity<ModifyDataViewModel>() {

    /**
     * Holds the items from the latest accepted onActivityResult; it is cleared and refilled each
     * time, and only the first item is used.
     */
    private var selImageList: ArrayList<ImageItem> = ArrayList()

    override fun getLayoutId(): Int = R.layout.activity_select_photo

    override fun initEvent() {
        findViewById<Button>(R.id.btn_ok).setOnClickListener {

            // The picker allows a single image, passes it through the crop engine and starts with
            // an empty selection, so result holds at most one item.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setMaxSelectNum(1)// 最大图片选择数量
                .setImageEngine(GlideEngine.createGlideEngine())//设置图片加载引擎
                .setCropEngine(ImageFileCropEngine()) // 自定义裁剪
                .setSelectedData(arrayListOf())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    //返回结果回调
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        if (!result.isEmpty()){
                            // Both image views are loaded whatever the mode; only the one made
                            // visible in initData is seen. Display uses realPath, while the upload
                            // below uses cutPath, so a null cutPath shows the image but uploads
                            // nothing.
                            Glide.with(this@SelectPhotoActivity).load(File(result[0]?.realPath!!)).into(findViewById<QMUIRadiusImageView>(R.id.iv_photo))
                            Glide.with(this@SelectPhotoActivity).load(File(result[0]?.realPath!!)).into(findViewById<QMUIRadiusImageView>(R.id.iv_head))
                            result[0]?.let {
                                var img_path = it?.cutPath
                                if (img_path != null) {
                                    uploadFile(img_path)
                                }
                            }
                        }
                    }
                    override fun onCancel() {

                    }
                })
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        // Only a result where both the request and result codes are 1004 is read, taking its items
        // from the "extra_result_items" extra.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == 1004) {
            val list = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>?
            if (list == null) {
                return
            }
            selImageList.clear()
            selImageList.addAll(list)
            if (selImageList.isNotEmpty()) {
                Glide.with(this).load(selImageList[0].path).into(findViewById<QMUIRadiusImageView>(R.id.iv_photo))
                Glide.with(this).load(selImageList[0].path).into(findViewById<QMUIRadiusImageView>(R.id.iv_head))
                uploadFile(selImageList[0].path)
            }
        }
    }

    override fun initView() {

    }

    override fun initData() {
        viewModel.loadUserInfo()
        // getStringExtra gives null when the extra is absent, and toString turns that into "null",
        // so a missing type falls into the photo branch.
        if (intent.getStringExtra("type").toString() == "1") {
            findViewById<QMUIRadiusImageView>(R.id.iv_head).visibility = View.VISIBLE
            findViewById<QMUIRadiusImageView>(R.id.iv_photo).visibility = View.GONE
            findViewById<Button>(R.id.btn_ok).text = "修改头像"
            findViewById<CustomToolbar>(R.id.toolbar).setMwName("编辑头像")
        }else{
            findViewById<QMUIRadiusImageView>(R.id.iv_head).visibility = View.GONE
            findViewById<QMUIRadiusImageView>(R.id.iv_photo).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_ok).text = "修改照片"
            findViewById<CustomToolbar>(R.id.toolbar).setMwName("个人形象照")
        }
    }

    override fun startObserve() {


        // Fires with the upload response; a null value is skipped. The uploaded http_image_path
        // goes in the first argument (head_pic) for type "1", or the tenth (image_photo)
        // otherwise. Every other argument is read with !! from userInfoData, which throws if user
        // info has not arrived yet.
        viewModel.imgListData2.observe(this) {
            LogUtils.e(it)
            if (it == null) {
                return@observe
            }

            if (getIntent().getStringExtra("type").toString() == "1") {
                viewModel.editUserInfo(
                    it.http_image_path,
                    viewModel.userInfoData.value!!.nick_name,
                    viewModel.userInfoData.value!!.sex,
                    viewModel.userInfoData.value!!.birthday,
                    viewModel.userInfoData.value!!.autograph,
                    viewModel.userInfoData.value!!.hobby,
                    viewModel.userInfoData.value!!.city,
                    viewModel.userInfoData.value!!.record,
                    viewModel.userInfoData.value!!.record_time.toString(),
                    viewModel.userInfoData.value!!.image_photo,
                    viewModel.userInfoData.value!!.constellation
                )
            }else{
                viewModel.editUserInfo(
                    viewModel.userInfoData.value!!.head_pic,
                    viewModel.userInfoData.value!!.nick_name,
                    viewModel.userInfoData.value!!.sex,
                    viewModel.userInfoData.value!!.birthday,
                    viewModel.userInfoData.value!!.autograph,
                    viewModel.userInfoData.value!!.hobby,
                    viewModel.userInfoData.value!!.city,
                    viewModel.userInfoData.value!!.record,
                    viewModel.userInfoData.value!!.record_time.toString(),
                    it.http_image_path,
                    viewModel.userInfoData.value!!.constellation
                )
            }
        }

        // Each new user info value reloads the mode's image and re-binds its click listener. The
        // preview list always holds one address, so index 0 opens it.
        viewModel.userInfoData.observe(this) {
            if (getIntent().getStringExtra("type").toString() == "1") {
                GlideUtil.loadImglogo(this, it.head_pic, findViewById(R.id.iv_head))
                val imgs = arrayListOf(it.head_pic)
                findViewById<QMUIRadiusImageView>(R.id.iv_head).setOnClickListener {
                    FullScreenUtil.showFullScreenDialog(this, 0, imgs)//预览图片
                }
            }else{
                GlideUtil.loadImglogo(this, it.image_photo, findViewById(R.id.iv_photo))
                val imgs = arrayListOf(it.image_photo)
                findViewById<QMUIRadiusImageView>(R.id.iv_photo).setOnClickListener {
                    FullScreenUtil.showFullScreenDialog(this, 0, imgs)//预览图片
                }
            }
        }

    }


    /**
     * Compresses the image with Luban's get on a background thread, and uploads the first output
     * file as a multipart part named "file[]" from the main thread. For example, a non-empty
     * cutPath gives one part and one uploadImages2 call, while an empty path gives none.
     */
    fun uploadFile(pic: String) {
        Thread {
            val requestBodyList2: MutableList<MultipartBody.Part> = ArrayList()
            val imgList: MutableList<Int> = ArrayList()
            if (!TextUtils.isEmpty(pic)) {
                val file = try {
                    Luban.with(this).load(pic).get()[0]
                } catch (e: IOException) {
                    LogUtils.e(e)
                    return@Thread
                }
                val body: RequestBody =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file)
                requestBodyList2.add(MultipartBody.Part.createFormData("file[]", file.name, body))
                imgList.add(1)
            }
            // An empty path leaves no parts, so no request is sent.
            if (requestBodyList2.size == 0) {
                return@Thread
            }
            runOnUiThread { viewModel.uploadImages2(requestBodyList2) }
        }.start()

    }
}
