/*
 * Shows a bottom-anchored purchase dialog for one item opened from a ShopFragment. It builds 7-,
 * 15- and 30-day options from the per-day price and shows them in a three-column grid. Picking an
 * option updates the summary text and the remembered day count. The buy button passes did and that
 * day to the fragment's viewModel and closes the dialog; the back button only closes it.
 */
package com.jallabex.guaimeng.module_my.zhuangban

import android.app.Dialog
import android.view.Gravity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.databinding.DialogShopBuyBinding
import com.jallabex.guaimeng.module_home.model.BuyAdornmentBean
import com.jallabex.lib_base.util.GlideUtil

/**
 * price must parse as a Float, because the options are built during construction and toFloat
 * throws otherwise.
 */
class ShopBuyDialog(
    private val context: ShopFragment,
    val did: String,
    val price: String,
    val base_image: String,
    ) : Dialog(context.requireContext()) {

    private lateinit var binding: DialogShopBuyBinding
    /**
     * Day count sent on purchase; set to the first option's day before any tap.
     */
    private var day = ""
    private lateinit var buyAdornmentAdapter:BuyAdornmentAdapter

    init {
        initDialog()
    }

    private fun initDialog() {
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.dialog_shop_buy, null, false)
        setContentView(binding.root)
        // The attributes are reassigned so that bottom gravity and full width take effect.
        val params = window?.attributes as WindowManager.LayoutParams
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        initView()
    }

    private fun initView() {
        GlideUtil.loadImglogo(context.requireContext(),base_image,binding.iv)
        binding.rvSelect.layoutManager = GridLayoutManager(context.requireContext(),3)
        buyAdornmentAdapter = BuyAdornmentAdapter()
        binding.rvSelect.adapter = buyAdornmentAdapter

        // Options for 7, 15 and 30 days, priced from the per-day price
        val list = ArrayList<BuyAdornmentBean>()
        // For example, price "2.5" gives totals "17.5", "37.5" and "75.0", since Float.toString
        // keeps the decimal part.
        list.add(BuyAdornmentBean((price.toFloat()*7).toString(),"7"))
        list.add(BuyAdornmentBean((price.toFloat()*15).toString(),"15"))
        list.add(BuyAdornmentBean((price.toFloat()*30).toString(),"30"))
        buyAdornmentAdapter.setNewData(list)
        // Fills the summary from item 0, which matches the adapter's initial selectPosition of 0.
        binding.tvDay.text = "钻石/${buyAdornmentAdapter.data[0].day}天"
        binding.tvPrice.text = buyAdornmentAdapter.data[0].price
        day = buyAdornmentAdapter.data[0].day
        buyAdornmentAdapter.setOnItemClickListener { adapter, view, position ->
            buyAdornmentAdapter.selectPosition(position)
            binding.tvDay.text = "金币/${buyAdornmentAdapter.data[position].day}天"
            binding.tvPrice.text = buyAdornmentAdapter.data[position].price
            day = buyAdornmentAdapter.data[position].day
        }

        binding.ivBack.setOnClickListener {
            dismiss()
        }
        binding.btnBuy.setOnClickListener {
            // Sends "7" unless another option was tapped.
            context.viewModel.buy_decorate(did,day)
            dismiss()
        }

    }
    class BuyAdornmentAdapter() : BaseQuickAdapter<BuyAdornmentBean, BaseViewHolder>(R.layout.item_buy_adornment){

        /**
         * Index of the highlighted item, compared with each holder's layoutPosition in convert.
         */
        var selectPosition = 0
        override fun convert(holder: BaseViewHolder, item: BuyAdornmentBean) {
            // The total is parsed to Double and truncated, so "17.5" shows as "17" in the grid.
            holder.setText(R.id.tv_price,item.price.toDouble().toInt().toString())
                .setText(com.jallabex.yeban.R.id.tv_day,item.day+"天")
            if (holder.layoutPosition == selectPosition){
                holder.setVisible(R.id.buy_select_frame,true)
            }else{
                holder.setVisible(R.id.buy_select_frame,false)
            }
        }

        /**
         * Both the old and new rows are notified so both rebind, and the field is assigned before
         * that scheduled rebind runs convert.
         */
        fun selectPosition(position: Int){
            notifyItemChanged(selectPosition)
            notifyItemChanged(position)
            selectPosition = position
        }
    }
}
