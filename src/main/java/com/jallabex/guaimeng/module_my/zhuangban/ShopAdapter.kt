/*
 * Binds decoration items into a grid or list with an image, title and daily price, and draws a
 * selection frame on one position tracked by the adapter. For types "6" and "7", the title colour
 * is chosen by position in bands of three rows.
 */
package com.jallabex.guaimeng.module_my.zhuangban

import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.model.ZhungBanBean

class ShopAdapter constructor(layoutResId: Int,val type: String) : BaseQuickAdapter<ZhungBanBean, BaseViewHolder>(layoutResId, ArrayList()) {
    /**
     * Starts at 0, so the first item is framed before any selection is made.
     */
    private var selectPosition: Int = 0
    override fun convert(helper: BaseViewHolder, item: ZhungBanBean) {
        Glide.with(mContext).load(item.base_image).into(helper.getView<ImageView>(R.id.iv_img))
        if (helper.layoutPosition == selectPosition) {
            helper.setVisible(R.id.select_frame,true)
        } else {
            helper.setVisible(R.id.select_frame,false)
        }
        // Positions 0–2, 3–5 and 6–8 each get their own colour, and every later position shares a
        // fourth colour. Other types leave the title colour as it is.
        if(type=="6"||type=="7"){
            when(helper.layoutPosition){
                0,1,2 ->{
                    helper.setTextColor(R.id.tv_name,Color.parseColor("#FFED62FE"))
                }
                3,4,5 ->{
                    helper.setTextColor(R.id.tv_name,Color.parseColor("#FFFEB662"))
                }

                6,7,8 ->{
                    helper.setTextColor(R.id.tv_name,Color.parseColor("#FFFECE62"))
                }
                else -> {
                    helper.setTextColor(R.id.tv_name,Color.parseColor("#FFFE7C62"))
                }
            }
        }
        helper.setText(R.id.tv_name,item.title).setText(R.id.tv_price, "${item.price}/天")
    }
    fun setSelectPosition(position: Int) {
        // Both the new and the old rows are invalidated, so the frame moves. Binding runs on a
        // later layout pass, by which time selectPosition already holds the new value. Selecting
        // the current position again just rebinds that row.
        notifyItemChanged(position)
        notifyItemChanged(selectPosition)
        selectPosition = position
    }
}
