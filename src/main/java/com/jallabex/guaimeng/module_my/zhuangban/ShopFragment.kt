/*
 * Shows a decoration shop page as a grid whose item layout and column count depend on the "type"
 * argument, together with a buy button, price text and agreement link. initData builds adapter2
 * and requests the item list and balance from the view model; startObserve fills the grid from
 * zhuangBanShop and, when zhuangBanDates arrives, opens a bottom dialog of durations whose confirm
 * button calls buy_decorate. adapter2 is lateinit and is assigned only when "type" is present, so
 * the observers and click handlers depend on initData having set it. selectIndex records the grid
 * choice that the buy button reads.
 */
package com.jallabex.guaimeng.module_my.zhuangban

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.adapter.BuyHeadAdapter
import com.jallabex.guaimeng.databinding.ZhuangbanRecyclerviewNorefBinding
import com.jallabex.guaimeng.module_my.money.MoneyMainActivity
import com.jallabex.lib_base.base.BaseDataBindingFragment
import com.jallabex.lib_base.ui.X5WebViewActivity
import com.jallabex.lib_base.util.showToast

class ShopFragment : BaseDataBindingFragment<ZhuangBanViewModel, ZhuangbanRecyclerviewNorefBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.zhuangban_recyclerview_noref
    }

    override fun initView() {
    }

    companion object {
        /**
         * The tag is stored as a string, so getInstance(3) puts "3" under "type", which initData
         * maps to a two-column grid using item_shop_list.
         */
        fun getInstance(tag: Int): ShopFragment {
            return ShopFragment().also {
                val bundle = Bundle()
                bundle.putString("type", "" + tag)
                it.arguments = bundle
            }
        }
    }

    override fun startObserve() {
        viewModel.zhuangBanShop.observe(this) {
            // An empty list shows the no-data view, and the adapter still receives that empty
            // list.
            if (it.size == 0) {
                mDataBinding.llNodata.visibility = View.VISIBLE
            }
            adapter2.setNewData(it)
            // 默认显示第一项的价格
            if (adapter2.data.isNotEmpty()) {
                // This matches selectIndex starting at 0, so the price shown and the item bought
                // agree before any tap.
                mDataBinding.tvYue.text = adapter2.data[0].price
            }
        }
        viewModel.zhuangBanDates.observe(this) {
            CustomDialog.build(
                requireActivity() as AppCompatActivity?,
                R.layout.dialog_bug_head
            ) { dialog, v ->
                v?.findViewById<TextView>(com.jallabex.yeban.R.id.tv_xieyi)?.setOnClickListener {

                    X5WebViewActivity.forward(
                        requireActivity(),
                        "http://app.example//index/index/page_show?id=29",
                        ""
                    )
                }
                val adapter = BuyHeadAdapter().also { adapter ->
                    v?.findViewById<RecyclerView>(R.id.rv)!!.run {
                        setAdapter(adapter)
                    }
                    // Takes the price string of the shop item whose is_using is 1, parses it as a
                    // double and truncates it, so "12.5" becomes 12.
                    adapter.price = adapter2.data.filter { it.is_using == 1 }[0].price.toDouble().toInt()
                    adapter.setNewData(it)
                    // Leaves exactly one duration with is_using set to 1, the tapped one, which
                    // the confirm button then reads.
                    adapter.setOnItemClickListener { _, _, position ->
                        adapter.data.forEach {
                            if (adapter.data.indexOf(it) == position) {
                                it.is_using = 1
                            } else {
                                it.is_using = 0
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
                v?.findViewById<TextView>(com.jallabex.yeban.R.id.tv_confirm)!!.setOnClickListener {

                    val cb = v!!.findViewById<CheckBox>(R.id.cb)
                    if (!cb.isChecked) {
                        showToast("请勾选用户购买头像框赠送协议")
                        return@setOnClickListener
                    }

                    // This is empty when the user has not tapped a duration and no duration
                    // arrived already marked as in use.
                    var timeList = adapter.data.filter { it.is_using == 1 }
                    if (timeList.isEmpty()) {
                        showToast("请选择时间")
                        return@setOnClickListener
                    }

                    // Type "1" passes an extra "1" as the third argument; the other call leaves
                    // that parameter out.
                    if (type == "1") {
                        viewModel.buy_decorate(
                            adapter2.data.filter { it.is_using == 1 }[0].did.toString(), adapter.data.filter { it.is_using == 1 }[0].date_num.toString(),
                            "1"
                        )
                    } else {
                        viewModel.buy_decorate(
                            adapter2.data.filter { it.is_using == 1 }[0].did.toString(), adapter.data.filter { it.is_using == 1 }[0].date_num.toString()
                        )
                    }
                    dialog?.doDismiss()
                }
            }.setCustomLayoutParams(object : RelativeLayout.LayoutParams(-1, RelativeLayout.LayoutParams.WRAP_CONTENT) {})
                ?.setAlign(BaseDialog.ALIGN.BOTTOM)?.show()
        }
        viewModel.moneyBean.observe(this) {
        }
    }

    var type = "0"
    override fun initData() {
        arguments?.getString("type")?.let {
            // "1" and "4" use item_shop_list2 with 3 columns, "2" uses item_shop_list4 with 3, "3"
            // uses item_shop_list with 2, "6" and "7" use item_shop_list3 with 3, and anything
            // else uses item_shop_list4 with 2.
            when (it) {
                "1", "4" -> {
                    adapter2 = ShopAdapter(R.layout.item_shop_list2, it)
                    mDataBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)
                }
                "2" -> {
                    mDataBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)
                    adapter2 = ShopAdapter(R.layout.item_shop_list4, it)
                }
                "3" -> {
                    mDataBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
                    adapter2 = ShopAdapter(R.layout.item_shop_list, it)
                }
                "6","7" -> {
                    adapter2 = ShopAdapter(R.layout.item_shop_list3, it)
                    mDataBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)
                }
                else -> {
                    mDataBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
                    adapter2 = ShopAdapter(R.layout.item_shop_list4, it)
                }
            }
            mDataBinding.recyclerView.adapter = adapter2
            // The tapped position goes to the adapter's selectPosition and to selectIndex, which
            // the buy button uses, and that item's price replaces the text in tvYue.
            adapter2.setOnItemClickListener { adapter, view, position ->
                adapter2.setSelectPosition(position)
                selectIndex = position;
                mDataBinding.tvYue.text = adapter2.data[position].price
            }
            mDataBinding.llShop.visibility = View.VISIBLE
        }
        // Runs only when "type" is present, the same condition under which adapter2 was created
        // above.
        arguments?.getString("type")?.let {
            mDataBinding.tvBuy.visibility = View.VISIBLE
            viewModel.get_zhuangban_list(it)
            viewModel.getMoneyData()
        }
    }

    lateinit var adapter2: ShopAdapter;
    override fun initEvent() {
        mDataBinding.tvBuy.setOnClickListener {
            try {
                // The dialog uses the item at selectIndex; any exception, such as an index out of
                // range on an empty list, is printed and no dialog is shown.
                ShopBuyDialog(
                    this,
                    adapter2.data[selectIndex].did.toString(),
                    adapter2.data[selectIndex].price,
                    adapter2.data[selectIndex].base_image
                ).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mDataBinding.tvYue.setOnClickListener {
            ActivityUtils.startActivity(MoneyMainActivity::class.java)
        }

        mDataBinding.tvXieyi.setOnClickListener {
            X5WebViewActivity.forward(
                requireActivity(),
                "http://app.example//index/index/page_show?id=29",
                ""
            )
        }
    }

    /**
     * Starts at 0, so the first item is bought if the user never taps the grid.
     */
    private var selectIndex: Int = 0
}
