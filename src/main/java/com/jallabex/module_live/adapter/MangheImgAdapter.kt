/*
 * Shows each BlindBoxImg as a single image, loading its base_image into iv_manghe through
 * GlideUtil, with no text or click handling.
 */
package com.jallabex.module_live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.module_live.R
import com.jallabex.module_live.model.BlindBoxImg

class MangheImgAdapter : BaseQuickAdapter<BlindBoxImg, BaseViewHolder>(R.layout.item_manghe_img) {
    override fun convert(helper: BaseViewHolder, item: BlindBoxImg) {
        item.let {
            GlideUtil.loadImglogo(mContext,it.base_image,helper.getView(R.id.iv_manghe))
        }
    }
}
