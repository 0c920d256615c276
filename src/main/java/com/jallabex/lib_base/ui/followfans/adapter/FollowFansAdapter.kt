/*
 * One followed user or fan: avatar, name, id, and either the follow button (btn_ok, not followed
 * back) or the unfollow button (btn_no_ok, is_follow 1); both are child clicks for the fragment.
 */
package com.jallabex.lib_base.ui.followfans.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.lib_base.R
import com.jallabex.lib_base.model.FollowFansBean

class FollowFansAdapter(data: MutableList<FollowFansBean>) :
    BaseQuickAdapter<FollowFansBean, BaseViewHolder>(R.layout.item_follow_fans, data) {
    override fun convert(helper: BaseViewHolder, item: FollowFansBean) {
        helper.setText(R.id.tv_name, item.nick_name)
            .setText(R.id.tv_id, "ID " + if (item.special_uid.isEmpty() || item.special_uid == "0") item.uid else item.special_uid)
            .setGone(R.id.btn_ok, item.is_follow != 1)
            .setGone(R.id.btn_no_ok, item.is_follow == 1)
            .addOnClickListener(R.id.btn_ok)
            .addOnClickListener(R.id.btn_no_ok)
        Glide.with(mContext).load(item.head_pic).into(helper.getView<ImageView>(R.id.iv_head))
    }
}
