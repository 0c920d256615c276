/*
 * Renders IM conversations as item_chat_message rows with a name, avatar, last-message preview,
 * unread badge and last-message time. Tapping a row opens that conversation's chat screen through
 * TUIConversationUtils.
 */
package com.jallabex.module_live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallabex.lib_base.util.GlideUtil
import com.jallabex.lib_base.util.TimeUtil
import com.jallabex.module_live.R
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

class ChatMsgAdapter : BaseQuickAdapter<ConversationInfo, BaseViewHolder>(R.layout.item_chat_message) {

    override fun convert(helper: BaseViewHolder, item: ConversationInfo) {
        item.let {
            helper.setText(R.id.tv_nick_name,it.conversation.showName)
            // If lastMessage is null, the preview is not touched at all. Otherwise it prefers the
            // text element, then the custom element's description, then an empty string.
            it.lastMessage?.let {
                if (it.textElem != null){
                    helper.setText(R.id.tv_content,it.textElem.text)
                }else if (it.customElem !=null){
                    helper.setText(R.id.tv_content,it.customElem.description)
                }else{
                    helper.setText(R.id.tv_content,"")
                }
            }

            GlideUtil.loadImglogo(mContext,it.conversation.faceUrl,helper.getView(R.id.ci_head))

            // A count of zero hides the badge. A count of 3, for example, shows "3".
            if (it.unRead>0) {
                helper.setText(R.id.tv_num,it.unRead.toString())
                helper.setVisible(R.id.tv_num,true)
            } else{
                helper.setVisible(R.id.tv_num,false)
            }

            helper.itemView.setOnClickListener {
                TUIConversationUtils.startChatActivity(item)
            }

            // The time is taken from the conversation's lastMessageTime, not from lastMessage, so
            // it is set even when no last message exists.
            helper.setText(R.id.tv_time, TimeUtil.toDateYmdHan3(item.lastMessageTime))
        }
    }
}
