/*
 * Binds album pictures in a grid, loading each image with Glide and toggling a delete icon per
 * item. The showDel constructor flag decides whether deletion is offered at all, and the icon's
 * clicks go through the adapter's child-click listener.
 */
package com.jallabex.guaimeng.module_my.adapter

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.guaimeng.module_my.model.UserAlbumsList

class MyPicListAdapter(
    private val showDel: Boolean
) : BaseQuickAdapter<UserAlbumsList, BaseViewHolder>(R.layout.item_my_pics, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: UserAlbumsList) {
        // The child click is registered on every bind, so the host receives delete taps whenever
        // the icon is visible.
        helper.addOnClickListener(R.id.iv_del)
        val ivDel = helper.getView<ImageView>(R.id.iv_del)
        if (item.type == 1) {
            ivDel.visibility = View.VISIBLE
            Glide.with(mContext).load(item.image)
                .into(helper.getView<ImageView>(R.id.iv_img))
        } else {
            ivDel.visibility = View.GONE
            Glide.with(mContext)
                .load(item.image)
                .into(helper.getView<ImageView>(R.id.iv_img))
        }
        // Visibility is settled here: the icon shows only when showDel is true and the item's type
        // is 1; with showDel false it is hidden for every item.
        if(showDel&&item.type==1){
            ivDel.visibility = View.VISIBLE
        }else{
            ivDel.visibility = View.GONE

        }

    }
}
