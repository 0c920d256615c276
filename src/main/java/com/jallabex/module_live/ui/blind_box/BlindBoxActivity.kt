/*
 * A screen that shows three categories of blind boxes, each with a cover image, an open price, a
 * tip line and a gift grid. initData builds the three grids and starts the view model's two loads.
 * startObserve fills all three sections from each loaded info object. initEvent opens the purchase
 * or rate note in a BlindBoxNoteDialog, using the loaded note text.
 */
package com.jallabex.module_live.ui.blind_box

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.jallabex.lib_base.base.BaseDataBindingActivity
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.module_live.R
import com.jallabex.module_live.adapter.BlindBoxAdapter
import com.jallabex.module_live.databinding.ActivityBlindBoxBinding

class BlindBoxActivity :BaseDataBindingActivity<BlindBoxViewModel, ActivityBlindBoxBinding>(){
    /**
     * There is one adapter per category. Adapters 1, 2 and 3 are fed from one_cate, two_cate and
     * three_cate of the observed info.
     */
    lateinit var blindBoxAdapter: BlindBoxAdapter
    lateinit var blindBoxAdapter2: BlindBoxAdapter
    lateinit var blindBoxAdapter3: BlindBoxAdapter
    override fun getLayoutId(): Int = R.layout.activity_blind_box
    override fun initData() {
        // Each grid shows gifts four per row, and the second and third containers repeat the same
        // setup for their categories.
        mDataBinding.rvContainer.layoutManager =
            GridLayoutManager(this,4)
        blindBoxAdapter = BlindBoxAdapter()
        mDataBinding.rvContainer.adapter = blindBoxAdapter

        mDataBinding.rvContainer2.layoutManager =
            GridLayoutManager(this,4)
        blindBoxAdapter2 = BlindBoxAdapter()
        mDataBinding.rvContainer2.adapter = blindBoxAdapter2

        mDataBinding.rvContainer3.layoutManager =
            GridLayoutManager(this,4)
        blindBoxAdapter3 = BlindBoxAdapter()
        mDataBinding.rvContainer3.adapter = blindBoxAdapter3

        // Both requests start here. Their results arrive later through blindBoxInfo and
        // blindBoxNote rather than being returned.
        viewModel.get_cate_blind_box_gift()
        viewModel.get_cate_blind_box_note()
    }

    override fun initView() {

    }



    override fun initEvent() {
        mDataBinding.btnNote.setOnClickListener {
            // Type 1 selects the purchase-note styling with buy_note, while the second button
            // passes type 2 with rate_note. Each click reads the note value that was most recently
            // loaded; before one has loaded, or when its request failed, a tap does nothing.
            BlindBoxNoteDialog(this,type =
                1, note = viewModel.blindBoxNote.value?.buy_note ?: return@setOnClickListener).show()
        }
        mDataBinding.btnNote2.setOnClickListener {
            BlindBoxNoteDialog(this,type =
                2, note = viewModel.blindBoxNote.value?.rate_note ?: return@setOnClickListener).show()
        }
    }

    override fun startObserve() {
      //创建监听
        viewModel.blindBoxInfo.observe(this, Observer {
            // A single emission updates the images, prices, tips and grids of all three sections
            // together.
            GlideUtil.loadImglogo(this,it.one_cate_blind_box.base_image,
                mDataBinding.ivManghe)
            GlideUtil.loadImglogo(this,it.two_cate_blind_box.base_image,
                mDataBinding.ivManghe2)
            GlideUtil.loadImglogo(this,it.three_cate_blind_box.base_image,
                mDataBinding.ivManghe3)
            mDataBinding.tvPrice.text = it.one_cate_blind_box.open_price
            mDataBinding.tvPrice2.text = it.two_cate_blind_box.open_price
            mDataBinding.tvPrice3.text = it.three_cate_blind_box.open_price
            // Each tip shows the price and name of the last entry in that category's gift list. An
            // empty list makes the index size - 1 equal to -1, which throws. The catch skips the
            // rest of this block, but the grids below are still filled. For example, if two_cate's
            // list is empty, tip 1 is set while tips 2 and 3 keep their earlier text.
            try {
                mDataBinding.tvTip1.text = "最高可开出${it.one_cate_blind_box.gift_list[it.one_cate_blind_box.gift_list.size - 1].gift_price}金币[${it.one_cate_blind_box.gift_list[it.one_cate_blind_box.gift_list.size - 1].gift_name}]"
                mDataBinding.tvTip2.text = "最高可开出${it.two_cate_blind_box.gift_list[it.two_cate_blind_box.gift_list.size - 1].gift_price}金币[${it.two_cate_blind_box.gift_list[it.two_cate_blind_box.gift_list.size - 1].gift_name}]"
                mDataBinding.tvTip3.text = "最高可开出${it.three_cate_blind_box.gift_list[it.three_cate_blind_box.gift_list.size - 1].gift_price}金币[${it.three_cate_blind_box.gift_list[it.three_cate_blind_box.gift_list.size - 1].gift_name}]"
            }catch (e:Exception){
                e.printStackTrace()
            }

            // Each grid receives its category's full gift list, whatever happened in the tip block
            // above.
            blindBoxAdapter.setNewData(it.one_cate_blind_box.gift_list)
            blindBoxAdapter2.setNewData(it.two_cate_blind_box.gift_list)
            blindBoxAdapter3.setNewData(it.three_cate_blind_box.gift_list)
        })
    }
}
