/*
 * Lets the user write a post with text and up to nine pictures and then publish it. Tapping the
 * grid's placeholder cell asks for camera and storage permission and opens the image picker.
 * Picked items go into tempList and, wrapped as type 1 entries, into the list the adapter shows.
 * On confirm, each picture is compressed and sent as a multipart part. The returned URLs reach
 * setFaBu, which builds the request map and publishes. A post with no pictures is published at
 * once, and the publish result shows a toast and closes the screen.
 */
package com.jallabex.module_community.ui.fabu

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.widget.Switch
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.recyclerview.widget.GridLayoutManager
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.jallabex.lib_base.App
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.model.ImageItems
import com.jallabex.lib_base.ui.jubao.FullyGridLayoutManager
import com.jallabex.lib_base.util.showToast
import com.jallabex.module_community.R
import com.jallabex.module_community.adapter.FBPicListAdapter
import com.jallabex.module_community.databinding.ActivitySocialReleaseBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import top.zibin.luban.Luban

@Route(path = "/community/fabu")
class SocialReleaseActivity : BaseDataBindingActivity<SocialReleaseViewModel, ActivitySocialReleaseBinding>() {
    private val adapter = FBPicListAdapter()
    override fun getLayoutId(): Int = R.layout.activity_social_release
    private var imageSize = 0
    /**
     * Request code that onActivityResult checks before reading the picker's selection.
     */
    val REQUEST_CODE_SELECT = 100
    private var maxSelectNum = 9                // 允许选择图片最大数
    /**
     * Positions here match the type 1 entries in imageListAll1, so deleting removes the same index
     * from both lists.
     */
    private val tempList = ArrayList<ImageItem>()   // 图片选中集

    // 图片集集合
    private val imageListAll1 = ArrayList<ImageItems>()
    /**
     * It starts as its own list holding just the placeholder, but is later assigned the same list
     * object as imageListAll1.
     */
    private var imageListAll2 = ArrayList<ImageItems>()

    override fun startObserve() {
        // Fires when the image upload returns, hiding the loading dialog and passing the URLs on
        // to publish.
        viewModel.imgListData.observe(this) { content ->
            disMiss()
            setFaBu(content)
        }
        viewModel.publishZone.observe(this) { content ->
            showToast("发布成功")
            finish()
        }
    }

    override fun initView() {
        adapter.setOnItemClickListener { adapter, view, position ->
            val images: ImageItems = adapter.data[position] as ImageItems
            // Type 2 is the placeholder "add" cell, so only that cell opens the picker.
            if (images.type == 2) {
                // The placeholder counts in data.size, so i is the number of free slots, capped at
                // three per pick. With four pictures, i is 5 and max is 3; with seven, i is 2 and
                // max is 2.
                val i = 9 - (adapter.data.size - 1)
                val max = if (i > 3) 3 else i
                RxPermissions(this).request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe { permission ->
                    if (permission) {
                        // These options are set on the shared picker instance just before launch,
                        // so they apply to this pick.
                        ImagePicker.getInstance().selectLimit = max
                        ImagePicker.getInstance().isMultiMode = true
                        ImagePicker.getInstance().isCrop = false
                        startActivityForResult(Intent(this, ImageGridActivity::class.java), REQUEST_CODE_SELECT)
                    }
                }
            }

        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_del -> {
                    tempList.removeAt(position)
                    imageListAll1.removeAt(position)
                    imageListAll2=imageListAll1
                    // A full grid of nine has no placeholder, so the first delete down to eight
                    // appends one and resets the data; otherwise a refresh is enough.
                    if(tempList.size==maxSelectNum-1){
                        imageListAll2.add(ImageItems(2, ImageItem()))
                        adapter.setNewData(imageListAll2)
                    }else{
                        adapter.notifyDataSetChanged()
                    }

                }
            }

        }

    }

    private fun uploadFile() {
        // With no pictures there is nothing to upload, so this publishes at once with null URLs
        // and no loading dialog.
        if (tempList.size == 0) {
            setFaBu(null)
            return
        }
        // The loading dialog covers the screen from the start, while the pictures are compressed.
        showLoading()
        val paths = tempList.indices.map { imageListAll1[it].image.path }
        Thread {
            val fileList: MutableList<MultipartBody.Part> = ArrayList()
            try {
                for (i in 0..paths.size - 1) {
                    // Luban's get() compresses synchronously on this worker thread, and [0] takes
                    // its single output file.
                    val imgFile = Luban.with(this)
                        .load(paths[i])
                        .get()[0]
                    val requestBody: RequestBody = RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        imgFile
                    )
                    val part = MultipartBody.Part.createFormData("file[]", imgFile.name, requestBody)
                    fileList.add(part)
                }
            } catch (e: Exception) {
                runOnUiThread {
                    if (!isFinishing) {
                        disMiss()
                        showToast("图片处理失败")
                    }
                }
                return@Thread
            }
            runOnUiThread {
                if (isFinishing) return@runOnUiThread
                viewModel.uploadImages(fileList)
            }
        }.start()
    }

    private fun setFaBu(urls: List<String>?) {
        val map = HashMap<String, String>()
        // With empty text and no pictures, only a toast is shown and no request is sent.
        if (TextUtils.isEmpty(mDataBinding.sorEt.text.toString()) && tempList.size == 0) {
            showToast("请输入发布内容")
            return
        }
        if (!TextUtils.isEmpty(mDataBinding.sorEt.text.toString())) {
            map["content"] = mDataBinding.sorEt.text.toString()
        }
        if (tempList.size != 0) {
            var str_images = ""
            if (null != urls) {
                for (i in 0..urls.size - 1) {
                    // Joins the URLs with commas and no leading comma, so ["a","b"] gives "a,b".
                    str_images = str_images + (if (TextUtils.isEmpty(str_images)) "" else ",") + urls[i]
                }
            }
            // Set even when urls is null, which leaves it as an empty string.
            map["images"] = str_images
        }
        val switchs = findViewById<Switch>(R.id.switchs)
        // With the switch off, the shared App coordinates are set to 0.0, and they stay so after
        // this screen.
        if (!switchs.isChecked) {
            App.latitude =  0.0;
            App.longitude= 0.0;
        }

        viewModel.publish_zone(map)
    }

    override fun initData() {
        // The adapter is built with the screen, so initView has already attached its listeners.
        val manager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        mDataBinding.sorReleaseRv.layoutManager = manager
        mDataBinding.sorReleaseRv.adapter = adapter
        // The grid starts with only the placeholder cell.
        imageListAll2.add(ImageItems(2, ImageItem()))
        adapter.setNewData(imageListAll2)
    }

    override fun initEvent() {
        mDataBinding.rightConfirm.setOnClickListener {
            uploadFile()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        //当用户选完图片后，确认按钮的结果码
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == REQUEST_CODE_SELECT) {
            tempList.addAll(data.getSerializableExtra("extra_result_items") as java.util.ArrayList<ImageItem>)
            imageSize = tempList!!.size
            if (tempList == null) {
                return;
            }
            // The shown list is cleared, then rebuilt from tempList.
            adapter!!.getData().clear()
            for (i in 0..tempList!!.size - 1) {
                imageListAll1.add(ImageItems(1, tempList!![i]))
            }
            imageListAll2 = imageListAll1
            // The placeholder comes back only while fewer than nine entries are shown.
            if (imageListAll2!!.size < maxSelectNum) {
                imageListAll2!!.add(ImageItems(2, ImageItem()))
            }

            adapter.setNewData(imageListAll2)

        }
    }
}
