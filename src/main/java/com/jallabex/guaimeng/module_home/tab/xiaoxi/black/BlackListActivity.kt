/*
 * Shows the blocked-user list. initData builds the adapter and requests the list from the view
 * model. The blackData observer then fills the adapter or shows the empty state. A tap on a row's
 * tv_enter asks the view model to remove that uid, and each removal result triggers a new
 * get_blacklist call, so the list is always reloaded from the repository instead of being edited
 * locally.
 */
package com.jallabex.guaimeng.module_home.tab.xiaoxi.black

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.jallabex.guaimeng.R
import com.jallabex.lib_base.base.BaseActivity

@Route(path = "/my/black")
class BlackListActivity : BaseActivity<BlackListViewModel>() {

    /**
     * Assigned in initData; initEvent and the blackData observer both read it, so they need
     * initData to have run first, or the lateinit access throws.
     */
    private lateinit var blackAdapter: BlackAdapter

    override fun getLayoutId(): Int = R.layout.activity_black_list
    override fun initView() {

    }

    override fun startObserve() {
        getViewModel().blackData.observe(this) {
            if (it.isEmpty()){
                findViewById<LinearLayout>(R.id.ll_nodata). visibility = View.VISIBLE
            }else{
                findViewById<LinearLayout>(R.id.ll_nodata). visibility = View.GONE
            }
            blackAdapter.setNewData(it)
        }
        // Reload the list after an entry has been removed
        getViewModel().removeData.observe(this){ getViewModel().get_blacklist() }
    }

    override fun initData() {
        blackAdapter = BlackAdapter()
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = blackAdapter

        getViewModel().get_blacklist()
    }

    override fun initEvent() {
        blackAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_enter) {
                getViewModel().remove_blacklist(blackAdapter.data[position].uid)
            }
        }
    }


}
