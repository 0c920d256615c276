/*
 * Binds each Box5JiLuBean record into an item_record5 row. The row shows the period number from
 * mid, the won gift name with its count and coin price, and a formatted add_time. It also uses
 * win_type twice: as a numbered label and to pick the background drawable for iv_pic.
 */
package com.jallabex.module_live.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.lib_base.util.TimeUtil
import com.jallabex.module_live.R
import com.jallabex.module_live.model.Box5JiLuBean

class BaoXiangRecordAdapter : BaseQuickAdapter<Box5JiLuBean, BaseViewHolder>(R.layout.item_record5) {

    var type: String=""

    override fun convert(helper: BaseViewHolder, item: Box5JiLuBean) {
        item.let{
            // The four setText calls are chained because each returns the same holder. Every text
            // field is filled on each bind, so a reused row never keeps text from its earlier
            // item.
            helper.setText(R.id.tv_qishu,"第"+it.mid+"期")
                .setText(R.id.type_name,"中了${it.gift_name}*${it.num}(${it.gift_price}金币)")
                .setText(R.id.tv_time,TimeUtil.chatTimee2(it.add_time))
                .setText(R.id.tv_id,"${it.win_type}号")

            // win_type is compared as a string, and each of "1" through "8" picks one drawable.
            // Any other value, including null, sets nothing, and the view keeps whatever
            // background it already had.
            if ("1" == it.win_type){
                helper.getView<ImageView>(R.id.iv_pic).setBackgroundResource(R.mipmap.selector_gift_uranus1)
            }else if ("2" == it.win_type){
                helper.getView<ImageView>(R.id.iv_pic).setBackgroundResource(R.mipmap.selector_gift_venus1)
            }else if ("3" == it.win_type){
                helper.getView<ImageView>(R.id.iv_pic).setBackgroundResource(R.mipmap.selector_gift_earth1)
            }else if ("4" == it.win_type){
                helper.getView<ImageView>(R.id.iv_pic).setBackgroundResource(R.mipmap.selector_gift_neptune1)
            }else if ("5" == it.win_type){
                helper.getView<ImageView>(R.id.iv_pic).setBackgroundResource(R.mipmap.selector_gift_moon1)
            }else if ("6" == it.win_type){
                helper.getView<ImageView>(R.id.iv_pic).setBackgroundResource(R.mipmap.selector_gift_mercury1)
            }else if ("7" == it.win_type){
                helper.getView<ImageView>(R.id.iv_pic).setBackgroundResource(R.mipmap.selector_gift_jupiter1)
            }
            else if ("8" == it.win_type){
                helper.getView<ImageView>(R.id.iv_pic).setBackgroundResource(R.mipmap.selector_gift_mars1)
            }
        }
    }
}
