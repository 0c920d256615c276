/*
 * Collects feedback text, a phone number and up to three pictures, uploads the pictures one by
 * one, then submits the feedback. Pictures come from ImagePicker through onActivityResult into
 * tempList and imageListAll1, and the grid shows them followed by an add tile of type 2. On submit
 * the first picture is compressed and uploaded. Each upload result stores its URL and starts the
 * next upload, until the URL count matches the picture count. The URLs are then joined with commas
 * and sent with the feedback, and the feedbackData result closes the screen.
 */
package com.jallabex.guaimeng.module_my.feedback

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityFeedbackBinding
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.model.UploadFileBean
import com.jallabex.lib_base.util.showToast
import com.jallabex.module_community.adapter.FBPicListAdapter
import com.jallabex.lib_base.ui.jubao.FullyGridLayoutManager
import com.jallabex.lib_base.model.ImageItems
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_feedback.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import top.zibin.luban.Luban
import java.io.IOException

@Route(path = "/my/feedback")
class FeedBackActivity :
    BaseDataBindingActivity<FeedBackViewModel, ActivityFeedbackBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initView() {
    }

    private lateinit var adapter: FBPicListAdapter
    private var imageSize = 0
    /**
     * Index of the picture being uploaded (0 to 2), advanced by the upload observer.
     */
    private var uploadType = 0
    val REQUEST_CODE_SELECT = 100    //添加图片的请求码
    private var maxSelectNum = 3 //允许选择图片最大数
    /**
     * Server URLs returned by uploads, in upload order.
     */
    private val imgs = ArrayList<String>();
    /**
     * Local paths of the grid's picture tiles, rebuilt on each upload result to know how many URLs
     * are expected.
     */
    val imgs2 = ArrayList<String>();
    /**
     * Kept parallel to imageListAll1 by position, so a deletion removes the same index from both.
     */
    private var tempList = ArrayList<ImageItem>()//用来保存选中的图片

    private var imageListAll1 = ArrayList<ImageItems>()
    /**
     * List handed to the adapter; after picks and deletions it refers to the same object as
     * imageListAll1.
     */
    private var imageListAll2 = ArrayList<ImageItems>()

    override fun startObserve() {
        // A null result adds no URL but still runs the count check below.
        viewModel.imgListData2.observe(this) { bean: UploadFileBean? ->
            bean?.let {
                imgs.add(it.http_image_path)
            }

            imgs2.clear()
            for (i in 0..adapter.data.size - 1) {
                if (adapter.data.get(i).type != 2) {
                    imgs2.add(adapter.data.get(i).image.path)
                }
            }
            LogUtils.e(imgs.size, imgs2.size)
            // With three pictures: after the first upload imgs has 1 and imgs2 has 3, so
            // uploadType goes 0→1 and index 1 uploads. After the second it goes 1→2. After the
            // third the sizes match and the feedback is submitted.
            if (imgs.size == imgs2.size) {
                disMiss()
                var image_url = "";
                // With no picked pictures image_url stays empty.
                if (tempList.size != 0) {
                    for (i in 0..imgs.size - 1) {
                        // Joins the URLs with commas, e.g. "a" then "b" gives "a,b".
                        image_url += (if (TextUtils.isEmpty(image_url)) "" else ",") + imgs.get(i)
                    }
                }

                viewModel.feedBack(
                    UserManager.user.uid.toString(),
                    et_content.text.toString().trim(),
                    image_url, mDataBinding.editPhone.text.toString()
                );
            } else {
                // Moves on only while a next picture exists; at uploadType 2 no further upload
                // starts.
                if (uploadType == 0) {
                    if (imageListAll1.size > 1) {
                        uploadType = 1
                        uploadFile(imageListAll1.get(1).image.path)
                    }
                } else if (uploadType == 1) {
                    if (imageListAll1.size > 2) {
                        uploadType = 2
                        uploadFile(imageListAll1.get(2).image.path)
                    }
                }

            }


        }


        viewModel.feedbackData.observe(this) {
            uploadType = 0
            showToast("提交成功");
            finish()
        }


    }

    override fun initData() {

        adapter = FBPicListAdapter()
        val manager =
            FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        sor_release_rv.layoutManager = manager
        sor_release_rv.adapter = adapter
        // The grid starts with only the add tile.
        imageListAll2.add(ImageItems(2, com.lzy.imagepicker.bean.ImageItem()))
        adapter.setNewData(imageListAll2)

        adapter.setOnItemClickListener { adapter, view, position ->
            var dataBean = adapter.data[position] as ImageItems
            when (dataBean.type) {
                2 -> {
                    // Limit is maxSelectNum minus the tiles other than the add tile, capped at 3;
                    // with an empty grid (size 1) that gives 3.
                    var need_select_num = maxSelectNum - (adapter.data.size - 1)
                    if (need_select_num > 3) {
                        need_select_num = 3
                    }
                    // The picker opens only if both camera and storage permissions are granted.
                    RxPermissions(this).request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                        .subscribe { granted ->
                            if (granted) {
                                ImagePicker.getInstance()
                                    .setSelectLimit(need_select_num)
                                ImagePicker.getInstance()
                                    .setMultiMode(true)
                                ImagePicker.getInstance()
                                    .setCrop(false)
                                val intent =
                                    Intent(this, ImageGridActivity::class.java)
                                startActivityForResult(
                                    intent,
                                    REQUEST_CODE_SELECT
                                )

                            }
                        }
                }
            }
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_del) {

                tempList.removeAt(position)

                imageListAll1.removeAt(position)
                imageListAll2 = imageListAll1
                // Three pictures have no add tile; deleting one leaves 2 (maxSelectNum - 1), so
                // the add tile is appended back. Otherwise it is still present and a refresh is
                // enough.
                if (tempList.size == maxSelectNum - 1) {
                    imageListAll2.add(ImageItems(2, com.lzy.imagepicker.bean.ImageItem()))
                    adapter.setNewData(imageListAll2)
                } else {
                    adapter.notifyDataSetChanged()
                }
            }
        }

    }

    override fun initEvent() {

        butt_ok.setOnClickListener {

            if (TextUtils.isEmpty(et_content.text.toString().trim())) {
                showToast("请填写您的反馈建议")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(edit_phone.text.toString().trim())) {
                showToast("请输入手机号"); return@setOnClickListener
            }
            // Each submit restarts the URL list and the upload chain at index 0.
            imgs.clear();
            uploadType = 0

            // Without pictures the feedback goes out directly with an empty image string.
            if (tempList.size > 0) {
                showLoading()
                uploadFile(imageListAll1.get(0).image.path)
            } else {
                viewModel.feedBack(
                    UserManager.user.uid.toString(),
                    et_content.text.toString().trim(),
                    "",
                    edit_phone.text.toString()
                );
            }
        }

    }

    private fun uploadFile(path: String) {
        val parts: MutableList<MultipartBody.Part> = ArrayList()

        // Luban compresses via get() on a background thread, and its first output file is sent as
        // a single "file[]" multipart part from the main thread.
        Thread {
            val file = try {
                Luban.with(this).load(path).get()[0]
            } catch (e: IOException) {
                LogUtils.e(e)
                runOnUiThread { disMiss() }
                return@Thread
            }
            val requestImgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val file_path = MultipartBody.Part.createFormData(
                "file[]",
                file.name,
                requestImgBody
            )
            parts.add(file_path)

            if (parts.size != 0) {
                runOnUiThread { viewModel.uploadImages2(parts) }
            }
        }.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker closed without data is ignored.
        if (data == null) {
            return
        }
        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//是否是返回的得到图片
            // Only result code 1004 for REQUEST_CODE_SELECT is handled.
            if (requestCode == REQUEST_CODE_SELECT) {
                val list = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>//获取用户选择的图片
                tempList.addAll(list)
                imageSize = tempList.size

                // Rebuilds the picture tiles from the whole of tempList, then adds the add tile.
                adapter.data.clear()

                for (item in tempList) {
                    imageListAll1.add(ImageItems(1, item))
                }
                imageListAll2 = imageListAll1
                // E.g. two pictures get the add tile appended; three get none.
                if (imageListAll2.size < maxSelectNum) {
                    imageListAll2.add(ImageItems(2, ImageItem()))
                }
                adapter.setNewData(imageListAll2)
            }
        }
    }

}
