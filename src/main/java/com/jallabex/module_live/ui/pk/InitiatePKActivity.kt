/*
 * Lets a room host configure and start a PK. Two tabs pick the comparison type, four buttons pick
 * a duration, and a confirm button sends everything to PKViewModel.launch_room_pk. The type and
 * time fields hold the current choices and are read only at confirm time, so every click handler
 * must keep them in step with what the screen shows. The room id arrives as the "rid" intent extra
 * and is passed unchanged to PKRecordActivity.
 */
package com.jallabex.module_live.ui.pk

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.view.SelectPickerDialog
import com.jallabex.module_live.R
import com.jallabex.module_live.databinding.ActivityInitiatePkactivityBinding

/**
 * @ClassName: InitiatePKActivity
 * @Description: 发起pk界面
 */
class InitiatePKActivity : BaseDataBindingActivity<PKViewModel, ActivityInitiatePkactivityBinding>() {

    /**
     * Set to 1 by the diamond-value tab and to 2 by the popularity tab; it starts at 1.
     */
    private var type = 1 //比拼类型
    /**
     * Duration in seconds, held as a string; "600" is the value btn_10 sets, and initData marks
     * btn_10 as selected so the starting state matches.
     */
    private var time = "600"
    private var rid = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_initiate_pkactivity
    }

    override fun initData() {
        findViewById<TextView>(R.id.btn_10).isSelected = true
        // getStringExtra returns null when the extra is missing, and toString then yields the text
        // "null" rather than throwing.
        rid = intent.getStringExtra("rid").toString()
    }

    override fun initView() {

    }

    override fun initEvent() {


        // The two tab handlers mirror each other: each shows its own underline, bolds and darkens
        // its own label, dims the other label, then records the type.
        mDataBinding.flDiamondValue.setOnClickListener {
            mDataBinding.viewLine1.visibility = View.VISIBLE
            mDataBinding.viewLine2.visibility = View.GONE
            mDataBinding.tvDiamondValue.typeface = Typeface.DEFAULT_BOLD
            mDataBinding.tvPopularity.typeface = Typeface.DEFAULT
            mDataBinding.tvDiamondValue.setTextColor(resources.getColor(R.color.color333333))
            mDataBinding.tvPopularity.setTextColor(Color.parseColor("#717171"))
            type = 1
        }

        mDataBinding.flPopularity.setOnClickListener {
            mDataBinding.viewLine1.visibility = View.GONE
            mDataBinding.viewLine2.visibility = View.VISIBLE
            mDataBinding.tvDiamondValue.typeface = Typeface.DEFAULT
            mDataBinding.tvPopularity.typeface = Typeface.DEFAULT_BOLD
            mDataBinding.tvPopularity.setTextColor(resources.getColor(R.color.color333333))
            mDataBinding.tvDiamondValue.setTextColor(Color.parseColor("#717171"))
            type = 2
        }

        // Each duration button clears the selected state of the other three buttons, so exactly
        // one stays highlighted.
        mDataBinding.btn10.setOnClickListener {
            findViewById<TextView>(R.id.btn_10).isSelected = true
            findViewById<TextView>(R.id.btn_30).isSelected = false
            findViewById<TextView>(R.id.btn_60).isSelected = false
            findViewById<TextView>(R.id.btn_custom).isSelected = false
            time = "600"

        }
        mDataBinding.btn30.setOnClickListener {
            findViewById<TextView>(R.id.btn_10).isSelected = false
            findViewById<TextView>(R.id.btn_30).isSelected = true
            findViewById<TextView>(R.id.btn_60).isSelected = false
            findViewById<TextView>(R.id.btn_custom).isSelected = false
            time = "1800"

        }

        mDataBinding.btn60.setOnClickListener {
            findViewById<TextView>(R.id.btn_10).isSelected = false
            findViewById<TextView>(R.id.btn_30).isSelected = false
            findViewById<TextView>(R.id.btn_60).isSelected = true
            findViewById<TextView>(R.id.btn_custom).isSelected = false
            time = "3600"

        }

        mDataBinding.btnCustom.setOnClickListener {
            findViewById<TextView>(R.id.btn_10).isSelected = false
            findViewById<TextView>(R.id.btn_30).isSelected = false
            findViewById<TextView>(R.id.btn_60).isSelected = false
            findViewById<TextView>(R.id.btn_custom).isSelected = true
            // The first picker column lists 0 to 30 minutes and each second-column list holds 1 to
            // 60 seconds, so a custom duration runs from 1 to 1860 seconds.
            var firstColumn = ArrayList<String>()
            for (i in 0..30) {
                firstColumn.add(i.toString() + "分")
            }
            var secondColumn = ArrayList<ArrayList<String>>()
            for (items in 0..60) {
                var itemss = ArrayList<String>()
                for (i in 1..60) {
                    itemss.add(i.toString() + "秒")
                }
                secondColumn.add(itemss)
            }
            var selectPickerDialog = SelectPickerDialog(this, firstColumn, secondColumn, "选择时间")
            selectPickerDialog.setOnReturnWheelSelectPosition { minutes, seconds ->
                time = (minutes.toString().replace("分", "").toInt() * 60 + seconds.toString().replace("秒", "").toInt()).toString()
                selectPickerDialog.dismiss()
            }
            selectPickerDialog.show()
        }


        mDataBinding.btnConfirm.setOnClickListener {
            // Reads rid from the intent again instead of the field, and sends the etContent text
            // as typed, even when it is empty.
            viewModel.launch_room_pk(intent.getStringExtra("rid").toString(), type.toString(), mDataBinding.etContent.text.toString(), time)
        }

        mDataBinding.pkRecord.setOnClickListener {
            val intent = Intent(this, PKRecordActivity::class.java)
            intent.putExtra("rid", rid)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun startObserve() {

    }
}
