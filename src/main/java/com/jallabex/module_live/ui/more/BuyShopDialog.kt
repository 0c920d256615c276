/*
 * Shows a bottom-anchored purchase sheet for an OpenBoxBean item. The constructor inflates the
 * layout, sizes the window, fills in the image, title and cost labels, and then wires the buttons.
 * The buy button passes the item's buy_decorate_num and a flag taken from the checkbox to
 * RoomViewModel.open_box_buy_decorate, then closes the sheet. Cancel only closes it. The type
 * argument changes nothing but the unit wording of the labels.
 */
package com.jallabex.module_live.ui.more

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.module_live.R
import com.jallabex.module_live.databinding.DialogBuyShopBinding
import com.jallabex.module_live.model.OpenBoxBean
import com.jallabex.module_live.ui.room.RoomViewModel

class BuyShopDialog(context: Context, val viewModel: RoomViewModel ,val decorateListBean: OpenBoxBean,var num: Int,val type:Int) : Dialog(context, R.style.myChooseDialog) {

    var isSelect: Boolean = true
    private lateinit var binding: DialogBuyShopBinding//绑定控件
    init {
        initDialog()
    }

    private fun initDialog() {
        //创建并获得实例，给binding赋值
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_buy_shop, null, false)
        setContentView(binding.root)

        //获取Dialog的窗体
        val dialogWindow = window!!
        //设置Dialog的宽高
        val layoutParams = dialogWindow.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT//宽度填满屏幕
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT//高度自适应
        //设置Dialog从窗体底部弹出
        layoutParams.gravity = Gravity.BOTTOM
        // The edited attributes must be assigned back to the window before the width, height and
        // gravity take effect.
        dialogWindow.attributes = layoutParams
        //设置背景透明
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)

        //调用初始化UI
        initView()
        //初始化点击事件监听
        initEvent()
    }

    private fun initView() {
        GlideUtil.loadImglogo(context,decorateListBean.base_image,binding.ivFrame)
        binding.tvTitle.setText(decorateListBean.title)
        if (type == 1){
            // Both cost labels show buy_decorate_num times price, where price is converted to a
            // Double and then truncated to an Int before multiplying. For 3 items at 12.9 the
            // label reads 36, not 38.7.
            binding.tvGiveIntegral.setText((decorateListBean.buy_decorate_num*decorateListBean.price.toDouble().toInt()).toString() + "点券")
            binding.tvPrice.setText((decorateListBean.buy_decorate_num*decorateListBean.price.toDouble().toInt()).toString() + "钻石")
            binding.tvAgreement.setText("后续点券不足自动购买")
        }else{
            binding.tvGiveIntegral.setText((decorateListBean.buy_decorate_num*decorateListBean.price.toDouble().toInt()).toString() + "能量石")
            binding.tvPrice.setText((decorateListBean.buy_decorate_num*decorateListBean.price.toDouble().toInt()).toString() + "钻石")
            binding.tvAgreement.setText("后续能量石不足自动购买")
        }

    }

    private fun initEvent() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.btnBuy.setOnClickListener {
           // Checked sends "1" as the last argument and unchecked sends "2"; the other two
           // arguments are the same in both branches.
           if (binding.checkbox.isChecked){
               viewModel.open_box_buy_decorate("21","${decorateListBean.buy_decorate_num}","1")
               dismiss()
           }else{
               viewModel.open_box_buy_decorate("21","${decorateListBean.buy_decorate_num}","2")
               dismiss()
           }

        }
    }
}
