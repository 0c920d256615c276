/*
 * Hosts the app's main screen: a bottom radio group swaps five tab fragments in one container,
 * while a drawer shows the user's profile, counts and a menu list. On each resume it asks
 * MainViewModel for user info, config and, after the first resume, an auto-enter room. The
 * observers set up in startObserve push those results into the App globals, the drawer views, the
 * IM login and the update dialog. EventBus messages posted elsewhere drive logout and a floating
 * room bubble that lets the user reopen or close a running room. The activity registers with
 * EventBus in onCreate and unregisters, together with its IM listener, in onDestroy.
 */
package com.jallabex.guaimeng.module_home

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.github.gzuliyujiang.oaid.DeviceID
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.adapter.HomeRoomTypeAdapter
import com.jallabex.guaimeng.adapter.MyListAdapter
import com.jallabex.guaimeng.databinding.ActivityMainBinding
import com.jallabex.guaimeng.module_home.tab.center.CenterFragment
import com.jallabex.guaimeng.module_home.tab.dynamic.MainCommunityFragment
import com.jallabex.guaimeng.module_home.tab.home.MainHomeFragment
import com.jallabex.guaimeng.module_home.tab.my.MyFragment
import com.jallabex.guaimeng.module_home.tab.xiaoxi.MessageFragment
import com.jallabex.guaimeng.module_home.teen.AdolescentModelDialog
import com.jallabex.guaimeng.module_home.teen.TeenModeActivity
import com.jallabex.lib_base.App
import com.jallabex.lib_base.Const
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.model.ConfigBean
import com.jallabex.lib_base.model.FirstEvent
import com.jallabex.lib_base.model.Login
import com.jallabex.lib_base.model.UserBean
import com.jallabex.lib_base.util.CountDownUtils
import com.jallabex.lib_base.util.FragmentUtils
import com.jallabex.lib_base.util.SharedPreferencesUtils
import com.jallabex.lib_base.util.showToast
import com.jallabex.lib_base.view.CircularImage
import com.jallabex.lib_base.view.floatingview.FloatingMagnetView
import com.jallabex.lib_base.view.floatingview.FloatingView
import com.jallabex.lib_base.view.floatingview.MagnetViewListener
import com.jallabex.module_live.ui.room.AdminRoomActivity
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.entity.UpdateEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.system.exitProcess
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

@Route(path = "/home/mainA")
class MainActivity : BaseDataBindingActivity<MainViewModel, ActivityMainBinding>(), RadioGroup.OnCheckedChangeListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }


    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet, so
     * the first press always counts as the first of a pair.
     */
    private var exitTime: Long = 0
    /**
     * Assigned in initData; initEvent reads it, so initData must run first or lateinit access
     * throws.
     */
    private lateinit var mAdapter: MyListAdapter

    /**
     * Each tab fragment is created once with the activity and reused, so switching tabs shows the
     * same instance again instead of building a new one.
     */
    var mainFaXianFragment = MyFragment()

    //消息
    var mainMessageFragment = MessageFragment()

    //中心
    var mainCenterFragment = CenterFragment()

    //排行
    var homeFragment = MainHomeFragment()

    // 发现
    var mainCommunityFragment = MainCommunityFragment()

    /**
     * Maps each radio id to one of the field fragments and hands it to FragmentUtils for the
     * shared frameLayout_main container; ids not listed are ignored.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.radio_center -> {
                FragmentUtils.addOrShowFragmentToActivity(
                    this.supportFragmentManager,
                    mainCommunityFragment,
                    R.id.frameLayout_main
                )
            }
            R.id.radio_home -> {
                FragmentUtils.addOrShowFragmentToActivity(
                    this.supportFragmentManager,
                    mainCenterFragment,
                    R.id.frameLayout_main
                )
            }
            R.id.radio_message -> {
                FragmentUtils.addOrShowFragmentToActivity(
                    this.supportFragmentManager,
                    mainMessageFragment,
                    R.id.frameLayout_main
                )
            }
            R.id.radio_my -> FragmentUtils.addOrShowFragmentToActivity(
                this.supportFragmentManager,
                mainFaXianFragment,
                R.id.frameLayout_main
            )
            R.id.radio_rank -> {

                FragmentUtils.addOrShowFragmentToActivity(
                    this.supportFragmentManager,
                    homeFragment,
                    R.id.frameLayout_main
                )
            }
        }
    }

    /**
     * Only a back key-down is consumed here; other keys fall through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // An open left drawer takes priority: the press closes it and the exit timer is left
            // alone.
            if (mDataBinding.dlLayout.isDrawerOpen(Gravity.LEFT)) {
                mDataBinding.dlLayout.closeDrawer(Gravity.LEFT)
            } else if (System.currentTimeMillis() - exitTime > 2000) {
                "再按一次退出程序".showToast()
                exitTime = System.currentTimeMillis()
            } else {
                // The room activity is finished first so it does not outlive the main screen.
                App.roomActivity?.finish()
                finish() //摧毁此Activity
                // The process is killed 500 ms later, posted through a view so the finish calls
                // can run first.
                findViewById<RadioButton>(R.id.radio_center).postDelayed({
                    exitProcess(0)
                }, 500)
            }
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Without this removal the IM SDK would keep a listener that still refers to this
        // destroyed activity.
        imSdkListener?.let { V2TIMManager.getInstance().removeIMSDKListener(it) }
        imSdkListener = null
    }

    override fun onRestart() {
        super.onRestart()
        // Returns to the room only when both App.isStart and App.isTop are set.
        if (App.isStart) {
            if(App.isTop){
                backToRoom()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-attaches the floating bubble on every start so it is shown over this activity.
        FloatingView.get().attach(this)
    }


    override fun startObserve() {
        // The latest config is stored globally; initView and the teenager observer read
        // App.configBean for the force-update check.
        viewModel.configBean.observe(this) { it ->
            App.configBean = it

        }

        viewModel.roomCategories.observe(this) {
            val categories = it
            // A new adapter is built on every emission, and its selection starts from the
            // adapter's own default.
            val homeRoomTypeAdapter = HomeRoomTypeAdapter().apply {
                setNewData(categories)
            }

            mDataBinding.rvViewRight.layoutManager = GridLayoutManager(this, 1)
            mDataBinding.rvViewRight.adapter = homeRoomTypeAdapter
            // The tap records the selected position, then redraws the whole list so the old
            // highlight clears.
            homeRoomTypeAdapter.setOnItemClickListener { _, _, i ->
                homeRoomTypeAdapter.setSelectPos(i)
                homeRoomTypeAdapter.notifyDataSetChanged()
            }
        }

        viewModel.userInfoData.observe(this) { it ->
            loadImage(mDataBinding.ivHead, it.head_pic, 0)
            // Copies the fresh nickname and avatar into the first stored Login row and saves it
            // before UserManager.initData runs.
            val loadAll = LitePal.findFirst(Login::class.java)
            loadAll.nick_name = it.nick_name
            loadAll.head_pic=it.head_pic
            loadAll.save()
            UserManager.initData()
            mDataBinding.ivUsername.text = it.nick_name
            // A special_uid of "0" means the plain uid is shown instead.
            if (it.special_uid == "0") {
                mDataBinding.textVip.text = it.uid
            } else {
                mDataBinding.textVip.text = it.special_uid
            }

            mDataBinding.textCollection.text = it.follow_num
            mDataBinding.textFans.text = it.fans_num
            mDataBinding.textShouCang.text = it.collect_room_num
            // Runs on every user-info update, and each onResume triggers one, so the IM login and
            // the unread check repeat on each resume.
            loginIM(it)
            setConversationListener()
        }

        viewModel.teenager.observe(this) {
            val activity = this@MainActivity

            // The "show_teenager" preference makes the teenager dialog appear at most once; it is
            // set to true right after the dialog is shown.
            val teenager = SharedPreferencesUtils.getParam(activity, "show_teenager", false) as Boolean
            if (it.teenager == "1" && !teenager) {
                val dlg = AdolescentModelDialog(activity)
                // Confirming is refused while the loaded user's is_real is "2"; the dialog then
                // stays open.
                dlg.binding.btnConfirm.setOnClickListener { v ->
                    if(viewModel.userInfoData.value?.is_real=="2"){
                        "未实名认证不能开启青少年模式".showToast()
                        return@setOnClickListener
                    }
                    startActivity(Intent(activity, TeenModeActivity::class.java))
                    dlg.dismiss()
                }
                dlg.binding.btnCancel.setOnClickListener { v ->
                    dlg.dismiss()
                }
                dlg.show()
                SharedPreferencesUtils.setParam(activity, "show_teenager", true)
            } else {
                // The update prompt is checked only when the teenager dialog is not shown.
                if(App.configBean.version_is_force_update>0){
                    updateAPP(App.configBean)
                }
            }
        }

        viewModel.autoRoomBean.observe(this) { autoRoomBean ->
            App.isFirst=true
            // A rid of 0 or less means there is no room to enter.
            if (autoRoomBean.rid > 0) {
                viewModel.enterRoom(autoRoomBean.rid.toString(), "", this@MainActivity)
            }
        }

    }



    override fun initView() {
        // The listener is set before check() so that checking radio_home fires onCheckedChanged
        // and shows the first fragment.
        mDataBinding.radioGroup.setOnCheckedChangeListener(this)
        mDataBinding.radioGroup.check(R.id.radio_home)
        // The drawer cannot be swiped open; it only closes through code.
        mDataBinding.dlLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        if(App.configBean.version_is_force_update>0){
            updateAPP(App.configBean)
        }
    }

    /**
     * Receives the scope from the countdown's first callback; nothing else in this class reads it.
     */
    var timeDownScope: CoroutineScope? = null
    override fun onResume() {
        super.onResume()
        // Each resume refreshes the private-chat flag, user info and system config; the config
        // call sends the version name, the stored OAID, a fixed "10000" and the Android ID.
        viewModel.is_private_chat()
        viewModel.loadUserInfo()
        viewModel.get_system_base_config(getVersionCode(), SPUtils.getInstance().getString("OAID"),"10000",DeviceID.getAndroidID(App.instance))

        // Until an auto-room answer has set App.isFirst, every resume starts a 6-step countdown on
        // lifecycleScope. Its second callback asks the view model for the auto-enter room id, and
        // its third is empty.
        if (!App.isFirst) {
            //第一次不进行
            CountDownUtils.countDown(lifecycleScope, 6, {
                timeDownScope = it
            }, {
                viewModel.get_auto_enter_room_rid()
            }, {

            })
        }
    }


    //版本号
    private fun getVersionCode(): String {
        // Returns the package's versionName string, not its numeric version code.
        val pm = packageManager
        val pi = pm.getPackageInfo(packageName, 0)
        return pi.versionName
    }



    override fun initData() {
        mAdapter = MyListAdapter()
        // The drawer menu is filled from the shared Const.myList1, and taps on it are resolved by
        // title in listClick.
        mAdapter.setNewData(Const.myList1)
        mDataBinding.recyclerView1.layoutManager = GridLayoutManager(this, 1)
        mDataBinding.recyclerView1.adapter = mAdapter
        // Triggers the teenager query whose result the teenager observer handles.
        viewModel.is_teenager()
    }

    override fun initEvent() {
        mDataBinding.setVariable(1, this)
        mDataBinding.ivRightClose.setOnClickListener {
            if (mDataBinding.dlLayout.isDrawerOpen(Gravity.RIGHT)) {
                mDataBinding.dlLayout.closeDrawer(Gravity.RIGHT)
            }
        }
        mDataBinding.ivEdit.setOnClickListener {
            ARouter.getInstance().build("/my/bianji")
                .navigation()
        }
        mDataBinding.ivHead.setOnClickListener {
            ARouter.getInstance().build("/my/homepage")
                .withString("from_id",
                    UserManager.user.uid.toString())
                .navigation()
        }

        // A tapped position without an item is ignored, so listClick only ever gets a real title.
        mAdapter.setOnItemClickListener { _, _, i ->
            if (mAdapter.getItem(i) == null) {
                return@setOnItemClickListener
            }
            listClick(mAdapter.getItem(i)!!.title)
        }
    }

    /**
     * Routes by the menu item's visible title. Follow and fans open the same screen on tab 0 and
     * tab 1, and the two gift entries share one screen with type "1" or "2" and their own title. A
     * title not listed does nothing.
     */
    fun listClick(title: String) {
        when (title) {
            "粉丝" -> ARouter.getInstance()
                .build("/lib/follow_fans")
                .withInt("selectTab", 1)
                .navigation()

            "我的礼物" -> ARouter.getInstance()
                .build("/my/gift_log")
                .withString("type", "1")
                .withString("title", "礼物收入记录")
                .navigation()

            "我的钱包" -> ARouter.getInstance().build("/my/money")
                .navigation()

            "关注" -> ARouter.getInstance()
                .build("/lib/follow_fans")
                .withInt("selectTab", 0)
                .navigation()

            "礼物赠送" -> ARouter.getInstance()
                .build("/my/gift_log")
                .withString("type", "2")
                .withString("title", "礼物赠送记录")
                .navigation()
            "我的等级" -> ARouter.getInstance()
                .build("/my/dengji")
                .navigation()
            "收藏" -> ARouter.getInstance().build("/my/shoucang")
                .navigation()
            "帮助与反馈" -> ARouter.getInstance().build("/my/feedback")
                .navigation()
            "设置" -> ARouter.getInstance().build("/my/set")
                .navigation()

        }
    }

    /**
     * Delivered on the main thread because the handlers finish activities and touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: FirstEvent) {
        // Events without a tag are dropped.
        event.tag?.let {
            when (it) {
                // On logout the running room, if any, is closed before the main screen finishes.
                Const.LOGOUT-> {
                        //如果App正在房间进行中 关闭房间
                        if (App.isStart) {
                            //先关闭房间,再关闭主界面
                            App.roomActivity?.finish()
                        }
                        //关闭Main
                        finish()
                    }

                Const.XUANFUYINCANG -> {
                    FloatingView.get().remove()
                }
                Const.CEHUA_RIGHT -> {
                }
                // Shows the floating bubble with the cover image of the room carried by the event.
                Const.FANHUIZHUYE -> {
                    showFlow(event.enterRoom.room_cover)

                }

            }
        }
    }


    /**
     * Adds the floating bubble, then wires its close button, its tap and a spinning avatar showing
     * the given image URL, with the launcher icon as placeholder.
     */
    fun showFlow(msg: String) {
        FloatingView.get().add()
        val view = FloatingView.get().view
        val imageView = view.findViewById<CircularImage>(R.id.imgHeader)
        val img1 = view.findViewById<View>(R.id.img1)
        val img2 = view.findViewById<View>(R.id.img2)
        img1.setSelected(true)
        loadImage(imageView, msg,R.mipmap.ic_launcher_app)
        loadImage(imageView, msg,R.mipmap.ic_launcher_app)
        // The close button ends the room only while App.isStart is set, and clears that flag
        // before finishing the room and removing the bubble.
        img2.setOnClickListener(View.OnClickListener {
            if (App.isStart) {
                App.isStart = false
                App.roomActivity?.finish()
                FloatingView.get().remove()
            }
        })

        FloatingView.get().listener(object : MagnetViewListener {
            override fun onRemove(magnetView: FloatingMagnetView) {
                Toast.makeText(this@MainActivity, "我没了", Toast.LENGTH_SHORT).show()
            }

            // A tap on the bubble reopens the room screen.
            override fun onClick(magnetView: FloatingMagnetView) {
                startActivity(
                    Intent(
                        this@MainActivity,
                        AdminRoomActivity::class.java
                    )
                )
            }
        })

        // Spins the avatar around its own centre, one full turn every 3000 ms.
        val ar1 = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        //设置动画执行时间
        ar1.duration = 3000
        //是否在动画结束后，保持动画最后的状态
        ar1.fillAfter = true

        ar1.repeatMode = RotateAnimation.RESTART
        ar1.interpolator = LinearInterpolator()
        //一直转动
        ar1.repeatCount = -1
        //开始动画
        imageView.startAnimation(ar1)

    }

    /**
     * Kept so that each new login, and onDestroy, can remove the listener added before.
     */
    private var imSdkListener: V2TIMSDKListener? = null

    /**
     * Logs into the IM SDK as the given user, using the signature stored in UserManager. Only
     * after a successful login does it copy the nickname, avatar and signature into the IM
     * profile.
     */
    private fun loginIM(user: UserBean) {
        val loginConfig = TUILoginConfig()
        // Sets the SDK's log level for this login.
        loginConfig.logLevel = 4




        TUILogin.login(
            App.instance!!.applicationContext,
            0, // SDKAppID
            user.uid,
            UserManager.user.tencent_sign,
            object : TUICallback() {
                override fun onError(errorCode: Int, errorMessage: String?) {
                    LogUtils.e(errorCode, errorMessage)
                }

                override fun onSuccess() {
                    //设置自己资料的nickname
                    val info = V2TIMUserFullInfo()
                    info.nickname = user.nick_name
                    info.faceUrl = user.head_pic
                    info.selfSignature = user.autograph
                    V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
                        override fun onSuccess() {
                            LogUtils.e("修改资料成功")
                        }

                        override fun onError(code: Int, desc: String?) {
                            LogUtils.e(code, desc)

                        }
                    })
                }
            })
        // Removing the old listener before adding a new one stops repeated logins from stacking up
        // kick-out handlers.
        imSdkListener?.let { V2TIMManager.getInstance().removeIMSDKListener(it) }
        val listener = object : V2TIMSDKListener() {
            // When the account is kicked offline, a LOGOUT event closes the room and this screen,
            // the local user is logged out, and the login screen opens with sign 1.
            override fun onKickedOffline() {
                super.onKickedOffline()
                Log.i("imsdk", "success")
                EventBus.getDefault().post(FirstEvent("指定发送", Const.LOGOUT))
                UserManager.layout()
                ARouter.getInstance().build("/login/mainA")
                    .withInt("sign", 1)
                    .navigation()
            }
        }
        imSdkListener = listener
        V2TIMManager.getInstance().addIMSDKListener(listener)
    }


    /**
     * Shows the tv_unhed red dot when any conversation has unread messages.
     */
    private fun setConversationListener() {
        V2TIMManager.getConversationManager()
            .getConversationList(0, Int.MAX_VALUE, object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult) {
                    val nextSeq = v2TIMConversationResult.nextSeq
                    val conversationListList = v2TIMConversationResult.conversationList
                    val list = ConversationUtils.convertV2TIMConversationList(conversationListList)

                    // The loop stops at the first unread conversation and shows the dot. If none
                    // is unread, the last pass leaves it hidden. An empty list changes nothing.
                    for (i in 0..(list.size - 1)) {
                        if(list[i].unRead!=0.toLong()){
                            findViewById<ImageView>(R.id.tv_unhed).visibility=View.VISIBLE
                            break
                        }else{
                            findViewById<ImageView>(R.id.tv_unhed).visibility=View.GONE
                        }
                    }

                }

                override fun onError(code: Int, desc: String) {
                    LogUtils.e("imsdk", "failure, code:" + code + ", desc:" + desc)
                }
            })
    }


    /**
     * Builds an update entry from the config's download URL, version name and notes, and always
     * flags it as an available update.
     */
    private fun updateAPP(url: ConfigBean) {
        val updateEntity = UpdateEntity()
        updateEntity.downloadUrl = url.version_down_url
        updateEntity.versionCode = 3
        updateEntity.versionName = url.version_app
        updateEntity.updateContent = url.version_note
        updateEntity.isForce = url.version_is_force_update!=1
        updateEntity.isHasUpdate = true

        // Opens the XUpdate prompt in the foreground, at 80% of the screen width, with the app's
        // accent colour and top image.
        XUpdate.newBuild(this)
            .supportBackgroundUpdate(false)
            .themeColor(resources.getColor(R.color.colorAccent2))
            .topResId(R.mipmap.update_top)

            .promptWidthRatio(0.8F)
            .build()
            .update(updateEntity)
    }
}
