/*
 * Users found by a search: avatar, name, id, and a follow button (ivPass) whose picture shows
 * whether the user is followed (is_follow 1).
 */
package com.jallabex.guaimeng.search.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.lib_base.model.FollowFansBean

class SearchUserAdapter : BaseQuickAdapter<FollowFansBean, BaseViewHolder>(R.layout.item_search_user) {
    override fun convert(helper: BaseViewHolder, item: FollowFansBean) {
        helper.setText(R.id.tv_name, item.nick_name)
            .setText(R.id.tv_id, "ID " + if (item.special_uid.isEmpty() || item.special_uid == "0") item.uid else item.special_uid)
            .setText(R.id.ivPass, if (item.is_follow == 1) "已关注" else "关注")
            .addOnClickListener(R.id.ivPass)
        Glide.with(mContext).load(item.head_pic).into(helper.getView<ImageView>(R.id.iv_head))
    }
}
