/*
 * Hosts the message tab. On data load it puts the TUIKit conversation list into R.id.container
 * through a child fragment transaction. Its event setup wires four header controls to screens
 * opened by route path. Both the follow and the fans icons open the same follow/fans screen, and
 * the selectTab extra tells that screen which tab to show.
 */
package com.jallabex.guaimeng.module_home.tab.xiaoxi

import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.FragmentMessageBinding
import com.jallabex.lib_base.base.BaseDataBindingFragment
import com.jallabex.lib_base.base.BaseViewModel
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment

class MessageFragment : BaseDataBindingFragment<BaseViewModel, FragmentMessageBinding>() {
    private val msgAdapter = MsgAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_message
    override fun initView() {

    }

    override fun initData() {
        // The conversation list is provided by the TUIKit conversation page
        val fragment: Fragment = TUIConversationFragment()
        val splitFm = childFragmentManager
        val ft = splitFm.beginTransaction()
        // replace is used rather than add, so running initData again leaves one conversation
        // fragment in the container instead of stacking another on top.
        ft.replace(R.id.container, fragment)
        ft.commit()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initEvent() {

        // requireView throws if the view has not been created yet, so these listeners can only be
        // set after the layout is inflated; selectTab 0 picks the first tab.
        requireView(). findViewById<ImageView>(R.id.iv_guanzhu).setOnClickListener {
            ARouter.getInstance().build("/lib/follow_fans")
                .withInt("selectTab",0)
                .navigation()
        }

        requireView().findViewById<ImageView>(R.id.iv_fensi).setOnClickListener {
            ARouter.getInstance().build("/lib/follow_fans")
                .withInt("selectTab",1)
                .navigation()
        }

        requireView().findViewById<ImageView>(R.id.iv_black).setOnClickListener {
            ARouter.getInstance().build("/my/black")
                .navigation()
        }

        requireView().findViewById<LinearLayout>(R.id.gf).setOnClickListener {
            ARouter.getInstance().build("/home/message3")
                .navigation()
        }
    }

    override fun startObserve() {
    }

}
