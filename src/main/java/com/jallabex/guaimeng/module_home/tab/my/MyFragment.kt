/*
 * Shows the signed-in user's profile screen and routes to the screens reached from it. Each time
 * the fragment resumes it asks the view model to reload user info. The userInfoData observer then
 * fills every header view and caches the bean in mUserBean. initData fills two menu lists from
 * Const, and initEvent wires clicks on the header and on both lists. Menu clicks go through
 * listClick by item title, and the verification, family and room entries act only after mUserBean
 * has been filled by the observer.
 */
package com.jallabex.guaimeng.module_home.tab.my

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.bumptech.glide.Glide
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.adapter.MyListAdapter
import com.jallabex.guaimeng.adapter.MyListAdapter2
import com.jallabex.guaimeng.databinding.FragmentMyBinding
import com.jallabex.guaimeng.module_home.tab.center.MainCenterViewModel
import com.jallabex.guaimeng.module_my.YaoQingActivity
import com.jallabex.guaimeng.module_my.fangke.VisitorActivity
import com.jallabex.guaimeng.module_my.gh.main.GHMainActivity
import com.jallabex.guaimeng.module_my.peerage.PeerageActivity
import com.jallabex.lib_base.App
import com.jallabex.lib_base.Const
import com.jallabex.lib_base.base.BaseDataBindingFragment
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.model.MyListBean
import com.jallabex.lib_base.model.UserBean
import com.jallabex.lib_base.ui.X5WebViewActivity2
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.lib_base.util.showToast
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 个人中心
 */
class MyFragment : BaseDataBindingFragment<MainCenterViewModel, FragmentMyBinding>() {
    private lateinit var mAdapter: MyListAdapter
    private lateinit var mAdapter2: MyListAdapter2
    /**
     * Last user bean received from userInfoData, stays null until the first load completes, and is
     * read by listClick.
     */
    private var mUserBean: UserBean? = null

    override fun getLayoutId() = R.layout.fragment_my
    override fun initView() { }

    override fun startObserve() {
        // Runs on every emission, so each reload triggered from onResume redraws the whole header
        // from the new bean.
        viewModel.userInfoData.observe(this, Observer {
            // Stores the guild id in the shared App state on every update, so other code reading
            // it sees the latest loaded value.
            App.guild_id = it.guild_id
            mUserBean = it
            loadImage(mDataBinding.ivHead, it.head_pic, R.mipmap.ic_launcher_app)
            Glide.with(this).load(it.head_pic_border_img).into(mDataBinding.ivHeadFrame)
            mDataBinding.ivUsername.text = it.nick_name
            when {
                // Shows special_uid when it is non-empty and falls back to uid, and the copy
                // button copies whichever one is shown here.
                it.special_uid.isEmpty() -> mDataBinding.textVip.text = it.uid
                else -> mDataBinding.textVip.text = it.special_uid
            }
            mDataBinding.tvQianming.setText(it.autograph)
            mDataBinding.textCollection.text = it.follow_num
            mDataBinding.textFans.text = it.fans_num
            mDataBinding.textShouCang.text = it.collect_room_num
            mDataBinding.tvVisitorNum.text = it.visitor_count.toString()
            // The switch reflects the server flag: checked only when is_open_verify equals 1.
            mDataBinding.switcher.isChecked=it.is_open_verify==1

            GlideUtil.loadImglogo(requireContext(), it.nobility_img, mDataBinding.ivPeerageIcon)

            if (it.sex == "1") {
                mDataBinding.ivSex.setImageResource(R.mipmap.sex_man)
            } else {
                mDataBinding.ivSex.setImageResource(R.mipmap.sex_woman)
            }
            // The remaining amount is experience minus nobility_experience, floored at zero: with
            // experience 500 and nobility_experience 320 the text says 180 are needed, and with
            // 320 and 500 it says 0.
            if (it.experience - it.nobility_experience < 0) {
                mDataBinding.tvNobleValue.setText("距离升级" + it.nobility_up_name + "需要0经验值")
            } else {
                mDataBinding.tvNobleValue.setText("距离升级" + it.nobility_up_name + "需要" + (it.experience - it.nobility_experience) + "经验值")
            }
            mDataBinding.levelUp.text = it.nobility_name
            mDataBinding.levelNext.text = it.nobility_up_name

            // Progress uses experience as the maximum and nobility_experience as the position, so
            // 320 of 500 fills the bar to 64 percent and shows "320 / 500".
            mDataBinding.nobleProgress.max = it.experience
            mDataBinding.nobleProgress.progress = it.nobility_experience
            mDataBinding.tvValue.text = it.nobility_experience.toString() + " / " + it.experience
            // The icon is hidden when nobilitys_img is empty, although the load below still runs
            // and falls back to the placeholder.
            mDataBinding.ivJuewei.visibility = if (it.nobilitys_img.length > 0) View.VISIBLE else View.GONE

            loadImage(mDataBinding.ivDengji, it.contribution_level_image, R.mipmap.no_tu)
            loadImage(mDataBinding.ivMeili, it.charm_level_image, R.mipmap.no_tu)
            loadImage(mDataBinding.ivJuewei, it.nobilitys_img, R.mipmap.no_tu)
        })

        viewModel.openVerify.observe(this, Observer {

        })
    }

    override fun onResume() {
        super.onResume()
        // Reloading here keeps the header current after returning from editing, shop or
        // verification screens.
        viewModel.loadUserInfo()
    }
    override fun initData() {
        mAdapter = MyListAdapter()
        // The items' titles must match the strings in listClick exactly, since routing is by title
        // and unmatched titles do nothing.
        mAdapter.setNewData(Const.myList1)
        mDataBinding.recyclerView1.layoutManager = LinearLayoutManager(context)
        mDataBinding.recyclerView1.adapter = mAdapter
        mDataBinding.recyclerView1.setHasFixedSize(true)
        // Turning off nested scrolling stops this list from scrolling by itself.
        mDataBinding.recyclerView1.isNestedScrollingEnabled = false


        mAdapter2 = MyListAdapter2()
        mAdapter2.setNewData(Const.myList2)
        // The second menu lays out as a grid with four items per row.
        mDataBinding.recyclerView2.layoutManager = GridLayoutManager(context, 4)
        mDataBinding.recyclerView2.adapter = mAdapter2
        mDataBinding.recyclerView2.setHasFixedSize(true)
        mDataBinding.recyclerView2.isNestedScrollingEnabled = false
    }

    override fun initEvent() {
        mDataBinding.switcher.setOnClickListener {
            // A tap only asks the view model to change the verification setting, and the checked
            // state shown is set again from is_open_verify when user info reloads.
            viewModel.user_open_verify_token()
        }
        // binds this fragment to the layout variable with id 1
        mDataBinding.setVariable(1, this)

        //点击复制
        mDataBinding.textCopy.setOnClickListener {
            // Copies the text currently displayed, which is the special id if there is one,
            // otherwise the uid.
            ClipboardUtils.copyText(mDataBinding.textVip.text.toString())
            showToast("复制成功")
        }

        mDataBinding.flRoom.setOnClickListener {
            mUserBean.let {

            }
        }
        mDataBinding.ivEdit.setOnClickListener {
            ARouter.getInstance().build("/my/bianji").navigation()
        }

        //点击头像
        mDataBinding.ivHead.setOnClickListener {
            // The profile page gets its id from UserManager's stored user, not from mUserBean, so
            // it works before the first load.
            ARouter.getInstance().build("/my/homepage")
                .withString("from_id", UserManager.user.uid.toString()).navigation()
        }

        mDataBinding.llVip.setOnClickListener {
            startActivity(Intent(requireContext(), PeerageActivity::class.java))
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.getItem(position) == null) return@setOnItemClickListener
            listClick((mAdapter.getItem(position) as MyListBean).title)
        }
        mAdapter2.setOnItemClickListener { adapter, view, position ->
            if (mAdapter2.getItem(position) == null) return@setOnItemClickListener
            listClick((mAdapter2.getItem(position) as MyListBean).title)
        }
    }

    /**
     * Dispatches a menu tap by its title. Entries that need the user bean return silently while it
     * is still null.
     */
    fun listClick(title: String) {
        when (title) {
            "礼物" -> {
                // The gift log is opened with type "2" and its own page title.
                ARouter.getInstance().build("/my/gift_log")
                    .withString("type", "2")
                    .withString("title", "礼物记录").navigation()
            }
            "个性装扮" -> {
                ARouter.getInstance().build("/my/zhuangban").navigation()
            }
            "道具商城" -> {
                ARouter.getInstance().build("/my/shop").navigation()
            }
            "我的等级" -> {
                ARouter.getInstance().build("/my/dengji").navigation()
            }
            "我的钱包" -> {
                ARouter.getInstance().build("/my/money").navigation()
            }
            "收藏" -> {
                ARouter.getInstance().build("/my/shoucang").navigation()
            }
            "粉丝" -> {
                // The fans and follows entries share one screen and differ only in the starting
                // tab: 1 for fans, 0 for follows.
                ARouter.getInstance().build("/lib/follow_fans")
                    .withInt("selectTab", 1).navigation()
            }
            "关注" -> {
                ARouter.getInstance().build("/lib/follow_fans")
                    .withInt("selectTab", 0).navigation()
            }
            "访客" -> {
                ActivityUtils.startActivity(VisitorActivity::class.java)
            }
            "设置" -> {
                ARouter.getInstance().build("/my/set").navigation()
            }
            "我的认证" -> {
                val user=mUserBean?:return
                // is_real "1" shows the already-verified toast. "2" and "4" both ask for
                // READ_PHONE_STATE and open the real-name page only when it is granted. "3"
                // reports review in progress, and any other value does nothing.
                when (user.is_real) {
                    "1" -> {
                        showToast("已实名认证")
                    }
                    "2", "4" -> {
                        RxPermissions(this)
                            .request(Manifest.permission.READ_PHONE_STATE)
                            .subscribe { granted ->
                                if (granted) {
                                    ARouter.getInstance()
                                        .build("/play/real_name")
                                        .withString("type", "1").navigation()
                                }
                            }
                    }
                    "3" -> showToast("实名认证审核中...")
                }
            }
            "我的家族" -> {
                val user=mUserBean?:return
                when (user.is_real) {
                    "1" -> startActivity(Intent(activity, GHMainActivity::class.java))
                    "2", "4" -> {
                        RxPermissions(this)
                            .request(Manifest.permission.READ_PHONE_STATE)
                            .subscribe { granted ->
                                if (granted) {
                                    ARouter.getInstance()
                                        .build("/play/real_name")
                                        .withString("type", "1").navigation()
                                }
                            }
                    }
                    "3" -> showToast("实名认证审核中...")
                }
            }
            "联系客服" -> {
                X5WebViewActivity2.forward(requireContext(), "https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/1", "联系客服")

            }
            "帮助与反馈" -> {
                ARouter.getInstance().build("/my/feedback").navigation()
            }
            "邀请好友" -> {
                val intent = Intent(activity, YaoQingActivity::class.java)
                // Passes the invite code and link from the cached bean, and both extras are null
                // when user info has not loaded.
                intent.putExtra("reg_code",mUserBean?.reg_code)
                intent.putExtra("reg_url",mUserBean?.reg_url)
                startActivity(intent)
            }
            "我的房间" -> {
                val user=mUserBean?:return
                when (user.is_real) {
                    "1" -> {
                        // A room id of "0" is treated as having no room, so a toast is shown and
                        // entry stops.
                        if (user.rid == "0") {
                            showToast("房间信息读取失败...")
                            return
                        }
                        // Enters with an empty second argument, and the host activity must be an
                        // AppCompatActivity for this cast to succeed.
                        viewModel.enterRoom(user.rid,"",activity as AppCompatActivity)
                    }
                    "2", "4" -> showToast("您还未进行实名认证")
                    "3" -> showToast("实名认证审核中...")
                }
            }
        }
    }
}
