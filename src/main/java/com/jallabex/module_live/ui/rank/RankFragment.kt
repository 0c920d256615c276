/*
 * Shows a gift ranking, either contribution (type "1") or charm (any other type), for a room id or
 * for everyone. Time tabs are built in initView, and selecting one asks the view model to reload
 * with a time code. Three LiveData streams then drive the screen: rankDataList fills the list
 * below the podium, rankDataTop fills the three podium slots through bindTop3, and rankDataUser
 * fills the viewer's own row. Both the list taps and the podium taps open the tapped user's
 * homepage through ARouter.
 */
package com.jallabex.module_live.ui.rank

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jallabex.lib_base.base.BaseDataBindingFragment
import com.jallabex.lib_base.util.StatusBarUtil
import com.jallabex.module_live.BR
import com.jallabex.module_live.R
import com.jallabex.module_live.adapter.RankAdapter
import com.jallabex.module_live.databinding.FragmentRankBinding
import kotlinx.android.synthetic.main.fragment_rank.*

class RankFragment :
    BaseDataBindingFragment<RankFragmentViewModel, FragmentRankBinding>() {
    // Tab labels in display order; the index of each label plus one is the time code sent to
    // loadRankData.
    private val titleRes: ArrayList<String> = ArrayList()
    // One tab entry per label in titleRes, in the same order, with no icons.
    private val dataTab: MutableList<CustomTabEntity> = ArrayList()
    private var rankAdapter: RankAdapter? = null

    // Room id from the arguments; when it is empty, initView builds only the day, week and total
    // tabs.
    private var rid: String = ""

    //1=贡献   其它=魅力
    private var type: String = ""

    //1=日  2=周  3=总  4=昨日  5=上周
    private var time: String = "1"

    override fun getLayoutId(): Int {
        return R.layout.fragment_rank
    }

    companion object {
        /**
         * Stores rid and type under the keys that initView reads back, so both must be passed here
         * for the fragment to load the intended ranking.
         */
        fun getInstance(rid: String, type: String): RankFragment {
            val bundle = Bundle()
            val rankFragment = RankFragment()
            bundle.putString("rid", rid)
            bundle.putString("type", type)
            rankFragment.arguments = bundle
            return rankFragment
        }
    }

    override fun initView() {
        rid = (requireArguments().getString("id") as String?).toString()
        // The value read from "rid" is the one kept for rid.
        rid = arguments?.getString("rid").toString()
        type = arguments?.getString("type").toString()
        // The order of these labels must match the server time codes: day=1, week=2, total=3.
        titleRes.clear()
        dataTab.clear()
        titleRes.add("日榜")
        titleRes.add("周榜")
        titleRes.add("总榜")
        // The yesterday (4) and last-week (5) tabs are added only when rid is non-empty.
        if (!TextUtils.isEmpty(rid)) {
            titleRes.add("昨日榜")
            titleRes.add("上周榜")
        }
        for (index in titleRes.indices) {
            // Each entry reads titleRes[index] when asked, so titleRes must not be reordered
            // afterwards.
            dataTab.add(object : CustomTabEntity {
                override fun getTabTitle(): String {
                    return titleRes[index]
                }

                override fun getTabSelectedIcon(): Int {
                    return 0
                }

                override fun getTabUnselectedIcon(): Int {
                    return 0
                }

            }
            )
        }

        tab_layout.setTabData(dataTab as ArrayList<CustomTabEntity>)
        // type must parse as an integer here, or toInt throws.
        rankAdapter = RankAdapter(type.toInt(), activity)
        val manager = LinearLayoutManager(activity)
        manager.orientation = RecyclerView.VERTICAL
        room_rank_rv.layoutManager = manager
        room_rank_rv.adapter = rankAdapter
        tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Maps the tab position to the time code: position 0 gives "1" (day), and position
                // 3 gives "4" (yesterday), which is only present when rid is set.
                time = "${position + 1}"
                viewModel.loadRankData(rid, time, type)
            }

            override fun onTabReselect(position: Int) {
            }

        })
        // Contribution rankings use the first background and rank medal set; every other type uses
        // the second set. Both use the same score icon.
        if (type == "1") {
            view_top_ran.background =
                resources.getDrawable(R.mipmap.room_top_bg1)
            iv_no_1.setImageResource(R.mipmap.rank_one)
            iv_no_2.setImageResource(R.mipmap.rank_two)
            iv_no_3.setImageResource(R.mipmap.rank_three)
            iv_meili_icon_1.setImageResource(R.mipmap.rank_meili_icon)
            iv_meili_icon_2.setImageResource(R.mipmap.rank_meili_icon)
            iv_meili_icon_3.setImageResource(R.mipmap.rank_meili_icon)
        } else {
            view_top_ran.background =
                resources.getDrawable(R.mipmap.room_top_bg2)
            iv_no_1.setImageResource(R.mipmap.iv_no_1)
            iv_no_2.setImageResource(R.mipmap.iv_no_2)
            iv_no_3.setImageResource(R.mipmap.iv_no_3)
            iv_meili_icon_1.setImageResource(R.mipmap.rank_meili_icon)
            iv_meili_icon_2.setImageResource(R.mipmap.rank_meili_icon)
            iv_meili_icon_3.setImageResource(R.mipmap.rank_meili_icon)
        }

    }

    override fun initData() {
        // rankType is set before the layout is bound and before the first load, so the binding
        // sees the ranking type from the start.
        viewModel.rankType.value = type
        mDataBinding.setVariable(BR.vm, viewModel)
        // The first load uses time "1", which matches the default first tab.
        viewModel.loadRankData(rid, time, type)
    }

    // Registers the list click only if initView has already created rankAdapter.
    override fun initEvent() {
        if (rankAdapter != null) {
            rankAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
                if (rankAdapter != null) {
                    // The adapter holds only the rows from rank 4 onward, so position 0 is the
                    // fourth-ranked user.
                    ARouter.getInstance().build("/my/homepage")
                        .withString("from_id", rankAdapter!!.data[position].uid)
                        .navigation()
                }
            }
        }

    }

    // Handles taps on the three podium avatars, using entries 0 to 2 of rankDataTop. If there are
    // fewer entries than the tapped slot, get throws, the catch swallows the error and nothing
    // opens.
    fun initEvent(v: View) {
        try {
            when (v.id) {
                R.id.tou1 -> {
                    if (rankAdapter != null) {
                        ARouter.getInstance().build("/my/homepage")
                            .withString("from_id", viewModel.rankDataTop.value?.get(0)?.uid)
                            .navigation()
                    }
                }
                R.id.tou2 -> {
                    if (rankAdapter != null) {
                        ARouter.getInstance().build("/my/homepage")
                            .withString("from_id", viewModel.rankDataTop.value?.get(1)?.uid)
                            .navigation()
                    }
                }
                R.id.tou3 -> {
                    if (rankAdapter != null) {
                        ARouter.getInstance().build("/my/homepage")
                            .withString("from_id", viewModel.rankDataTop.value?.get(2)?.uid)
                            .navigation()
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    // The observers are bound to the fragment view's lifecycle.
    override fun startObserve() {
        viewModel.rankDataList.observe(viewLifecycleOwner) {
            if (rankAdapter != null) {
                // The top three entries belong to the podium, so the list shows the rest; for
                // example, 10 entries put items 3 to 9 (seven rows) in the list.
                if (it.size > 3) {
                    rankAdapter!!.setNewData(it.subList(3, it.size))
                } else {
                    // With three or fewer entries, every entry sits on the podium and the list is
                    // emptied.
                    rankAdapter!!.data.clear()
                    rankAdapter!!.notifyDataSetChanged()
                }
            }
        }
        viewModel.rankDataTop.observe(viewLifecycleOwner) {
            // Hands this fragment to the layout's ev variable before the podium is refreshed.
            mDataBinding.setVariable(BR.ev, this)
            bindTop3()
        }
        viewModel.rankDataUser.observe(viewLifecycleOwner) {
            // An is_rank of "2" means the viewer is unranked and gets the placeholder text;
            // otherwise their my_rank value is shown.
            mDataBinding.text1.text =
                if (it.is_rank == "2") {
                    "暂未上榜"
                } else {
                    it.my_rank
                }
            mDataBinding.tvTitle.text = it.nick_name
            mDataBinding.textNum.text = it.rank_value
            // Any exception from these image loads is swallowed, so the text fields above stay set
            // even if the images fail.
            try {
                Glide.with(this)
                    .load(it.contribution_image)
                    .into(mDataBinding.imageOne)

                Glide.with(this)
                    .load(it.charm_image)
                    .into(mDataBinding.imageTwo)

                Glide.with(this)
                    .load(it.head_pic)
                    .into(mDataBinding.ciHead)
            } catch (e: Exception) {

            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar style is set again whenever the fragment returns
        // to the foreground.
        StatusBarUtil.StatusBarLightMode(requireActivity(), false)
    }

    // Fills each podium slot independently from rankDataTop. A slot whose index is past the list's
    // end gets the placeholder name, an empty id, score "0" and a hidden badge. For example, two
    // entries fill slots 1 and 2 and leave slot 3 as a placeholder. A null value leaves the podium
    // unchanged.
    fun bindTop3() {
        val beans = viewModel.rankDataTop.value
        if (beans != null) {
            if (beans.isEmpty()) {
                loadImage(img1, "", R.mipmap.ic_launcher_app)
                mDataBinding.rankName1.text = "虚位以待"
                mDataBinding.rankId1.text = ""
                mDataBinding.rankExp1.text = "0"
                mDataBinding.ivDengji1.visibility = View.GONE
            } else {
                //第一
                loadImage(
                    img1,
                    beans[0].head_pic,
                    R.mipmap.ic_launcher_app
                )
                mDataBinding.rankName1.text = beans[0].nick_name
                mDataBinding.rankId1.text = "ID " + beans[0].uid
                mDataBinding.rankExp1.text = beans[0].rank_value
                mDataBinding.ivDengji1.visibility = View.VISIBLE
                // The badge shows the contribution image for type "1" and the charm image
                // otherwise, matching the ranking's kind.
                if (type == "1") {
                    loadImage(mDataBinding.ivDengji1, beans[0].contribution_image)
                } else {
                    loadImage(mDataBinding.ivDengji1, beans[0].charm_image)
                }
            }

            // The size check alone decides this case; an empty list already fails it.
            if (beans.isEmpty() || beans.size < 2) {
                loadImage(img2, "", R.mipmap.ic_launcher_app)
                mDataBinding.rankName2.text = "虚位以待"
                mDataBinding.rankId2.text = ""
                mDataBinding.rankExp2.text = "0"
                mDataBinding.ivDengji2.visibility = View.GONE
            } else {
                //第二
                loadImage(
                    img2,
                    beans[1].head_pic,
                    R.mipmap.ic_launcher_app
                )
                mDataBinding.rankName2.text = beans[1].nick_name
                mDataBinding.rankId2.text = "ID " + beans[1].uid
                mDataBinding.rankExp2.text = beans[1].rank_value
                mDataBinding.ivDengji2.visibility = View.VISIBLE
                if (type == "1") {
                    loadImage(mDataBinding.ivDengji2, beans[1].contribution_image)
                } else {
                    loadImage(mDataBinding.ivDengji2, beans[1].charm_image)
                }
            }

            // Slot 3 needs at least three entries, because beans[2] is read in the else branch.
            if (beans.isEmpty() || beans.size < 3) {
                loadImage(img3, "", R.mipmap.ic_launcher_app)
                mDataBinding.rankName3.text = "虚位以待"
                mDataBinding.rankId3.text = ""
                mDataBinding.rankExp3.text = "0"
                mDataBinding.ivDengji3.visibility = View.GONE
            } else {
                //第三
                loadImage(
                    img3, beans[2].head_pic,
                    R.mipmap.ic_launcher_app
                )
                mDataBinding.rankName3.text = beans[2].nick_name
                mDataBinding.rankId3.text = "ID " + beans[2].uid
                mDataBinding.rankExp3.text = beans[2].rank_value
                mDataBinding.ivDengji3.visibility = View.VISIBLE
                // The same type rule as slots 1 and 2 picks the badge for slot 3.
                if (type == "1") {
                    loadImage(mDataBinding.ivDengji3, beans[2].contribution_image)
                } else {
                    loadImage(mDataBinding.ivDengji3, beans[2].charm_image)
                }
            }

        }
    }


}
