/*
 * Shows one post with its author, text, images, like and follow state, plus a paged list of
 * comments on it. initData reads the "zid" and "rid" extras and requests the post and the first
 * comment page. initEvent wires the comment popup and the follow, like and delete buttons to
 * view-model calls. startObserve turns each result LiveData into view updates. The page field is
 * shared state: load-more fetches the page after it, a new comment resets it to 1, and the comment
 * observer raises it for a load-more's comments and reads it to choose between replacing and
 * appending.
 */
package com.jallabex.module_community.ui.detail

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.kongzue.dialog.v3.MessageDialog
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.util.TimeUtil
import com.jallabex.lib_base.util.showToast
import com.jallabex.lib_base.util.img.FullScreenUtil
import com.jallabex.lib_base.view.KeybordWindow
import com.jallabex.module_community.R
import com.jallabex.module_community.adapter.OneImageYuanJiaoAdapter
import com.jallabex.module_community.adapter.PingLunListAdapter
import com.jallabex.module_community.databinding.ActivityDongtaiBinding
import kotlinx.android.synthetic.main.activity_dongtai.*
import org.greenrobot.eventbus.EventBus

@Route(path = "/community/detail")
class DongTaiActivity : BaseDataBindingActivity<DongTaiViewModel, ActivityDongtaiBinding>() {
    /**
     * 1-based page sent by getMap (the next one when loading more); the pingLunData observer
     * raises it for a load-more's result and compares it with 1.
     */
    private var page = 1
    private var loadingMore = false
    private lateinit var pingLunListAdapter: PingLunListAdapter
    override fun getLayoutId(): Int = R.layout.activity_dongtai

    override fun initView() {
    }

    override fun initData() {
        // Without a "zid" extra no post is requested, and the follow, like and comment clicks do
        // nothing because each goes through dynamicData.value?.let.
        intent.getStringExtra("zid")?.let {
            viewModel.get_zone_info(it)
        }
        // Any rid other than "0" shows the button; if the extra is absent, the button's visibility
        // and listener are left as they are. A click passes rid to enterRoom with an empty second
        // argument.
        intent.getStringExtra("rid")?.let {
            if (it != "0") {
                dy_follow.visibility = View.VISIBLE
            } else {
                dy_follow.visibility = View.GONE
            }
            dy_follow.setOnClickListener { _ ->
                viewModel.enterRoom(it, "", this)
            }
        }
        pingLunListAdapter = PingLunListAdapter()
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(resources.getDrawable(R.drawable.did_gray_dp8))
        mDataBinding.myList1.addItemDecoration(divider)
        mDataBinding.myList1.layoutManager = layoutManager
        mDataBinding.myList1.adapter = pingLunListAdapter
        // Pull-to-refresh is off, so page 1 is reloaded only after the user posts a comment.
        mDataBinding.refreshLayout.setEnableRefresh(false)
        mDataBinding.refreshLayout.setOnLoadMoreListener {
            // Incremented when the comments arrive; the first load-more asks for page 2.
            loadingMore = true
            viewModel.get_comment_list(getMap())
        }
        viewModel.get_comment_list(getMap())
    }

    override fun initEvent() {
        pinglun.setOnClickListener {
            // A new popup is built on every click, so nothing typed earlier carries over.
            val keybordWindow = KeybordWindow(this)
            keybordWindow.showAtLocation(pinglun, Gravity.BOTTOM, 0, 0)
            // Puts the window alpha back to fully opaque when the popup closes.
            keybordWindow.setOnDismissListener {
                val lp = window.attributes
                lp.alpha = 1f
                window.attributes = lp
            }
            keybordWindow.btn_ok.setOnClickListener { _ ->
                val str = keybordWindow.editMessage.text.toString()
                // Blank input keeps the popup open with a toast; otherwise the popup closes after
                // the send is started, even when no post has loaded.
                if (!TextUtils.isEmpty(str)) {
                    viewModel.dynamicData.value?.let {
                        viewModel.comment_zone(it.zid.toString(), str)
                    }
                    keybordWindow.dismiss()
                } else {
                    showToast("请输入内容！")
                }
            }
        }
        guanzhu_btn.setOnClickListener { _ ->
            viewModel.dynamicData.value?.let {
                // is_follow 1 means already followed, so the click unfollows; the follow observers
                // update the flag so the next click toggles back.
                if (it.is_follow == 1) {
                    viewModel.cancelFollowData(it.uid.toString())
                } else {
                    viewModel.followData(it.uid.toString())
                }
            }
        }
        dianzan.setOnClickListener {
            viewModel.dynamicData.value?.let {
                // Action 1 likes and 2 unlikes; the praiseAZone observer later reads
                // viewModel.type to know which one finished.
                if (it.is_praise == 1) {
                    viewModel.praise_zone(it.zid.toString(), 2)
                } else {
                    viewModel.praise_zone(it.zid.toString(), 1)
                }
            }
        }
        delete.setOnClickListener {
            // Deletion uses the zid from the intent, not the loaded post, and runs only after the
            // user confirms.
            MessageDialog.show(
                this,
                "提示", "确认删除动态？", "确定", "取消"
            ).setOnOkButtonClickListener { dialog, _ ->
                viewModel.delete_zone(intent.getStringExtra("zid").toString())
                true
            }
        }
    }

    /**
     * Builds the comment query, e.g. page 3 gives {"page":"3","page_limit":"15","zid":<extra>};
     * zid is left out when the extra is missing.
     */
    private fun getMap(): Map<String, String> {
        val map = HashMap<String, String>()
        map["page"] = "${if (loadingMore) page + 1 else page}"
        map["page_limit"] = "15"
        intent.getStringExtra("zid")?.let {
            map["zid"] = it
        }
        return map
    }

    override fun startObserve() {
        viewModel.deleteZone.observe(this, Observer {
            // Posts a string event on the default EventBus before closing, so subscribers
            // elsewhere can react to the deletion.
            EventBus.getDefault().post("101111")
            finish()
        })
        viewModel.commentZone.observe(this, Observer {
            // Resetting to page 1 makes the comment observer replace the list, so the new comment
            // appears without duplicating older pages.
            loadingMore = false
            page = 1
            viewModel.get_comment_list(getMap())
        })
        viewModel.finally_2.observe(this, Observer {
            // Stops both the refresh and the load-more indicators, whichever was running.
            if (null != mDataBinding.refreshLayout) {
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()
            }
        })
        viewModel.praiseAZone.observe(this, Observer {
            // E.g. praise_num 5 with type 1 gives is_praise 1, count 6 and the liked icon; type 2
            // gives 4 and the plain icon. Any other type changes nothing but still rewrites the
            // count text.
            when (viewModel.type.value) {
                1 -> {
                    viewModel.dynamicData.value?.set_praise(1)
                    viewModel.dynamicData.value?.let {
                        //计算
                        it.praise_num = viewModel.dynamicData.value?.praise_num!! + 1
                    }
                    dy_fabulous.setTextColor(resources.getColor(R.color.dianzan2))
                    dianzan_image.setImageResource(R.drawable.dongtai_hudong_yidianzan)
                }
                2 -> {
                    viewModel.dynamicData.value?.set_praise(0)
                    viewModel.dynamicData.value?.let {
                        //计算
                        it.praise_num = viewModel.dynamicData.value?.praise_num!! - 1
                    }
                    dy_fabulous.setTextColor(resources.getColor(R.color.dianzan1))
                    dianzan_image.setImageResource(R.drawable.dongtai_hudong_dianzan)
                }
            }
            dy_fabulous.setText(viewModel.dynamicData.value?.praise_num.toString())
        })
        // Only the flag and the button change; dynamicData is mutated in place and not re-posted,
        // so its observer does not run again.
        viewModel.cancelFollowData.observe(this, Observer {
            if (null != viewModel.dynamicData.value) {
                viewModel.dynamicData.value?.set_follow(0)
                guanzhu_btn.setTextColor(resources.getColor(R.color.white))
                guanzhu_btn.text = "+关注"
                guanzhu_btn.setBackgroundResource(R.drawable.shape_boder_gz1)
            }
        })
        viewModel.followData.observe(this, Observer {
            if (null != viewModel.dynamicData.value) {
                viewModel.dynamicData.value?.set_follow(1)
                guanzhu_btn.setTextColor(resources.getColor(R.color.white))
                guanzhu_btn.text = "已关注"
                guanzhu_btn.setBackgroundResource(R.drawable.shape_boder_gz2)
            }
        })
        viewModel.pingLunData.observe(this, Observer {
            if (loadingMore) page++
            // An empty first page shows the no-data view; an empty later page leaves the list as
            // it is.
            if (it.isEmpty()) {
                if (page == 1) {
                    mDataBinding.llNodata.visibility = View.VISIBLE
                    mDataBinding.myList1.visibility = View.GONE
                }
            } else {
                mDataBinding.llNodata.visibility = View.GONE
                mDataBinding.myList1.visibility = View.VISIBLE
                // Page 1 replaces the adapter's data and later pages append to it.
                if (page == 1) {
                    pingLunListAdapter.setNewData(it)
                } else {
                    pingLunListAdapter.addData(it)
                }
            }
        })
        // Runs on every dynamicData emission and redraws the whole header.
        viewModel.dynamicData.observe(this, Observer {
            dy_time_text.setText(
                TimeUtil.chatTimee(
                    TimeUtil.longToStr(
                        it.add_time.toLong() * 1000,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                )
            )
            // The listener captures this emission's uid and opens the author's homepage with it as
            // from_id.
            dy_head_image.setOnClickListener { _ ->
                ARouter.getInstance().build("/my/homepage").withString("from_id", "${it.uid}")
                    .navigation()
            }
            // Both image views are shown first; the branches below hide whichever one the image
            // count does not use.
            dy_oneimage_iv.visibility = View.VISIBLE
            dy_image_recyc.visibility = View.VISIBLE
            dy_name_text.setText(it.nick_name)
            if (!TextUtils.isEmpty(it.head_pic)) {
                Glide.with(this).load(it.head_pic).into(dy_head_image)
            }
            dy_content_tv.setText(it.content)
            // On the user's own post, delete replaces the follow button.
            if (it.uid == UserManager.user.uid) {
                guanzhu_btn.visibility = View.GONE
                delete.visibility = View.VISIBLE
            } else {
                delete.visibility = View.GONE
                guanzhu_btn.visibility = View.VISIBLE
            }
            if (it.sex == 1) {
                Glide.with(this).load(0).into(dy_sex_image)
            } else {
                Glide.with(this).load(0).into(dy_sex_image)
            }
            // Uses the same styling as the follow and unfollow observers, so both paths render the
            // button identically.
            if (it.is_follow == 1) {
                guanzhu_btn.setTextColor(resources.getColor(R.color.white))
                guanzhu_btn.text = "已关注"
                guanzhu_btn.setBackgroundResource(R.drawable.shape_boder_gz2)
            } else {
                guanzhu_btn.setTextColor(resources.getColor(R.color.white))
                guanzhu_btn.text = "+关注"
                guanzhu_btn.setBackgroundResource(R.drawable.shape_boder_gz1)
            }
            dy_fabulous.setText("${it.praise_num}")
            if (it.is_praise == 1) {
                dy_fabulous.setTextColor(resources.getColor(R.color.dianzan2))
                dianzan_image.setImageResource(R.drawable.dongtai_hudong_yidianzan)
            } else {
                dy_fabulous.setTextColor(resources.getColor(R.color.dianzan1))
                dianzan_image.setImageResource(R.drawable.dongtai_hudong_dianzan)
            }
            dy_comment.text = "" + it.comment_num
            // One image goes into the large single view; four or any other non-zero count goes
            // into a three-column grid; zero hides both views.
            if (it.images.size != 0) {
                if (it.images.size == 1) {//一张图
                    // The single URL is wrapped in a list so the full-screen viewer opens it at
                    // index 0.
                    val images = ArrayList<String>()
                    it.images[0].let {
                        images.add(it)
                        dy_image_recyc.visibility = View.GONE
                        Glide.with(this).load(it).into(dy_oneimage_iv)
                        dy_oneimage_iv.setOnClickListener { _ ->
                            FullScreenUtil.showFullScreenDialog(this, 0, images)
                        }
                    }
                } else if (it.images.size == 4) {//四张图
                    // A fresh adapter is built and filled on each emission, so images from an
                    // earlier emission never stay in the grid.
                    val oneImageAdapter = OneImageYuanJiaoAdapter(this)
                    // With three columns, four images fill one row of three and a second row of
                    // one.
                    dy_image_recyc.numColumns = 3
                    dy_image_recyc.adapter = oneImageAdapter
                    oneImageAdapter.list_adapter.clear()
                    for (i in it.images.indices) {
                        oneImageAdapter.list_adapter.add(it.images[i])
                    }
                    dy_oneimage_iv.visibility = View.GONE
                    oneImageAdapter.notifyDataSetChanged()
                    // A tap opens the full-screen viewer at the tapped index over the adapter's
                    // whole list.
                    dy_image_recyc.setOnItemClickListener { _, _, i, _ ->
                        FullScreenUtil.showFullScreenDialog(
                            this,
                            i,
                            oneImageAdapter.list_adapter
                        )
                    }
                } else {
                    // Same grid setup as the four-image case, for two, three or five and more
                    // images.
                    val oneImageAdapter = OneImageYuanJiaoAdapter(this)
                    dy_image_recyc.numColumns = 3
                    dy_image_recyc.adapter = oneImageAdapter
                    oneImageAdapter.list_adapter.clear()
                    for (i in it.images.indices) {
                        oneImageAdapter.list_adapter.add(it.images[i])
                    }
                    dy_oneimage_iv.visibility = View.GONE
                    oneImageAdapter.notifyDataSetChanged()
                    dy_image_recyc.setOnItemClickListener { _, _, i, _ ->
                        FullScreenUtil.showFullScreenDialog(
                            this,
                            i,
                            oneImageAdapter.list_adapter
                        )
                    }
                }
            } else {
                // A post with no images hides both image views.
                dy_oneimage_iv.visibility = View.GONE
                dy_image_recyc.visibility = View.GONE
            }
        })
    }
}
