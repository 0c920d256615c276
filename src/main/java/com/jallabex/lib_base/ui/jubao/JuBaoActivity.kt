/*
 * Collects a report, made of a type chosen from a grid, required text, a validated phone number
 * and up to three optional pictures, and sends it through the view model. Picked pictures live in
 * a list of wrapper items: type 1 is a picture and type 2 is the trailing add tile. On confirm,
 * pictures are compressed and uploaded one at a time, and each upload result starts the next. Once
 * the number of returned URLs equals the number of pictures on screen, the form is submitted, and
 * a successful submit closes the screen.
 */
package com.jallabex.lib_base.ui.jubao

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.RegexUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.jallabex.lib_base.R
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.databinding.ActivityJubaoBinding
import com.jallabex.lib_base.model.ImageItems
import com.jallabex.lib_base.util.showToast
import com.tbruyelle.rxpermissions2.RxPermissions
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import top.zibin.luban.Luban
import java.io.IOException

@Route(path = "/lib/jubao")
class JuBaoActivity : BaseDataBindingActivity<JuBaoViewModel, ActivityJubaoBinding>() {

    /**
     * Picture grid, built with the screen: initView sets its listeners before initData fills it.
     * Its data ends in a type-2 add tile whenever fewer than maxSelectNum pictures are shown.
     */
    private val adapter = JBPicAdapter()
    private lateinit var adapter_type: JBTypeAdapter

    private var imageSize = 0

    /**
     * Index of the picture being uploaded, from 0 to 2. startObserve reads it to choose which
     * picture to send next.
     */
    private var uploadType = 0

    val REQUEST_CODE_SELECT = 100

    private var maxSelectNum = 3
    val imgs2 = ArrayList<String>()

    /**
     * Server URLs for uploaded pictures, in upload order. Cleared on each confirm.
     */
    private val listStr = ArrayList<String>()
    /**
     * Raw picker results. Index i matches index i of imageListAll1, so a delete can remove the
     * same position from both.
     */
    private var tempList: ArrayList<ImageItem> = ArrayList<ImageItem>()
    private var imageListAll1: ArrayList<ImageItems> = ArrayList()
    /**
     * After a pick or delete this is assigned imageListAll1 itself, so both names share one list
     * and adding the tile changes both.
     */
    private var imageListAll2: ArrayList<ImageItems> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_jubao
    }

    override fun initView() {

        // Only the add tile opens the picker. The limit is the room left: one picture plus the
        // tile gives size 2, so 3 - 1 = 2.
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data[position].type == 2) {
                var num = 3 - (adapter.data.size - 1)
                if (num > 3) {
                    num = 3
                }
                // Camera and storage permissions are requested before the picker opens. If they
                // are refused, nothing happens.
                RxPermissions(this)
                    .request(CAMERA, WRITE_EXTERNAL_STORAGE)
                    .subscribe { granted ->
                        if (granted) {
                            val imagePicker = ImagePicker.getInstance()
                            imagePicker.selectLimit = num
                            imagePicker.isMultiMode = true
                            imagePicker.isCrop = false
                            val intent = Intent(this, ImageGridActivity::class.java)
                            startActivityForResult(intent, REQUEST_CODE_SELECT)
                        }
                    }
            }
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_del -> {
                    // Pictures come before the tile, so the clicked position points to the same
                    // picture in both lists.
                    tempList.removeAt(position)
                    imageListAll1.removeAt(position)
                    imageListAll2 = imageListAll1
                    // A size of maxSelectNum - 1 means the list was full and had no tile. With
                    // three pictures, deleting one leaves two, so the tile is added back.
                    if (tempList.size == (maxSelectNum - 1)) {
                        imageListAll2.add(ImageItems(2, ImageItem()))
                        adapter.setNewData(imageListAll2)
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun uploadFile(path: String) {
        val listFiles: MutableList<MultipartBody.Part> = ArrayList()
        // get() compresses synchronously on a background thread, and the first output file is
        // sent as a single "file[]" part.
        Thread {
            try {
                val file = Luban.with(this).load(path).get()[0]
                runOnUiThread {
                    val requestFile: RequestBody =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file)
                    listFiles.add(
                        MultipartBody.Part.createFormData(
                            "file[]",
                            file.name,
                            requestFile
                        )
                    )
                    if (listFiles.size != 0) {
                        showLoading()
                        viewModel.uploadImages2(listFiles)
                    }
                }
            } catch (e: IOException) {
                runOnUiThread {
                    disMiss()
                    showToast("图片上传失败")
                }
            }
        }.start()
    }

    private fun setFaBu(urls: List<String>?) {


        // A pos of -1 means no report type has been tapped.
        if (adapter_type.pos == -1) {
            showToast("请选择举报类型")
            return
        }

        val json_arr = HashMap<String, String>()

        if (!TextUtils.isEmpty(mDataBinding.sorEt.text.toString())) {
            json_arr.put("content", mDataBinding.sorEt.text.toString())
        }

        // Both to_uid and module_id take the "uid" extra. The "type" extra fills module.
        json_arr["to_uid"] = intent.getStringExtra("uid").toString()
        json_arr["module"] = intent.getStringExtra("type").toString()
        json_arr["module_id"] = intent.getStringExtra("uid").toString()
        // The mobile field comes from the validated editPhone input.
        json_arr["mobile"] = mDataBinding.editPhone.text.toString().trim()

        // URLs are joined with commas, so ["a", "b"] gives "a,b". The image key is sent only when
        // pictures were picked.
        if (tempList.size != 0) {
            var json_arr1 = ""
            if (urls != null) {
                for (i in 0..urls.size - 1) {
                    json_arr1 += (if (TextUtils.isEmpty(json_arr1)) "" else ",") + urls.get(i)
                }
            }
            json_arr.put("image", json_arr1)
        }

        if (viewModel.juBaoBeans.value != null) {
            // The type id is read from the loaded type list at the tapped grid position.
            json_arr.put("type_id", viewModel.juBaoBeans.value!!.get(adapter_type.pos).id)
        }

        viewModel.publish_zone(json_arr)
    }

    override fun initData() {

        /**
         *图片
         */
        // Both grids use three columns.
        val manager1 = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        mDataBinding.sorReleaseRv!!.setLayoutManager(manager1)
        mDataBinding.sorReleaseRv!!.setAdapter(adapter)


        // Seeds the picture grid with the add tile alone, on a list that stays separate from
        // imageListAll1 until the first pick.
        imageListAll2.add(ImageItems(2, ImageItem()))
        adapter.setNewData(imageListAll2)


        /**
         *类型
         */
        adapter_type = JBTypeAdapter()
        val manager2 = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        mDataBinding.recyclerView!!.setLayoutManager(manager2)
        mDataBinding.recyclerView!!.setAdapter(adapter_type)


        adapter_type.setOnItemClickListener { adapter, view, position ->
            adapter_type.setPos(position)
            adapter_type.notifyDataSetChanged()
        }
        // Loads the report types, which reach the type grid through juBaoBeans.
        viewModel.report_list()
    }

    override fun initEvent() {
        mDataBinding.rightConfirm.setOnClickListener { view: View? ->
            val beizhu = mDataBinding.sorEt.text.toString()
            if (TextUtils.isEmpty(beizhu.trim())) {
                showToast("请填写举报内容")
                return@setOnClickListener
            }

            val phone = mDataBinding.editPhone.text.toString()
            if (TextUtils.isEmpty(phone.trim())) {
                showToast("请输入手机号")
                return@setOnClickListener
            }
            if (!RegexUtils.isMobileExact(mDataBinding.editPhone.text.toString().trim())) {
                showToast("请输入正确手机号")
                return@setOnClickListener
            }

            // Resets the upload chain so it starts again from picture 0.
            listStr.clear()
            uploadType = 0
            // The shared list also holds the tile, so a size of 1 or less means no pictures were
            // picked.
            if (imageListAll1.size <= 1) {
                setFaBu(null)
                return@setOnClickListener
            } else {
                uploadFile(imageListAll1.get(0).image.path)
            }
        }
    }

    override fun startObserve() {
        viewModel.imgListData2.observe(this, {
            if (it != null) {
                listStr.add(it.http_image_path)
            }

            imgs2.clear()
            // Counts the pictures on screen, skipping the type-2 tile.
            for (i in 0..adapter.data.size - 1) {
                if (adapter.data.get(i).type != 2) {
                    imgs2.add(adapter.data.get(i).image.path)
                }
            }

            // With three pictures: the first result (1 vs 3) uploads picture 1, the second (2 vs
            // 3) uploads picture 2, and the third (3 vs 3) submits.
            if (listStr.size == imgs2.size) {
                disMiss()
                setFaBu(listStr)
            } else {
                when (uploadType) {
                    0 -> {
                        if (imageListAll1.size <= 1) {
                            return@observe
                        }
                        uploadType = 1
                        uploadFile(imageListAll1.get(1).image.path)
                    }

                    1 -> {
                        if (imageListAll1.size <= 2) {
                            return@observe
                        }
                        uploadType = 2
                        uploadFile(imageListAll1.get(2).image.path)
                    }
                }
            }
        })
        // Any value on publishZone is treated as success.
        viewModel.publishZone.observe(this, {
            showToast("举报成功")
            finish()
        })
        viewModel.juBaoBeans.observe(this, Observer {
            adapter_type.setNewData(it)
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker returns no intent, so nothing changes.
        if (data == null)
            return
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (requestCode == REQUEST_CODE_SELECT) {
                // New picks are added after earlier ones, and the display list is rebuilt as
                // type-1 items.
                tempList.addAll(
                    data
                        .getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                )
                imageSize = tempList!!.size
                adapter.data.clear()
                for (i in 0..(tempList!!.size - 1)) {
                    imageListAll1.add(ImageItems(1, tempList!![i]))
                }
                imageListAll2 = imageListAll1
                // The add tile stays only while fewer than maxSelectNum pictures are shown.
                if (imageListAll2.size < maxSelectNum) {
                    val imageItem = ImageItem()
                    imageListAll2.add(ImageItems(2, imageItem))
                }
                adapter.setNewData(imageListAll2)
            }
        }
    }
}
