/*
 * Shows a paged, pull-to-refresh list of community posts, filtered by a "type" argument, and
 * handles the actions on each item. initData registers for EventBus, wires up the list and its
 * listeners, and requests the first page. The refresh listener resets the shared page counter and
 * the load-more listener asks for the page after it, each calling get_zone_list with getMap().
 * Observers in initEvent and startObserve then apply the view model's results: they advance page
 * for a load-more's results, replace or append list data depending on page, patch
 * follow and like state with partial rebind payloads, and end the refresh indicators. Item clicks
 * read DynamicBean fields by adapter position and either navigate through ARouter or call view
 * model actions.
 */
package com.jallabex.module_community.ui.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.baoyz.actionsheet.ActionSheet
import com.jallabex.lib_base.base.BaseDataBindingFragment
import com.jallabex.lib_base.base.UserManager
import com.jallabex.module_community.R
import com.jallabex.module_community.adapter.CommDynamicAdapter
import com.jallabex.module_community.databinding.FragmentDynamicBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DynamicFragment : BaseDataBindingFragment<DynamiccViewModel, FragmentDynamicBinding>() {
    /**
     * Current page, starting at 1. getMap sends it (or the next one when loading more), and the
     * dynamicList observer raises it for a load-more's results and reads it to choose between
     * replacing and appending.
     */
    private var page = 1
    private var loadingMore = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_dynamic
    }

    /**
     * Assigned in initData. Every listener and observer below reads it, so it must exist before
     * any of their callbacks fire.
     */
    lateinit var commDynamicAdapter: CommDynamicAdapter;

    override fun initView() {
    }

    /**
     * Returns a new fragment carrying the "type" argument; the instance it is called on is left
     * unchanged.
     */
    fun getInstance(type: String): DynamicFragment {
        val fragment = DynamicFragment()

        //设置要传的参数
        val bundle = Bundle()
        // getMap reads this back through requireArguments, which throws if the fragment has no
        // arguments bundle.
        bundle.putString("type", type)

        //把参数传给fragment
        fragment.arguments = bundle

        return fragment
    }

    override fun initData() {
        // Paired with the unregister in onDestroy so that receiveMsg stops receiving events once
        // the fragment is destroyed.
        EventBus.getDefault().register(this)
        commDynamicAdapter = CommDynamicAdapter(activity)

        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.VERTICAL
        val mDividerItemDecoration = DividerItemDecoration(activity,
            DividerItemDecoration.VERTICAL)
        mDividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.did_gray_dp8))
        mDataBinding.myList1.addItemDecoration(mDividerItemDecoration)
        mDataBinding.myList1.layoutManager = manager
        mDataBinding.myList1.adapter = commDynamicAdapter

        // Refresh resets to the first page so that the result replaces the whole list.
        mDataBinding.refreshLayout.setOnRefreshListener {
            loadingMore = false
            page = 1
            viewModel.get_zone_list(getMap())
        }
        // Load-more asks for the next page, so going from page 1 to 2 sends page=2, and the
        // observer increments page when the result arrives and appends it.
        mDataBinding.refreshLayout.setOnLoadMoreListener {
            loadingMore = true
            viewModel.get_zone_list(getMap())
        }
        viewModel.get_zone_list(getMap())
        commDynamicAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.zhuanfa -> {
                    // The sheet has a single option: "删除" when the post's uid equals the logged-in
                    // user's uid, otherwise "举报".
                    ActionSheet.createBuilder(activity, this.childFragmentManager)
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(if (commDynamicAdapter.data[position].uid.toString() == UserManager.user.uid.toString()) "删除" else "举报")
                        .setCancelableOnTouchOutside(true)
                        .setListener(object : ActionSheet.ActionSheetListener {
                            override fun onDismiss(actionSheet: ActionSheet, isCancel: Boolean) {}
                            override fun onOtherButtonClick(actionSheet: ActionSheet, index: Int) {
                                // Repeats the same ownership test at click time and ignores index.
                                // Deleting one's own post leads to a page-1 reload through the
                                // deleteZone observer; for other posts, the report screen opens
                                // with the author's uid as a user report (type "1").
                                if (commDynamicAdapter.data[position].uid.toString() == UserManager.user.uid.toString()) {
                                    val zid =
                                        commDynamicAdapter.data[position].zid
                                    viewModel.delete_zone(zid.toString())
                                } else {
                                    ARouter.getInstance()
                                        .build("/lib/jubao")
                                        .withString("uid",
                                            commDynamicAdapter.data[position].uid
                                                .toString())
                                        .withString("type", "1")
                                        .navigation()
                                }
                            }
                        }).show()
                }
                R.id.dianzan -> {
                    val zid = commDynamicAdapter.data[position].zid
                    val isPraise =
                        commDynamicAdapter.data[position].is_praise
                    // is_praise 1 means the post is already praised, so 2 is sent to undo the
                    // praise; any other value sends 1. startObserve picks the "like" or "unlike"
                    // payload from viewModel.type being 1 or 2.
                    if (isPraise == 1) {
                        praise_zone(
                            zid.toString(),
                            position,
                            2
                        )
                    } else {
                        praise_zone(
                            zid.toString(),
                            position,
                            1
                        )
                    }
                }
                R.id.dy_head_image -> {
                    ARouter.getInstance()
                        .build("/my/homepage")
                        .withString("from_id", commDynamicAdapter.data[position].uid.toString())
                        .navigation()
                }
                R.id.guanzhu_btn -> {
                    val uid = commDynamicAdapter.data[position].uid
                    // is_follow 1 cancels the follow and any other value follows; the initEvent
                    // observers then update the matching rows.
                    if ( commDynamicAdapter.data[position].is_follow == 1) {
                        viewModel.cancelFollowData(uid.toString());
                    } else {
                        viewModel.followData(uid.toString());
                    }
                }
                R.id.delete -> {
                    val zid = commDynamicAdapter.data[position].zid
                    viewModel.delete_zone(zid.toString())
                }
                R.id.dy_follow -> {
                    // getItem is forced with !!, so a null item throws before enterRoom is called.
                    val rid = commDynamicAdapter.getItem(position)!!.rid
                    viewModel.enterRoom(
                        rid,
                        "",
                        activity as AppCompatActivity
                    )
                }
            }
        }
        // Tapping a whole row opens the detail screen, passing zid and rid as strings.
        commDynamicAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance()
                .build("/community/detail")
                .withString("zid",
                    commDynamicAdapter.data[position].zid.toString())
                .withString("rid",
                    commDynamicAdapter.data[position].rid.toString())
                .navigation()
        }
    }

    //定义一个接收消息的方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: Any) {
        // Only an event whose toString() equals this fixed value reloads page 1; every other
        // posted object is ignored.
        if ("101111" == event.toString()) {
            loadingMore = false
            page = 1
            viewModel.get_zone_list(getMap())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun praise_zone(zid: String?, position: Int, i: Int) {
        viewModel.praise_zone(zid, position, i)
    }

    override fun initEvent() {
        // The emitted value is compared with each item's uid string, so every post by that author
        // is updated. For example, three posts by uid 5 all get is_follow 0 and a "follow" payload
        // rebind.
        viewModel.cancelFollowData.observe(this) {
            for (i in 0..commDynamicAdapter.data.size - 1) {
                if (commDynamicAdapter.data[i].uid.toString() == it) {
                    commDynamicAdapter.data[i].is_follow = 0;
                    commDynamicAdapter.notifyItemChanged(i, "follow")
                }
            }
        }
        // Mirror of the cancel observer: every post by the followed uid is set to is_follow 1 and
        // rebound with the "follow" payload.
        viewModel.followData.observe(this) {
            for (i in 0..commDynamicAdapter.data.size - 1) {
                if (commDynamicAdapter.data[i].uid.toString()  == it) {
                    commDynamicAdapter.data[i].is_follow = 1
                    commDynamicAdapter.notifyItemChanged(i, "follow")
                }
            }
        }
    }

    override fun startObserve() {
        // Any delete result reloads from page 1 instead of removing the row locally.
        viewModel.deleteZone.observe(this, Observer {
            loadingMore = false
            page = 1
            viewModel.get_zone_list(getMap())
        })
        viewModel.praiseAZone.observe(this, Observer {
            // selPos holds the tapped position. The partial payload lets the adapter rebind only
            // the like state, and a null position skips the update.
            if (viewModel.type.value == 1) {
                viewModel.selPos.value?.let { commDynamicAdapter.notifyItemChanged(it, "like") }
            } else if (viewModel.type.value == 2) {
                viewModel.selPos.value?.let {
                    commDynamicAdapter.notifyItemChanged(it, "unlike")
                }
            }
        })
        // Ends both the refresh and the load-more indicators, whichever one started the request.
        viewModel.finally_2.observe(this) {
            if (mDataBinding.refreshLayout != null) {
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()
            }
        }
        viewModel.dynamicList.observe(this) {
            if (loadingMore) page++
            // An empty result on page 1 shows the no-data view. On later pages nothing changes, so
            // the existing list stays visible.
            if (it.isEmpty()) {
                if (page == 1) {
                    mDataBinding.llNodata.visibility = View.VISIBLE
                    mDataBinding.myList1.visibility = View.GONE
                }
            } else {
                mDataBinding.llNodata.visibility = View.GONE
                mDataBinding.myList1.visibility = View.VISIBLE
                // Page 1 replaces the adapter data and later pages append, which depends on page
                // holding the value used for this request once a load-more's result raised it.
                if (page == 1) {
                    commDynamicAdapter.setNewData(it)
                } else {
                    commDynamicAdapter.addData(it)
                }
            }

        }
    }

    private fun getMap(): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        // The String? equals call returns false for a missing value, so type "2" adds
        // is_recommend, type "3" adds is_follow, and anything else adds neither.
        if (requireArguments().getString("type").equals("2")) {
            map["is_recommend"] = "2"
        }
        if (requireArguments().getString("type").equals("3")) {
            map["is_follow"] = "1"
        }
        // For example, type "3" on page 2 gives {is_follow=1, page=2, page_limit=15}.
        map["page"] = "" + (if (loadingMore) page + 1 else page)
        map["page_limit"] = "15"
        return map
    }

}
