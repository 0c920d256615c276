/*
 * Shows a vertical list of privilege entries. initView builds the adapter over an empty list,
 * initData asks the view model to fetch the entries, and the observer set up in startObserve
 * replaces the adapter's data with each list the view model publishes.
 */
package com.jallabex.guaimeng.module_my.tequan

import androidx.recyclerview.widget.LinearLayoutManager
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.adapter.TeQuanAdapter
import com.jallabex.guaimeng.databinding.ActivityTequanListBinding
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.module_live.model.TeQuanBean

class TeQuanActivity : BaseDataBindingActivity<TeQuanViewModel, ActivityTequanListBinding>() {

    lateinit var adapter: TeQuanAdapter

    var teQuanBeans = ArrayList<TeQuanBean>()//特权数据源
    override fun startObserve() {
        // Each emission replaces the whole list. adapter is lateinit, so initView must have run
        // before the first value arrives, or this throws.
        viewModel.musicDataList.observe(this){
            adapter.setNewData(it)
        }

    }

    override fun initView() {

        adapter = TeQuanAdapter(teQuanBeans)

        mDataBinding.rvView.layoutManager = LinearLayoutManager(this)

        mDataBinding.rvView.adapter = adapter
    }

    override fun initData() {
        viewModel.get_decorate_list()
    }

    override fun initEvent() {

    }

    override fun getLayoutId(): Int = R.layout.activity_tequan_list


}
