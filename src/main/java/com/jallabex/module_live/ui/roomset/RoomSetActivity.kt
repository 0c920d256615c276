/*
 * Lets the user edit an existing room's name, intro, category, background, password and cover
 * image, starting from an EnterRoomInfo passed in the launching intent. initData fills the text
 * fields and asks the view model for categories and backgrounds. The observers in startObserve
 * then build the category tag list and the background grid, with the room's current choices
 * preselected. Saving reads the form directly: with no new cover picked it sends the edit at once,
 * otherwise it uploads the picked file first and the imgListData2 observer sends the edit with the
 * uploaded image path. Any editRoom emission posts an EventBus event and leaves through
 * backToRoom.
 */
package com.jallabex.module_live.ui.roomset

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.baoyz.actionsheet.ActionSheet
import com.bumptech.glide.Glide
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.makeramen.roundedimageview.RoundedImageView
import com.jallabex.lib_base.Const
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.model.CategorRoomBean
import com.jallabex.lib_base.model.EnterRoomInfo
import com.jallabex.lib_base.model.FirstEvent
import com.jallabex.lib_base.util.showToast
import com.jallabex.module_live.R
import com.jallabex.module_live.adapter.RoomImgyAdapter
import com.jallabex.module_live.databinding.ActivityRoomSettingBinding
import com.jallabex.module_live.ui.ls.LSFilterActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import java.io.File

@Route(path = "/live/RoomSet")
class RoomSetActivity : BaseDataBindingActivity<RoomSetViewModel, ActivityRoomSettingBinding>() {

    /**
     * Read by the category and background observers and by both save paths, so it has to be
     * assigned in initData before any of them runs.
     */
    lateinit var mEnterRoom: EnterRoomInfo
    private var roomImgyAdapter: RoomImgyAdapter? = null
    /**
     * Holds the last list delivered by roomCategories; the flow layout's selected positions are
     * indexes into this list, which is how a selected tag becomes a cate_id.
     */
    lateinit var categorRoomBeans: ArrayList<CategorRoomBean>
    /**
     * Shared by both picker launches in showImgPop and checked again in onActivityResult.
     */
    val REQUEST_CODE_SELECT = 100
    /**
     * Filled by onActivityResult; only the first item is used as the new cover, and an empty list
     * means save keeps the existing room_cover.
     */
    private val selImageList = java.util.ArrayList<ImageItem>()
    private var imgString = ""

    /**
     * Back presses go through backToRoom like the toolbar back button; returning true consumes the
     * event so super is not called for it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            backToRoom()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun startObserve() {

        viewModel.roomCategories.observe(this) { datas ->
            categorRoomBeans = datas
            mDataBinding.flowlayout.adapter = object : TagAdapter<CategorRoomBean>(datas) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    t: CategorRoomBean
                ): View {
                    val tv = LayoutInflater.from(this@RoomSetActivity).inflate(
                        R.layout.item_tag_room_type,
                        mDataBinding.flowlayout, false
                    ) as TextView
                    tv.text = t.category_name
                    return tv
                }
            }
            // Selection in the tag layout is by position, so index counts positions until the item
            // whose cate_id matches the room's current category is found; with no match nothing is
            // preselected.
            var index = 0
            for (item in datas) {
                if (mEnterRoom.cate_id == item.cate_id) {
                    mDataBinding.flowlayout.adapter.setSelectedList(index)
                    break
                }
                index++
            }
        }

        viewModel.roomBgBean.observe(this) { roombg ->
            val room_background_id = mEnterRoom.room_background_id
            // Sets isSlect on exactly the backgrounds whose bid equals the room's current
            // background and clears it on all others before the list reaches the adapter.
            for (item in roombg) {
                item.isSlect = (item.bid == room_background_id)
            }

            with(roomImgyAdapter!!) {
                setNewData(roombg)
            }
        }

        // Fires when an upload started by uploadFile returns; it re-reads and re-checks the form
        // at that moment, then builds the same map as the direct save but with room_cover set to
        // the uploaded http_image_path.
        viewModel.imgListData2.observe(this){ imgData ->
            if (imgData==null){
                return@observe
            }
            var room_name = mDataBinding.edtLoginName.text.toString()
            if (TextUtils.isEmpty(room_name.trim())) {
                showToast("房间名称不能为空")
                return@observe
            }
            var room_gonggao = mDataBinding.etGonggao.text.toString()
            var room_gonggao_s = room_gonggao.trim()
            if (TextUtils.isEmpty(room_gonggao_s)) {
                showToast("房间公告不能为空")
                return@observe
            }
            var room_background_id: String = ""
            var cate_id: String = ""
            val data = roomImgyAdapter!!.data
            // If several items are flagged the last one wins; if none is flagged,
            // room_background_id is sent as an empty string.
            for (item in data) {
                if (item.isSlect) {
                    room_background_id = item.bid
                }
            }
            var selectedList = mDataBinding.flowlayout.selectedList
            // The last selected position wins; with no selected tag cate_id is sent empty.
            for (item in selectedList) {
                cate_id = categorRoomBeans[item].cate_id
            }

            val map: java.util.HashMap<String, String> = java.util.HashMap<String, String>()
            map["room_name"] = mDataBinding.edtLoginName.text.toString().trim()
            map["room_intro"] = room_gonggao_s
            map["cate_id"] = cate_id
            map["room_cover"] = imgData.http_image_path
            map["room_password"] = mDataBinding.etPass.text.toString().trim()
            map["room_background_id"] = room_background_id
            map["rid"] = mEnterRoom.rid
            map["tid"] = "4"
            viewModel.user_edit_room(map)
        }

        // Every emission is treated as a finished edit, with no check of its value.
        viewModel.editRoom.observe(this) {
            EventBus.getDefault().post(FirstEvent("指定发送", Const.FANGJIANSHEZHI))
            backToRoom()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_room_setting
    }

    override fun initView() {


        roomImgyAdapter = RoomImgyAdapter()

        // Three columns per row; canScrollVertically always reports true.
        val mLayoutManager: GridLayoutManager =
            object : GridLayoutManager(this@RoomSetActivity, 3) {
                override fun canScrollVertically(): Boolean {
                    return true
                }
            }
        mDataBinding.recyclerView.layoutManager = mLayoutManager
        mDataBinding.recyclerView.adapter = roomImgyAdapter

        // Makes the background grid single-choice: every flag is cleared, then the clicked one is
        // set and the whole list is redrawn. For example, clicking position 2 of five items leaves
        // only item 2 flagged.
        roomImgyAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = roomImgyAdapter!!.data
            for (item in data) {
                item.isSlect = false
            }
            data[position].isSlect = true
            roomImgyAdapter!!.notifyDataSetChanged()
        }
    }

    override fun initData() {

        // imgString takes the current cover here, while both save paths read the cover from
        // mEnterRoom or the upload result.
        mEnterRoom = intent.getSerializableExtra("enterRoom") as EnterRoomInfo
        mDataBinding.edtLoginName.setText(mEnterRoom.room_name)
        mDataBinding.etGonggao.setText(mEnterRoom.room_intro)
        imgString = mEnterRoom.room_cover

        // These requests feed the roomCategories and roomBgBean observers set up in startObserve.
        viewModel.loadRoomCategories()
        viewModel.get_room_background_list()

    }

    override fun initEvent() {


        // Opens LSFilterActivity for this room by passing its rid.
        findViewById<TextView>(R.id.tvCX).setOnClickListener {
            val intent = Intent(this@RoomSetActivity, LSFilterActivity::class.java)
            intent.putExtra("rid",mEnterRoom.rid)
            startActivity(intent)
        }

        mDataBinding.ivBaseBack2.setOnClickListener {
            backToRoom()
        }

        mDataBinding.headImage.setOnClickListener {
            showImgPop()
        }

        // Validation runs in order: trimmed name first, then trimmed intro, each stopping with a
        // toast when empty, before the chosen background and category are collected.
        mDataBinding.tvBaocun.setOnClickListener {
            var room_name = mDataBinding.edtLoginName.text.toString()
            if (TextUtils.isEmpty(room_name.trim())) {
                showToast("房间名称不能为空")
                return@setOnClickListener
            }
            var room_gonggao = mDataBinding.etGonggao.text.toString()
            var room_gonggao_s = room_gonggao.trim()
            if (TextUtils.isEmpty(room_gonggao_s)) {
                showToast("房间公告不能为空")
                return@setOnClickListener
            }
            var room_background_id: String = ""
            var cate_id: String = ""
            val data = roomImgyAdapter!!.data
            for (item in data) {
                if (item.isSlect) {
                    room_background_id = item.bid
                }
            }
            var selectedList = mDataBinding.flowlayout.selectedList
            for (item in selectedList) {
                cate_id = categorRoomBeans[item].cate_id
            }
            // No picked image means the old cover is resent and the edit goes out now; otherwise
            // the edit is deferred until the upload result reaches imgListData2.
            if (selImageList.size == 0) {
                val map: java.util.HashMap<String, String> = java.util.HashMap<String, String>()
                map["room_name"] = mDataBinding.edtLoginName.text.toString().trim()
                map["room_intro"] = room_gonggao_s
                map["cate_id"] = cate_id
                map["room_cover"] = mEnterRoom.room_cover
                map["room_background_id"] = room_background_id
                map["room_password"] = mDataBinding.etPass.text.toString().trim()
                map["rid"] = mEnterRoom.rid
                map["tid"] = "4"
                viewModel.user_edit_room(map)
            } else {
                val pic = selImageList[0].path
                uploadFile(pic)
            }


        }
    }


    /**
     * Wraps the picked file as one multipart part under the form name "file[]" and hands it to
     * uploadImages2. With a null or empty path no part is built and no request is made.
     */
    private fun uploadFile(
        iv_img: String?
    ){
        var headBuilder = ArrayList<MultipartBody.Part>()
        var headTypeBuilder = ArrayList<Int>()
        if (!TextUtils.isEmpty(iv_img)) {
            val file: File = File(iv_img!!)
            val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            headBuilder.add(
                MultipartBody.Part.createFormData(
                    "file[]",
                    file.getName(), body
                )
            )
            headTypeBuilder.add(1)
        }

        if (headBuilder.size != 0) {
            viewModel.uploadImages2(headBuilder)
        }
    }


    private fun showImgPop() {
        ActionSheet.createBuilder(this, supportFragmentManager)
            .setCancelButtonTitle("取消")
            .setOtherButtonTitles("拍照", "从手机选择")
            .setCancelableOnTouchOutside(true)
            .setListener(object : ActionSheet.ActionSheetListener {
                override fun onDismiss(actionSheet: ActionSheet, isCancel: Boolean) {}
                // Permissions are requested on every tap and nothing happens when they are denied.
                // Index 0 opens the picker with the TAKE extra set; index 1 opens it limited to
                // one image in single mode.
                override fun onOtherButtonClick(actionSheet: ActionSheet, index: Int) {
                    val rxPermission = RxPermissions(this@RoomSetActivity)
                    rxPermission.request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                        .subscribe { aBoolean ->
                            if (aBoolean) {
                                when (index) {
                                    0 -> {
                                        val intent = Intent(
                                            this@RoomSetActivity,
                                            ImageGridActivity::class.java
                                        )
                                        intent.putExtra("TAKE", true)
                                        startActivityForResult(intent, REQUEST_CODE_SELECT)
                                    }
                                    1 -> {
                                        // These settings go on the ImagePicker singleton in this
                                        // branch only, so the TAKE branch uses whatever values it
                                        // already holds.
                                        ImagePicker.getInstance().selectLimit = 1
                                        ImagePicker.getInstance().isMultiMode = false
                                        startActivityForResult(
                                            Intent(
                                                this@RoomSetActivity,
                                                ImageGridActivity::class.java
                                            ), REQUEST_CODE_SELECT
                                        )
                                    }
                                }
                            }
                        }
                }
            })
            .show()
    }
    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without an Intent is ignored, so selImageList and the preview keep their
        // earlier state.
        if (data == null) return
        // Only result code 1004 for REQUEST_CODE_SELECT is accepted. The new result replaces the
        // previous selection entirely, and the first image is previewed in the head image view.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == REQUEST_CODE_SELECT) {
            val images =
                data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
            selImageList.clear()
            selImageList.addAll(images)
            if (selImageList.size > 0)
                Glide.with(this).load(selImageList[0].path)
                    .into(findViewById<RoundedImageView>(R.id.head_image))
        }
    }
}
