/*
 * Shows a bottom-anchored dialog where the user picks a quantity and confirms an exchange for the
 * room held by the owning AdminRoomActivity. Construction inflates the layout, sizes the window,
 * then wires the views. The four preset buttons take their labels from the view model's
 * choiceGoldList, and tapping one copies its label into num. The minus and plus buttons then
 * adjust num. Confirm sets the package-level observer flag, sends rid, type and num through
 * open_beat_monster, and closes the dialog.
 */
package com.jallabex.module_live.ui.baoxiang5

import android.app.ActionBar
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.jallabex.module_live.R
import com.jallabex.module_live.databinding.DialogBaoxiangExchangeBinding
import com.jallabex.module_live.ui.room.AdminRoomActivity

/**
 * 兑换窗口
 */
class BaoXiangExchangeDialog(val context: AdminRoomActivity, val resource:Int, val type:String): Dialog(context){
    /**
     * Assigned in initDialog before initView and initEvent run, so every handler can rely on it.
     */
    lateinit var binding:DialogBaoxiangExchangeBinding
    var page= 1
    /**
     * Quantity sent on confirm; starts at 1, is overwritten by a preset tap and never drops below
     * 0 through the minus button.
     */
    var num=1

    init {
        initDialog()
    }

    private fun initDialog(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_baoxiang_exchange, null, false)
        setContentView(binding.root)

        // A Dialog's window exists once content is set, so the non-null assertion holds here.
        val window=this.window!!
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.width = ActionBar.LayoutParams.MATCH_PARENT
        layoutParams.height = ActionBar.LayoutParams.WRAP_CONTENT
        layoutParams.gravity= Gravity.BOTTOM
        window.attributes=layoutParams
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window.setBackgroundDrawableResource(android.R.color.transparent)

        // Must follow the inflate, since all three steps touch binding.
        initView()
        initEvent()
        startObserve()
    }

    fun initView(){
        // Starts the gold-list request; the observer below fills the button labels when the data
        // arrives.
        context.viewModel.choice_gold_list()
        context.viewModel.choiceGoldList.observe(context) {t->
            if (t.list.isNotEmpty()) {
                // Each preset is filled only if the list has that index. A two-item list fills
                // tvSelect10 and tvSelect20, and the other two keep their layout text.
                binding.tvSelect10.text=context.viewModel.choiceGoldList.value!!.list[0].multiple.toString()
            }
            if (t.list.size>1){
                binding.tvSelect20.text=context.viewModel.choiceGoldList.value!!.list[1].multiple.toString()
            }
            if (t.list.size>2){
                binding.tvSelect50.text=context.viewModel.choiceGoldList.value!!.list[2].multiple.toString()
            }
            if (t.list.size>3){
                binding.tvSelect100.text=context.viewModel.choiceGoldList.value!!.list[3].multiple.toString()
            }
        }
        binding.ivCover.setImageResource(resource)
    }

    fun initEvent(){
        // Marks the first preset as the default selection.
        binding.tvSelect10.isSelected=true
        binding.tvSelect10.setOnClickListener {
            // Clearing all four first keeps exactly one preset highlighted.
            initSelect()
            binding.tvNum.text=binding.tvSelect10.text.toString()
            // num is parsed from the shown label, so a label "20" gives num 20.
            num=binding.tvSelect10.text.toString().toInt()
            binding.tvSelect10.isSelected=true
        }
        binding.tvSelect20.setOnClickListener {
            initSelect()
            binding.tvNum.text=binding.tvSelect20.text.toString()
            num=binding.tvSelect20.text.toString().toInt()
            binding.tvSelect20.isSelected=true
        }
        binding.tvSelect50.setOnClickListener {
            initSelect()
            binding.tvNum.text=binding.tvSelect50.text.toString()
            num=binding.tvSelect50.text.toString().toInt()
            binding.tvSelect50.isSelected=true
        }
        binding.tvSelect100.setOnClickListener {
            initSelect()
            binding.tvNum.text=binding.tvSelect100.text.toString()
            num=binding.tvSelect100.text.toString().toInt()
            binding.tvSelect100.isSelected=true
        }

        binding.tvSubtract.setOnClickListener {
            // Guard stops at zero: from 1 one tap gives 0, and further taps do nothing.
            if (num>0){
                num-=1
                binding.tvNum.text=num.toString()
            }
        }
        binding.tvAdd.setOnClickListener {
            num+=1
            binding.tvNum.text=num.toString()
        }

        binding.ivCancel.setOnClickListener {
            dismiss()
        }
        binding.ivConfirm.setOnClickListener {
            // Set before the request so code reading the flag sees that this dialog started it.
            observer=true
            context.viewModel.open_beat_monster(context.rid,type,num.toString())
            dismiss()
        }
    }

    private fun initSelect(){
        binding.tvSelect10.isSelected=false
        binding.tvSelect20.isSelected=false
        binding.tvSelect50.isSelected=false
        binding.tvSelect100.isSelected=false
    }

    fun startObserve(){

    }
}
