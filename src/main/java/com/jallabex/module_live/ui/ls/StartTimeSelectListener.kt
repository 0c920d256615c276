/*
 * Takes the start-time picker's selection, formats it as yyyy-MM-dd HH:mm, and writes it into
 * LSFilterActivity's tvStart label and into startTime, which getMap sends.
 */
package com.jallabex.module_live.ui.ls

import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.jallabex.lib_base.util.TimeUtil
import java.util.Date

class StartTimeSelectListener(private val activity: LSFilterActivity) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date?, v: View?) {//选中事件回调
        activity.mDataBinding.tvStart.text = TimeUtil.longToStr(date!!.time,"yyyy-MM-dd HH:mm")
        activity.startTime = TimeUtil.longToStr(date.time,"yyyy-MM-dd HH:mm")
    }
}
