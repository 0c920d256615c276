/*
 * Shows stored search history as tappable tags and starts searches that open SearchResultActivity
 * with the query in the "name" extra. History is kept in LitePal as SearchHis rows. getData reads
 * all of them into flowlayoutTop and runs on every onResume, so entries saved before leaving the
 * screen appear on return. Submitting a query saves the trimmed text before launching results, and
 * the delete icon wipes every row.
 */
package com.jallabex.guaimeng.search

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.jallabex.guaimeng.R
import com.jallabex.lib_base.base.BaseActivity
import com.jallabex.lib_base.base.BaseViewModel
import com.jallabex.lib_base.model.SearchHis
import com.jallabex.lib_base.util.showToast
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.activity_search_his.*
import org.litepal.LitePal

@Route(path = "/home/search")
class SearchHisActivity : BaseActivity<BaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_search_his
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun startObserve() {

    }


    override fun onResume() {
        super.onResume()
        getData()
    }


    private fun getData() {
        val list = LitePal.findAll(SearchHis::class.java)
        if (list != null) {
            flowlayoutTop.adapter = object : TagAdapter<SearchHis>(list) {
                override fun getView(parent: FlowLayout, position: Int, historBean: SearchHis): View? {
                    val view = LayoutInflater.from(this@SearchHisActivity).inflate(R.layout.text_search, flowlayoutTop, false) as TextView
                    view.text = historBean.text
                    return view
                }
            }
        }
        // Tapping a tag puts that entry in the box and searches it straight away without saving a
        // new history row. Returning true marks the click as handled.
        flowlayoutTop.setOnTagClickListener { view, i, layout ->
            editName.setText(list[i].text)
            val intent = Intent(this, SearchResultActivity::class.java)
            intent.putExtra("name", list[i].text)
            startActivity(intent)
            true
        }
    }

    override fun initEvent() {
        imgDelete.setOnClickListener {
            // Removes every history row, then getData rebuilds the adapter from the now empty
            // table.
            LitePal.deleteAll(SearchHis::class.java)
            getData()
        }
        textCancel.setOnClickListener {
            finish()
        }


        search.setOnClickListener {
            val content = editName.getText().toString()
            val trim = content.trim()
            // Blank or whitespace-only input shows a toast and neither saves nor searches.
            if (TextUtils.isEmpty(trim)) {
                showToast("请填写搜索内容！")
            } else {
                val his = SearchHis()
                // The id is the current time in milliseconds, and stored text is not checked for
                // duplicates. Searching the same text twice saves two rows, so the same tag can
                // appear twice.
                his.id = System.currentTimeMillis()
                his.text = trim
                his.save()
                val intent = Intent(this, SearchResultActivity::class.java)
                intent.putExtra("name", trim)
                startActivity(intent)
            }
        }
        // Pressing Enter runs the same search as the search button
        editName.setOnKeyListener({ v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                // Only ACTION_DOWN passes the check. One Enter press sends both a down and an up
                // event, so it runs a single search.
                val content = editName.getText().toString()
                val trim = content.trim()
                if (TextUtils.isEmpty(trim)) {
                    showToast("请填写搜索内容！")
                } else {
                    val his = SearchHis()
                    his.id = System.currentTimeMillis()
                    his.text = trim
                    his.save()
                    val intent = Intent(this, SearchResultActivity::class.java)
                    intent.putExtra("name", trim)
                    startActivity(intent)
                }
            }
            // Returning false leaves the key event unconsumed, so other handlers still receive it.
            false
        })

    }


}
