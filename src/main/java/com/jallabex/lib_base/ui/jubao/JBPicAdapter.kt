/*
 * The report's pictures: each picked picture (type 1) with its delete button (iv_del, a child
 * click), and the add placeholder (type 2) that opens the picker.
 */
package com.jallabex.lib_base.ui.jubao

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.lib_base.R
import com.jallabex.lib_base.model.ImageItems
import java.io.File

class JBPicAdapter : BaseQuickAdapter<ImageItems, BaseViewHolder>(R.layout.item_jb_pic, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: ImageItems) {
        val image = helper.getView<ImageView>(R.id.iv_img)
        if (item.type == 2) image.setImageResource(R.mipmap.ic_launcher_app)
        else Glide.with(mContext).load(File(item.image.path)).into(image)
        helper.setGone(R.id.iv_del, item.type != 2)
            .addOnClickListener(R.id.iv_del)
    }
}
