/*
 * Takes the end-time picker's selection, formats it as yyyy-MM-dd HH:mm, and writes it into
 * LSFilterActivity's tvEnd label and into endTime, which getMap sends.
 */
package com.jallabex.module_live.ui.ls

import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.jallabex.lib_base.util.TimeUtil
import java.util.Date

class EndTimeSelectListener(private val activity: LSFilterActivity) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date?, v: View?) {//选中事件回调
        activity.mDataBinding.tvEnd.text = TimeUtil.longToStr(date!!.time,"yyyy-MM-dd HH:mm")
        activity.endTime = TimeUtil.longToStr(date.time,"yyyy-MM-dd HH:mm")
    }
}
