/*
 * Binds one conversation row for each ConversationInfo. It shows the display name, a preview of
 * the last message, the avatar, an unread badge and the last-message time. Tapping the row opens
 * the chat through TUIConversationUtils. Tapping the avatar opens the homepage route with the
 * conversation id passed as from_id.
 */
package com.jallabex.guaimeng.module_home.tab.xiaoxi

import android.widget.ImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.guaimeng.R
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.lib_base.util.TimeUtil
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

class MsgAdapter : BaseQuickAdapter<ConversationInfo, BaseViewHolder>(R.layout.item_message) {
    override fun convert(helper: BaseViewHolder, item: ConversationInfo) {
        helper.setText(R.id.tv_nick_name, item.conversation.showName)
        if (item.lastMessage!=null){
            // The preview uses the text element first, then the custom element's description, and
            // falls back to an empty string when the message has neither; when there is no last
            // message at all, tv_content is not set.
            if (item.lastMessage.textElem!=null){

                helper.setText(R.id.tv_content, item.lastMessage.textElem.text)
            }else if (item.lastMessage.customElem!=null){

                helper.setText(R.id.tv_content, item.lastMessage.customElem.description)
            }else{
                helper.setText(R.id.tv_content,"")
            }
        }

        val faceUrl = item.conversation.faceUrl
        val ciHead = helper.getView<ImageView>(R.id.ci_head)
        GlideUtil.loadImglogo(mContext, faceUrl, ciHead)
        // The badge is shown only for a positive count, so 3 displays "3", while zero or less
        // hides it.
        if (item.unRead>0){
            helper.setText(R.id.tv_num,item.unRead.toString())
            helper.setVisible(R.id.tv_num,true)
        }else{
            helper.setVisible(R.id.tv_num,false)
        }
        helper.itemView.setOnClickListener {
            TUIConversationUtils.startChatActivity(item)
        }
        helper.setText(R.id.tv_time,TimeUtil.toDateYmdHan3(item.lastMessageTime))
        helper.setOnClickListener(R.id.ci_head){
            ARouter.getInstance().build("/my/homepage")
                .withString("from_id",item.id)
                .navigation()
        }
    }
}
