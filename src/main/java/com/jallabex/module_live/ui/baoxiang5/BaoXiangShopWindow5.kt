/*
 * Builds the shop dialog, full width and centered, over a transparent window background. Its
 * layout is inflated through data binding during construction. init runs initDialog once, and
 * initDialog calls initView, initEvent and startObserve in that order after the content view is
 * set. initEvent attaches a click listener to the exchange image.
 */
package com.jallabex.module_live.ui.baoxiang5

import android.app.ActionBar
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.jallabex.module_live.R
import com.jallabex.module_live.databinding.DialogBaoxiangShopBinding
import com.jallabex.module_live.ui.room.AdminRoomActivity

/**
 * 商店
 */
class BaoXiangShopWindow5(val context: AdminRoomActivity): Dialog(context){
    lateinit var binding:DialogBaoxiangShopBinding

    init {
        initDialog()
    }

    private fun initDialog(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_baoxiang_shop, null, false)
        setContentView(binding.root)

        val window=this.window!!
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.width = ActionBar.LayoutParams.MATCH_PARENT
        // Height is not overridden, so the window keeps its default height.
        layoutParams.gravity= Gravity.CENTER
        window.attributes=layoutParams
        window.setBackgroundDrawableResource(android.R.color.transparent)

        initView()
        initEvent()
        startObserve()
    }

    fun initEvent(){
        binding.ivExchange.setOnClickListener {

        }
    }

    fun initView(){

    }

    fun startObserve(){

    }
}
