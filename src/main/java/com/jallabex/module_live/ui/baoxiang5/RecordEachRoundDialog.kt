/*
 * A full-width dialog, pinned to the bottom of the screen, that lists box records for an
 * AdminRoomActivity host. Building the dialog inflates the layout and sizes the window. It then
 * sets up a RecyclerView and asks the host's view model to fetch the log. Each emission of that
 * view model's box5JiLuBean refills the list.
 */
package com.jallabex.module_live.ui.baoxiang5

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.jallabex.module_live.R
import com.jallabex.module_live.adapter.BaoXiangRecordAdapter
import com.jallabex.module_live.databinding.DialogBaoxiangRecordRoundBinding
import com.jallabex.module_live.ui.room.AdminRoomActivity

/**
 * <pre>
 *      @FileName : RecordEachRoundDialog.kt
 *      @Description: 宝箱记录-本轮记录
 * </pre>
 */
class RecordEachRoundDialog(context: AdminRoomActivity) : Dialog(context) {

    /**
     * Typed as the concrete AdminRoomActivity so that initView can reach its viewModel and use it
     * as the lifecycle owner for observation.
     */
    val adminContext = context
    lateinit var binding: DialogBaoxiangRecordRoundBinding
    lateinit var baoXiangRecordAdapter: BaoXiangRecordAdapter

    init {
        initDialog()
    }

    private fun initDialog() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(adminContext),
            R.layout.dialog_baoxiang_record_round,
            null,
            false
        )
        setContentView(binding.root)
        // The window attributes are set after setContentView. The transparent background lets the
        // layout's own shape show instead of the standard dialog backdrop.
        val window = window!!
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
        window.setBackgroundDrawableResource(android.R.color.transparent)
        initView()
        startObserve()
    }

    fun initView(){
        binding.rvContainer.layoutManager = LinearLayoutManager(adminContext)
        baoXiangRecordAdapter = BaoXiangRecordAdapter()
        binding.rvContainer.adapter = baoXiangRecordAdapter

        // The fetch is requested before the observer is registered. A new active observer still
        // receives the latest value LiveData holds, so a result that arrives first still reaches
        // the adapter. The observation is tied to the activity's lifecycle, not the dialog's, so
        // it lasts as long as the activity.
        adminContext.viewModel.get_user_monster_log()
        adminContext.viewModel.box5JiLuBean.observe(adminContext,
            Observer { baoXiangRecordAdapter.setNewData(it) })
    }

     fun startObserve(){

     }
}
