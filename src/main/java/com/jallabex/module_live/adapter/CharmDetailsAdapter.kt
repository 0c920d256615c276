/*
 * Binds each RoomSendGiftListBean into an item_charm_details row showing the avatar, nickname,
 * gift_total_price value and contribution level badge. Tapping the whole row opens a homepage
 * route.
 */
package com.jallabex.module_live.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.module_live.R
import com.jallabex.module_live.model.RoomSendGiftListBean

class CharmDetailsAdapter:BaseQuickAdapter<RoomSendGiftListBean, BaseViewHolder>(R.layout.item_charm_details)  {
    override fun convert(helper: BaseViewHolder, item: RoomSendGiftListBean) {
        item.let {
            GlideUtil.loadImglogo(mContext,it.head_pic,helper.getView(R.id.civ_head))
            helper.setText(R.id.tv_nickname,it.nick_name)
                .setText(R.id.tv_value,it.gift_total_price)
            GlideUtil.loadImglogo(mContext,it.contribution_level_image,helper.getView(R.id.iv_charm))
            // A new listener is set on every bind and replaces the one left from the row's
            // previous item. A tap therefore navigates to /my/homepage with the uid of the item
            // shown now, passed as the from_id string.
            helper.itemView.setOnClickListener {
                ARouter.getInstance().build("/my/homepage").withString("from_id","${item.uid}").navigation()
            }
        }
    }
}
