/*
 * Shows a user's profile page for the user id passed in the "from_id" intent extra, and lets the
 * viewer follow, chat, blacklist, report, play the voice intro, open rooms and manage their own
 * album. initData asks the view model for the profile and the user's dynamics, and the LiveData
 * observers in startObserve draw the header, gift row, gift list, album grid and dynamic list from
 * the results. Clicks wired in initEvent send requests back through the view model, whose result
 * LiveData the same observers use to refresh the views. initView creates userDynamicAdapter and
 * myPicListAdapter, so it must run before initEvent, which attaches listeners to them. Album
 * uploads go from the picker result to uploadImages, then through imgListData to add_user_albums,
 * and end in a full reload through initData.
 */
package com.jallabex.guaimeng.module_my.homepage

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lzx.starrysky.OnPlayProgressListener
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.manager.PlaybackStage
import com.lzx.starrysky.utils.md5
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.makeramen.roundedimageview.RoundedImageView
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityUserHomepageBinding
import com.jallabex.guaimeng.module_my.adapter.HomePageGiftAdapter
import com.jallabex.guaimeng.module_my.adapter.MyPicListAdapter
import com.jallabex.guaimeng.module_my.model.UserAlbumsList
import com.jallabex.guaimeng.view.pic.FullScreenUtil2
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.util.ClickUtil
import com.jallabex.lib_base.util.showToast
import com.jallabex.lib_base.view.ShapeTextView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Many views are looked up by id with findViewById on each use, while a few are reached through
 * mDataBinding; both refer to the same inflated activity_user_homepage layout.
 */
@Route(path = "/my/homepage")
class UserHomePageActivity : BaseDataBindingActivity<UserHomePageViewModel, ActivityUserHomepageBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_user_homepage
    /**
     * Created in initView; the follow, praise and dynamic-list observers and the click listeners
     * in initEvent all dereference it.
     */
    lateinit var userDynamicAdapter: UserDynamicAdapter
    // Built here: nothing in initView creates it, and the profile observer fills it.
    var homePageGiftAdapter = HomePageGiftAdapter()
    /**
     * Tab titles and their entities are filled once in initView; running initView again would
     * append a second set of tabs.
     */
    private val titleRes = ArrayList<String>()
    private val dataTab = ArrayList<CustomTabEntity>()

    /**
     * Room ids copied from the latest userData; they stay "0" until the profile arrives, and the
     * room clicks pass them unchanged to enterRoom.
     */
    private var user_room_rid = "0"
    private var user_room_rid2 = "0"

    override fun startObserve() {
        // Marks every dynamic written by the emitted uid as unfollowed, comparing ids as strings,
        // and redraws only those rows with the "follow" payload; an empty list gives the empty
        // range 0..-1, so nothing runs.
        viewModel.cancelFollowData.observe(this) {
            val select = userDynamicAdapter.data.size - 1
            for (i in 0..select) {
                if(userDynamicAdapter.data[i].uid.toString() == it){
                    userDynamicAdapter.data[i].set_follow(0)
                    userDynamicAdapter.notifyItemChanged(i,"follow")
                }
            }
        }
        viewModel.followData.observe(this) {
            val select = userDynamicAdapter.data.size - 1
            for (i in 0..select) {
                if(userDynamicAdapter.data[i].uid.toString() == it){
                    userDynamicAdapter.data[i].set_follow(1)
                    userDynamicAdapter.notifyItemChanged(i,"follow")
                }
            }
        }
        // The payload depends on viewModel.type: 1 redraws the row at selPos as "like", 2 as
        // "unlike", and any other value or a null selPos redraws nothing.
        viewModel.praiseAZone.observe(this){
            if(viewModel.type.value == 1){
                viewModel.selPos.value ?.let {
                    userDynamicAdapter.notifyItemChanged(it,"like")
                }
            }else if(viewModel.type.value == 2){
                viewModel.selPos.value ?.let {
                    userDynamicAdapter.notifyItemChanged(it,"unlike")
                }
            }
        }
        // An empty result only swaps in the placeholder and hides the list; it is never passed to
        // the adapter, so the old rows stay in it while hidden.
        viewModel.dynamicList.observe(this) {
            if (it.isEmpty()) {
                findViewById<LinearLayout>(R.id.ll_nodata5).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rv_dt).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.ll_nodata5).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rv_dt).visibility = View.VISIBLE
                userDynamicAdapter.setNewData(it)
            }
        }

        viewModel.userData.observe(this) {
            mDataBinding.setVariable(3, it)
            // Only "2" marks the follow button selected, and that flag decides at the click
            // whether to follow or unfollow; "1" gets the icon and the accent color, while every
            // other value gets the grey followed style.
            findViewById<LinearLayout>(R.id.iv_follow).isSelected = it.is_follow() == "2"
            findViewById<ImageView>(R.id.iv_follow_ic).visibility = if(it.is_follow() == "1") View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tv_follow).text = if(it.is_follow() == "1") "关注" else "已关注"
            if(it.is_follow() == "1") findViewById<TextView>(R.id.tv_follow).setTextColor(resources.getColor(R.color.colorAccent2)) else findViewById<TextView>(R.id.tv_follow).setTextColor(resources.getColor(R.color.color999999))

            Glide.with(this).load(it.head_pic_border_img).into(mDataBinding.ivHeadFrame)

            loadImage(findViewById<RoundedImageView>(R.id.v_img), it.head_pic, R.mipmap.ic_launcher_app)
            loadImage(findViewById<ImageView>(R.id.v_top_bg), it.image_photo, R.mipmap.ic_launcher_app)
            loadImage(findViewById<ImageView>(R.id.iv_gongxian), it.user_charm_contribution_info.contribution_level_image, R.mipmap.no_tu)
            loadImage(findViewById<ImageView>(R.id.iv_meili), it.user_charm_contribution_info.charm_level_image, R.mipmap.no_tu)
            // An empty nobilitys_img hides the badge but the load below still runs.
            findViewById<ImageView>(R.id.iv_juewei).visibility= if(it.nobilitys_img.length > 0) View.VISIBLE else View.GONE
            loadImage(findViewById<ImageView>(R.id.iv_juewei), it.nobilitys_img, R.mipmap.no_tu)
            if (it.sex=="1"){ findViewById<ImageView>(R.id.iv_sex).setImageResource(R.mipmap.sex_man) } else { findViewById<ImageView>(R.id.iv_sex).setImageResource(R.mipmap.sex_woman)}

            // Cached for the ll_audio click listener, which plays record only while record_time is
            // above zero.
            record = it.record
            record_time = it.record_time
            if(record_time > 0){
                findViewById<LinearLayout>(R.id.ll_audio).visibility = View.VISIBLE
            }else{
                findViewById<LinearLayout>(R.id.ll_audio).visibility = View.GONE
            }
            findViewById<TextView>(R.id.tv_voice).text = "${record_time}s"
            if(it.is_real() == 2) findViewById<TextView>(R.id.tv_real_state).text = "未实名认证" else findViewById<TextView>(R.id.tv_real_state).text = "已实名认证"
            findViewById<TextView>(R.id.tv_city).text = it.city
            findViewById<TextView>(R.id.tv_constellation).text = it.constellation

            // The visitor room block is hidden when the visitor rid is "0", so a tap can reach
            // enterRoom only with a non-zero user_room_rid2.
            findViewById<FrameLayout>(R.id.fl_room2).visibility = if(it.user_room_visitor.rid == "0") View.GONE else View.VISIBLE
            user_room_rid = it.user_room_rid
            user_room_rid2 = it.user_room_visitor.rid
            findViewById<TextView>(R.id.tv_room_name_2).text = "正在" + it.user_room_visitor.room_name

            // Only the first three gift images go to the top row: with 5 received gifts the row
            // shows 3 thumbnails while tv_gift_num shows receive_gift_count.
            val arrayList = ArrayList<String>()
            for (i in 0..it.receive_gift_list.size - 1) {
                arrayList.add(it.receive_gift_list[i].base_image)
            }
            if (arrayList.size > 3) {
                userGiftAdapter.setNewData(arrayList.subList(0, 3))
            } else {
                userGiftAdapter.setNewData(arrayList)
            }
            findViewById<TextView>(R.id.tv_gift_num).text = "${it.receive_gift_count}"
            // The bottom action bar is hidden on one's own page, again comparing the uids as
            // strings.
            if(it.uid == UserManager.user.uid.toString()){
                findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
            }else{
                findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
            }
            // is_black 2 shows the add icon; the same value makes the blacklist click send
            // add_blacklist, and anything else sends remove_blacklist.
            if(it.is_black() == 2){
                mDataBinding.ivAddBlack.setImageResource(R.mipmap.black_add)
            }else{
                mDataBinding.ivAddBlack.setImageResource(R.mipmap.black_add2)
            }

            // The full gift list goes to homePageGiftAdapter, unlike the three-item cap above.
            homePageGiftAdapter.setNewData(it.receive_gift_list)
            if (it.receive_gift_list.size==0){ findViewById<LinearLayout>(R.id.ll_nodata3).visibility = View.VISIBLE}

            //自己的主页且未满8张时，末尾追加一个添加图片项
            if(it.user_albums_list.size < 8 && showDel()){
                // The placeholder is marked by type 2, which the grid click checks on the last
                // item; it is appended to the profile's own list, so with 5 photos the grid gets 6
                // items and with 8 it gets none.
                val newData = UserAlbumsList()
                newData.type = 2
                it.user_albums_list.add(newData)
            }
            myPicListAdapter.setNewData(it.user_albums_list)
            if (it.user_albums_list.size==0){ findViewById<LinearLayout>(R.id.ll_nodata4).visibility = View.VISIBLE}
        }
        // A second observer on the same LiveData; both run on each emission, the first updating
        // dynamic rows and this one the header follow button.
        viewModel.cancelFollowData.observe(this) {
            findViewById<LinearLayout>(R.id.iv_follow).isSelected = false
            findViewById<TextView>(R.id.tv_follow).text = "关注"
            findViewById<ImageView>(R.id.iv_follow_ic).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_follow).setTextColor(resources.getColor(R.color.colorAccent2))
        }
        viewModel.followData.observe(this) {
            findViewById<LinearLayout>(R.id.iv_follow).isSelected = true
            findViewById<TextView>(R.id.tv_follow).text = "已关注"
            findViewById<ImageView>(R.id.iv_follow_ic).visibility = View.GONE
            findViewById<TextView>(R.id.tv_follow).setTextColor(resources.getColor(R.color.color999999))
        }
        // Joins the uploaded paths with commas before saving them to the album, for example
        // ["a","b"] gives "a,b"; an empty list sends an empty string.
        viewModel.imgListData.observe(this) {
            var paths = ""
            for (item in it) {
                if(paths.isEmpty()){
                    paths = item
                }else{
                    paths = "$paths,$item"
                }
            }
            viewModel.add_user_albums(paths)
        }
        // Deleting or adding album photos reloads the whole profile and dynamic list, so the grid
        // is rebuilt with a fresh add placeholder.
        viewModel.delImgData.observe(this) {
            initData()
        }
        viewModel.addImgData.observe(this) {
            initData()
        }
        // Setting is_black to 1 on the cached profile makes the next blacklist click take the
        // remove branch; the same from_id is then added to the IM SDK blacklist with no result
        // callback.
        viewModel.addBlack.observe(this){
            mDataBinding.ivAddBlack.setImageResource(R.mipmap.black_add2)
            viewModel.userData.value ?.set_black(1)
            V2TIMManager.getFriendshipManager().addToBlackList(arrayListOf(intent.getStringExtra("from_id")),null)
        }
        viewModel.removeBlackData.observe(this){
            mDataBinding.ivAddBlack.setImageResource(R.mipmap.black_add)
            viewModel.userData.value ?.set_black(2)
            V2TIMManager.getFriendshipManager().deleteFromBlackList(arrayListOf(intent.getStringExtra("from_id")),null)
        }
    }
    /**
     * When the page was opened with the "room" tag, the back key goes through backToRoom and is
     * consumed; otherwise default handling finishes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if(intent.getStringExtra("tags") == "room"){
                backToRoom()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * True only when the from_id extra equals the logged-in uid; a missing extra gives false. It
     * decides whether the album shows delete buttons and the add placeholder.
     */
    fun showDel(): Boolean {
        val from_id = intent.getStringExtra("from_id") ?: return false
        return from_id.toString() == UserManager.user.uid.toString()
    }

    override fun initView() {

        // userGiftAdapter is built at field declaration, so it already exists here, unlike the
        // lateinit adapters created below.
        mDataBinding.rvGift.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false)
        mDataBinding.rvGift.adapter = userGiftAdapter

        userDynamicAdapter = UserDynamicAdapter(this)
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_dt).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rv_dt).adapter = userDynamicAdapter

        titleRes.add("资料")
        titleRes.add("礼物")
        titleRes.add("动态")
        // One icon-less tab per title; each entity keeps its own index, so titles map to tabs in
        // order.
        for (index in 0..titleRes.size-1){
            val mc = object : CustomTabEntity {
                override fun getTabTitle(): String? = titleRes[index]
                override fun getTabSelectedIcon(): Int = 0
                override fun getTabUnselectedIcon(): Int = 0
            }
            dataTab.add(mc)
        }
        findViewById<CommonTabLayout>(R.id.tab_layout).setTabData(dataTab)

        mDataBinding.setVariable(9,viewModel)
        // showDel() is read once here, so the adapter's delete mode is fixed for the activity's
        // lifetime.
        myPicListAdapter = MyPicListAdapter(showDel())
        findViewById<RecyclerView>(R.id.rv_pic).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rv_pic).adapter = myPicListAdapter
        // Deletion sends the aid of the tapped photo; the grid refreshes only after delImgData
        // triggers initData.
        myPicListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.iv_del ->{
                    viewModel.delImg(myPicListAdapter.data[position].aid)
                }
            }
        }
        // A tap counts as "add" only on the last item when it is the type 2 placeholder; every
        // other tap opens the viewer.
        myPicListAdapter.setOnItemClickListener { adapter, view, pos ->
            if(pos == (myPicListAdapter.data.size-1) && myPicListAdapter.data[myPicListAdapter.data.size-1].type == 2){
                // Free slots out of 8, capped at 3 per pick: 5 photos plus placeholder gives 6
                // items and 3, 7 photos gives 1, 2 photos gives 6 capped to 3.
                var select = 8 - (myPicListAdapter.data.size - 1)
                if(select > 3) select = 3
                // The picker opens only when RxPermissions reports that both camera and storage
                // were granted; a denial does nothing.
                RxPermissions(this@UserHomePageActivity).request(
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe { granted ->
                    if (granted) {
                        ImagePicker.getInstance().setSelectLimit(select)
                        ImagePicker.getInstance().setMultiMode(true) //多选
                        ImagePicker.getInstance().setCrop(false) //不裁剪
                        startActivityForResult(Intent(this, ImageGridActivity::class.java), REQUEST_CODE_SELECT)
                    }
                }
            }else{
                val items = if(myPicListAdapter.data[myPicListAdapter.data.size-1].type != 2) myPicListAdapter.data.subList(0,myPicListAdapter.data.size) else myPicListAdapter.data.subList(0,myPicListAdapter.data.size-1)
                // The viewer opens at the tapped position over the grid's photos, without the
                // trailing add placeholder.
                FullScreenUtil2.showFullScreenDialog(this, pos, items )
            }
        }
    }

    /**
     * Without a from_id extra nothing is requested; otherwise the profile and dynamic list are
     * both fetched, and own-page checks hide the bottom bar and the report button.
     */
    override fun initData() {
        val from_id = intent.getStringExtra("from_id")
        if(from_id != null){
            viewModel.loadData(from_id.toString())
            viewModel.get_user_zone_list(getMap(from_id.toString()))
            if(from_id == UserManager.user.uid.toString()){
                findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
                findViewById<ShapeTextView>(R.id.tv_jubao).visibility = View.GONE
            }else{
                findViewById<ImageView>(R.id.iv_add_black).visibility = View.VISIBLE
                findViewById<ShapeTextView>(R.id.tv_jubao).visibility = View.VISIBLE
            }
        }
    }

    private var record = ""
    private var playerTag = ""
    private var record_time = 0

    /**
     * set carries 1 to praise and 2 to undo, as chosen by the dianzan click below.
     */
    private fun praise_zone(zid:String,pos:Int,set:Int){
        viewModel.praise_zone(zid, pos, set)
    }

    override fun initEvent() {
        // Copies whatever text the iddddddd view shows at tap time.
        findViewById<TextView>(R.id.tvFuZhi).setOnClickListener {
            copyStr(findViewById<TextView>(R.id.iddddddd).text.toString())
        }
        findViewById<FrameLayout>(R.id.user_gift_wall).setOnClickListener {
            val intent = Intent(this@UserHomePageActivity, UserGiftWallActivity::class.java)
            intent.putExtra("uid", viewModel.userData.value?.uid)
            ActivityUtils.startActivity(intent)
        }
        userGiftAdapter.setOnItemClickListener { _, view, position ->
            val intent = Intent(this@UserHomePageActivity, UserGiftWallActivity::class.java)
            intent.putExtra("uid", viewModel.userData.value?.uid)
            ActivityUtils.startActivity(intent)
        }
        // Does nothing while record_time is 0. Each tap starts the URL and registers a stage
        // listener keyed by the URL's md5.
        findViewById<LinearLayout>(R.id.ll_audio).setOnClickListener {
            if(record_time > 0){
                StarrySky.with().playMusicByUrl(record)
                playerTag = record.md5()
                StarrySky.with().addPlayerEventListener( object : OnPlayerEventListener {
                    override fun onPlaybackStageChange(stage: PlaybackStage) {
                        // On the stage value checked here the label is reset to the full length
                        // and playback is stopped.
                        if (stage.stage == "IDEA") {
                            findViewById<TextView>(R.id.tv_voice).text = "${record_time}s"
                            StarrySky.with().stopMusic()
                        }
                    }
                },record.md5())
                StarrySky.with().setOnPlayProgressListener(object : OnPlayProgressListener {
                    override fun onPlayProgress(currPos: Long, duration: Long) {
                        // Remaining whole seconds, each value truncated before subtracting:
                        // duration 15000 and currPos 4200 give 15 - 4 = 11s.
                        val s = (duration / 1000) - (currPos / 1000)
                        findViewById<TextView>(R.id.tv_voice).text = "${s}s"
                    }
                })
            }
        }
        userDynamicAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.dianzan -> {
                    val zid = userDynamicAdapter.data[position].zid
                    // An item already praised (is_praise 1) sends 2, anything else sends 1.
                    if (userDynamicAdapter.data[position].is_praise() == 1){
                        praise_zone("$zid", position, 2)
                    } else {
                        praise_zone("$zid", position, 1)
                    }
                }
                R.id.dy_head_image -> {
                    // Tapping an author's avatar opens this same homepage route for that uid.
                    ARouter.getInstance().build("/my/homepage").withString("from_id",userDynamicAdapter.data[position].uid.toString()).navigation()
                }
            }
        }
        // Tapping a dynamic opens its detail page by zid.
        userDynamicAdapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/community/detail").withString("zid", userDynamicAdapter.data[position].zid.toString()).navigation()
        }

        findViewById<ImageView>(R.id.iv_add_black).setOnClickListener {

            // Without a from_id extra the blacklist click does nothing.
            intent.getStringExtra("from_id") ?:return@setOnClickListener

            // A profile that has not loaded yet gives null, which is not 2, so the click goes to
            // remove_blacklist.
            if(viewModel.userData.value ?.is_black() == 2){
                viewModel.add_blacklist(intent.getStringExtra("from_id").toString())
            }else{
                viewModel.remove_blacklist(intent.getStringExtra("from_id").toString())
            }
        }

        // Same rule as onKeyDown: the room tag returns to the room, otherwise the activity
        // finishes.
        mDataBinding.ivBaseBack2.setOnClickListener {
            if(intent.getStringExtra("tags") == "room"){
                backToRoom()
            }else{
                finish()
            }
        }
        findViewById<LinearLayout>(R.id.iv_follow).setOnClickListener {
            val from_id = intent.getStringExtra("from_id") ?: return@setOnClickListener
            // The button's selected state, kept by the userData and follow observers, chooses
            // between unfollow and follow.
            if(findViewById<LinearLayout>(R.id.iv_follow).isSelected){
                viewModel.cancelFollowData(from_id)
            }else{
                viewModel.followData(from_id)
            }
        }
        findViewById<LinearLayout>(R.id.iv_liaotian).setOnClickListener {
            // Chat opens only after the profile has loaded, as a one-to-one conversation keyed by
            // the user's uid.
            val value = viewModel.userData.value ?: return@setOnClickListener
            val conversationInfo = ConversationInfo()
            conversationInfo.isGroup = false
            conversationInfo.id = value.uid.toString()
            conversationInfo.title = value.nick_name
            conversationInfo.iconPath = value.head_pic
            TUIConversationUtils.startChatActivity(conversationInfo)
        }
        findViewById<CommonTabLayout>(R.id.tab_layout).setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                // The chosen tab index is posted to the view model; reselecting a tab does
                // nothing.
                viewModel.selectTab.postValue(position)
            }
            override fun onTabReselect(position: Int) {
            }
        })
        findViewById<ImageView>(R.id.iv_room).setOnClickListener {
            // Entering a room happens only when ClickUtil.canClick() allows it; this button uses
            // the user's own room id, the block below the visitor room id.
            if (ClickUtil.canClick()){
                viewModel.enterRoom(user_room_rid, "", this@UserHomePageActivity)
            }
        }
        findViewById<FrameLayout>(R.id.fl_room2).setOnClickListener {
            if (ClickUtil.canClick()){
                viewModel.enterRoom(user_room_rid2, "", this@UserHomePageActivity)
            }
        }

        findViewById<ShapeTextView>(R.id.tv_jubao).setOnClickListener {
            ARouter.getInstance().build("/lib/jubao").withString("uid", "${viewModel.userData.value ?.uid}").withString("type", "1").navigation()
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

    /**
     * Returns early on a null intent, and reacts only to picker results with the matching request
     * code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == REQUEST_CODE_SELECT) {
                // A missing or null item list ends the handling without uploading.
                val images =
                    data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>? ?: return
                val partArrayList = ArrayList<MultipartBody.Part>()
                for (image in images) {
                    val file = File(image.path) //根据路径创建file对象
                    //file转RequestBody对象
                    val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                    //创建MultipartBody.Part  表单中属性名为file[]
                    val part = MultipartBody.Part.createFormData("file[]", file.name, requestFile)
                    // Every picked image becomes one multipart part under the same "file[]" field,
                    // and all parts go up in a single uploadImages call.
                    partArrayList.add(part)
                }
                viewModel.uploadImages(partArrayList)
            }
        }
    }

    /**
     * Created in initView with the showDel() result; the userData observer and grid listeners need
     * it to exist.
     */
    lateinit var myPicListAdapter: MyPicListAdapter
    private var userGiftAdapter = UserGiftAdapter()

    companion object {
        // Ties the startActivityForResult call in the album grid to the check in onActivityResult.
        const val REQUEST_CODE_SELECT = 100
    }

    /**
     * Wraps from_id in the single-entry parameter map used by get_user_zone_list.
     */
    fun getMap(from_id: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["from_id"] = from_id
        return map
    }

    /**
     * Returns true and shows a toast once the clip is set; any exception is swallowed and gives
     * false with no toast.
     */
    private fun copyStr(copyStr: String): Boolean {
        var flag = false
        try {
            val cm: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("Label", copyStr)
            cm.setPrimaryClip(clip)
            showToast("复制成功")
            flag = true
        } catch (e: Exception) {}
        return flag
    }
}
