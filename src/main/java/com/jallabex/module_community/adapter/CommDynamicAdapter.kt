/*
 * Posts of the community feed: author (avatar, name, follow button), text, first picture, time,
 * like and comment counts, the author's room (dy_follow, when there is one) and the more button
 * (zhuanfa); one's own posts show delete instead of follow. Payloads "follow", "like" and "unlike"
 * redraw only the follow button or the like count after a change.
 */
package com.jallabex.module_community.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.lib_base.base.UserManager
import com.jallabex.lib_base.util.TimeUtil
import com.jallabex.module_community.R
import com.jallabex.module_community.model.DynamicBean

class CommDynamicAdapter(private val context: Context?) :
    BaseQuickAdapter<DynamicBean, BaseViewHolder>(R.layout.item_comm_dynamic) {

    override fun convert(helper: BaseViewHolder, item: DynamicBean) {
        val own = item.uid == UserManager.user.uid
        helper.setText(R.id.dy_name_text, item.nick_name)
            .setText(R.id.dy_content_tv, item.content)
            .setText(R.id.dy_time_text, TimeUtil.chatTimee2(item.add_time))
            .setText(R.id.dy_comment, item.comment_num.toString())
            .setGone(R.id.dy_oneimage_iv, item.images.isNotEmpty())
            .setGone(R.id.dy_follow, item.rid.isNotEmpty() && item.rid != "0")
            .setGone(R.id.delete, own)
            .setGone(R.id.guanzhu_btn, !own)
            .addOnClickListener(R.id.zhuanfa, R.id.dianzan, R.id.dy_head_image, R.id.guanzhu_btn, R.id.delete, R.id.dy_follow)
        Glide.with(mContext).load(item.head_pic).into(helper.getView<ImageView>(R.id.dy_head_image))
        if (item.images.isNotEmpty()) Glide.with(mContext).load(item.images[0]).into(helper.getView<ImageView>(R.id.dy_oneimage_iv))
        showFollow(helper, item)
        showLike(helper, item)
    }

    override fun convertPayloads(helper: BaseViewHolder, item: DynamicBean?, payloads: MutableList<Any>) {
        item ?: return
        when (payloads[0]) {
            "follow" -> showFollow(helper, item)
            "like" -> { item.set_praise(1); item.praise_num += 1; showLike(helper, item) }
            "unlike" -> { item.set_praise(2); item.praise_num = maxOf(0, item.praise_num - 1); showLike(helper, item) }
        }
    }

    private fun showFollow(helper: BaseViewHolder, item: DynamicBean) {
        helper.setText(R.id.guanzhu_btn, if (item.is_follow() == 1) "已关注" else "关注")
    }

    private fun showLike(helper: BaseViewHolder, item: DynamicBean) {
        helper.setText(R.id.dy_fabulous, item.praise_num.toString())
            .setImageResource(R.id.dianzan_image,
                if (item.is_praise() == 1) R.drawable.dongtai_hudong_yidianzan else R.drawable.dongtai_hudong_dianzan)
    }
}
