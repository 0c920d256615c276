/*
 * Shows one page of decorations for the type code passed to newInstance. initData builds a
 * three-column grid, wires up item clicks and requests this type's list. startObserve refills the
 * grid when a list arrives and refetches the list whenever setDecorateDate emits. Each click also
 * posts the clicked bean on EventBus so the activity's preview follows it.
 */
package com.jallabex.guaimeng.module_my.zhuangban

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.FragmentZhuangBanBinding
import com.jallabex.guaimeng.module_my.model.ZhungBanBean
import com.jallabex.lib_base.base.BaseDataBindingFragment
import org.greenrobot.eventbus.EventBus

class ZhuangBanFragment :
    BaseDataBindingFragment<ZhuangBanViewModel, FragmentZhuangBanBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_zhuang_ban
    }

    companion object {
        @JvmStatic
        fun newInstance(param: String) =
            ZhuangBanFragment().apply {
                arguments = Bundle().apply {
                    // The key "param" is read back both in startObserve and in initData.
                    putString("param", param)
                }
            }
    }

    override fun startObserve() {
        getViewModel().setDecorateDate.observe(this, Observer {
            // After a set or cancel result, the list for this page's type is fetched again so the
            // in-use flags match the change.
            getViewModel().getUserDecorateList("${requireArguments().getString("param")}")
        })
        getViewModel().getZhungBanBean().observe(this, Observer {
            // The no-data view is only ever made visible here, never hidden again in this file.
            if (it.size == 0) {
                mDataBinding.llNodata.visibility=View.VISIBLE
            }
            adapter.setNewData(it)
        })
    }

    override fun initEvent() {
    }

    override fun initView() {
    }

    private lateinit var adapter: ZhuangBanAdapter
    override fun initData() {
        adapter = ZhuangBanAdapter()
        val layoutManager = GridLayoutManager(context, 3)
        mDataBinding.rvContainer.layoutManager = layoutManager
        mDataBinding.rvContainer.adapter = adapter
        // An in-use bean triggers cancel_user_decorate and any other bean triggers
        // set_user_decorate. In both cases the bean's flag is updated locally and the bean is
        // posted at once, so the preview changes before the reload arrives.
        adapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as ZhungBanBean
            if (bean.is_using == 1) {
                getViewModel().cancel_user_decorate(bean.udid)
                (adapter.data[position] as ZhungBanBean).is_using = 1
                EventBus.getDefault().post(adapter.data[position])
            } else {
                getViewModel().set_user_decorate(bean.udid)
                (adapter.data[position] as ZhungBanBean).is_using = 2
                EventBus.getDefault().post(adapter.data[position])
            }
        }
        // If there are no arguments, no request is made.
        arguments?.getString("param")?.let { getViewModel().getUserDecorateList(it) }
    }
}
