/*
 * Shows the user's peerage rank screen. initData sets up a three-column grid with a PeerageAdapter
 * and asks PeerageViewModel to load the rank data. startObserve then renders each emitted
 * NobilityBean into the header, the progress bar and the privilege grid. The explain label opens a
 * web page titled 爵位说明.
 */
package com.jallabex.guaimeng.module_my.peerage

import androidx.recyclerview.widget.GridLayoutManager
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.ActivityPeerageBinding
import com.jallabex.guaimeng.module_my.adapter.PeerageAdapter
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.ui.X5WebViewActivity
import com.jallabex.lib_base.util.GlideUtil

/**我的 -> 爵位*/
class PeerageActivity : BaseDataBindingActivity<PeerageViewModel, ActivityPeerageBinding>() {
    override fun getLayoutId() = R.layout.activity_peerage
    /**
     * Assigned in initData, which also triggers the request, and it must exist before the first
     * nobilityList emission because the observer calls setNewData on it.
     */
    private lateinit var peerageAdapter: PeerageAdapter

    override fun initView() {
    }

    override fun startObserve() {
        viewModel.nobilityList.observe(this) {
            GlideUtil.loadImglogo(this, it.nobility_img, mDataBinding.ivPeerageIcon)
            GlideUtil.loadImglogo(this, it.head_pic, mDataBinding.ivHead)
            mDataBinding.tvNickname.text = it.nick_name
            // The remaining amount is experience minus nobility_experience, floored at zero: with
            // 500 and 320 the text asks for 180, and with 500 and 600 it asks for 0.
            if (it.experience - it.nobility_experience < 0) {
                mDataBinding.tvNobleValue.text = "距离升级" + it.nobility_up_name + "需要0经验值"
            } else {
                mDataBinding.tvNobleValue.text =
                    "距离升级" + it.nobility_up_name + "需要" + (it.experience - it.nobility_experience).toString() + "经验值"
            }
            mDataBinding.levelUp.text = it.nobility_name
            mDataBinding.levelNext.text = it.nobility_up_name
            // experience is the bar's maximum and nobility_experience its fill, so 320 against 500
            // fills about 64 percent and the label reads 320 / 500.
            mDataBinding.nobleProgress.max = it.experience
            mDataBinding.nobleProgress.progress = it.nobility_experience
            mDataBinding.tvValue.text = "${it.nobility_experience} / ${it.experience}"
            peerageAdapter.setNewData(it.privilege_info)
        }
    }


    override fun initData() {
        mDataBinding.rvContainer.layoutManager = GridLayoutManager(this,3)
        peerageAdapter = PeerageAdapter()
        mDataBinding.rvContainer.adapter = peerageAdapter
        viewModel.get_nobility_list()
    }

    override fun initEvent() {

        mDataBinding.tvExplain.setOnClickListener {
            X5WebViewActivity.forward(this, "http://app.example//index/index/page_show?id=18","爵位说明")
        }
    }


}
