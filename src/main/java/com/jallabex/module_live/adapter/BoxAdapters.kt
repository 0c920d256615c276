/*
 * The treasure-box popups' lists, one row each (item_box_gift: picture, name, a second line):
 * won gifts (BXAdapter2/3/6), the user's box records (BoxJiLuAdapter2/5/6), the prize pools
 * (BoxJiangChiAdapter2/5/6) and the win boards (ShouQiBangAdapter2/3).
 */
package com.jallabex.module_live.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.module_live.R
import com.jallabex.module_live.model.Box5JiLuBean
import com.jallabex.module_live.model.BoxJiLuBean
import com.jallabex.module_live.model.BoxJiangChiBean
import com.jallabex.module_live.model.OpenGiftBean
import com.jallabex.module_live.model.ShouQiBangBean

/** A row of picture, name and second line. */
abstract class BoxRowAdapter<T>(data: List<T>?) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_box_gift, data?.toMutableList()) {
    /**
     * Returns the image URL, the name and the second line, in that order, as destructured by
     * convert.
     */
    abstract fun row(item: T): Triple<String, String, String>

    /**
     * Every subclass shares item_box_gift; the second line goes into tv_gift_price even when it
     * holds a count or a time.
     */
    override fun convert(helper: BaseViewHolder, item: T) {
        val (image, name, line) = row(item)
        Glide.with(mContext).load(image).into(helper.getView<ImageView>(R.id.iv_gift))
        helper.setText(R.id.tv_gift_name, name).setText(R.id.tv_gift_price, line)
    }
}

/**
 * Null data starts the adapter empty; a given list is copied with toMutableList, so later changes
 * to the caller's list do not show.
 */
open class BXAdapter2 : BoxRowAdapter<OpenGiftBean>(null) {
    /**
     * The count line is "x" and the number, e.g. num 3 gives "x3".
     */
    override fun row(item: OpenGiftBean) = Triple(item.base_image, item.gift_name, "x" + item.num)
}

/**
 * Both show exactly the rows of BXAdapter2.
 */
class BXAdapter3 : BXAdapter2()
class BXAdapter6 : BXAdapter2()

open class BoxJiLuAdapter2(data: List<BoxJiLuBean>) : BoxRowAdapter<BoxJiLuBean>(data) {
    /**
     * Name and count are joined, e.g. gift_name "A" and num 2 give "A x2"; add_time is shown as it
     * comes.
     */
    override fun row(item: BoxJiLuBean) = Triple(item.base_image, item.gift_name + " x" + item.num, item.add_time)
}

class BoxJiLuAdapter6(data: List<BoxJiLuBean>) : BoxJiLuAdapter2(data)

/**
 * Box5JiLuBean records use the same row as the other box records but start empty.
 */
class BoxJiLuAdapter5 : BoxRowAdapter<Box5JiLuBean>(null) {
    override fun row(item: Box5JiLuBean) = Triple(item.base_image, item.gift_name + " x" + item.num, item.add_time)
}

open class BoxJiangChiAdapter2(data: List<BoxJiangChiBean>) : BoxRowAdapter<BoxJiangChiBean>(data) {
    /**
     * The second line shows the gift's price.
     */
    override fun row(item: BoxJiangChiBean) = Triple(item.base_image, item.gift_name, item.gift_price)
}

class BoxJiangChiAdapter5(data: List<BoxJiangChiBean>) : BoxJiangChiAdapter2(data)
class BoxJiangChiAdapter6(data: List<BoxJiangChiBean>) : BoxJiangChiAdapter2(data)

open class ShouQiBangAdapter2(data: List<ShouQiBangBean>) : BoxRowAdapter<ShouQiBangBean>(data) {
    /**
     * Rows show the winner's avatar and nickname, with the gift and its count as the second line.
     */
    override fun row(item: ShouQiBangBean) = Triple(item.head_pic, item.nick_name, item.gift_name + " x" + item.num)
}

/**
 * Adds nothing to ShouQiBangAdapter2.
 */
class ShouQiBangAdapter3(data: List<ShouQiBangBean>) : ShouQiBangAdapter2(data)
