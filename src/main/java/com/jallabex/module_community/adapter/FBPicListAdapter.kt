/*
 * The picture grid of a form: each picked picture (type 1) with a delete button, and the add
 * tile (type 2) that opens the picker.
 */
package com.jallabex.module_community.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.lib_base.model.ImageItems
import com.jallabex.module_community.R
import java.io.File

class FBPicListAdapter : BaseQuickAdapter<ImageItems, BaseViewHolder>(R.layout.item_fb_pic, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: ImageItems) {
        val image = helper.getView<ImageView>(R.id.iv_img)
        if (item.type == 2) {
            image.setImageResource(R.mipmap.black_add)
            helper.getView<View>(R.id.iv_del).visibility = View.GONE
        } else {
            Glide.with(mContext).load(File(item.image.path ?: "")).into(image)
            helper.getView<View>(R.id.iv_del).visibility = View.VISIBLE
            helper.addOnClickListener(R.id.iv_del)
        }
    }
}
