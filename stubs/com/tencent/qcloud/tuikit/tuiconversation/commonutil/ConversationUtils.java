// Stand-in for TUIKit conversation (com.tencent.qcloud.tuikit.tuiconversation.commonutil): SDK conversations to list rows.
package com.tencent.qcloud.tuikit.tuiconversation.commonutil;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Every row is marked one-to-one and keyed by user ID in this stub, whereas TUIKit also maps group
 * conversations.
 */
public class ConversationUtils {
    public static List<ConversationInfo> convertV2TIMConversationList(List<V2TIMConversation> list) {
        List<ConversationInfo> out = new ArrayList<>();
        for (V2TIMConversation c : list) {
            ConversationInfo info = new ConversationInfo();
            info.setGroup(false);
            info.setId(c.getUserID());
            info.setTitle(c.getShowName());
            info.setIconPath(c.getFaceUrl());
            info.setConversation(c);
            info.setLastMessage(c.getLastMessage());
            info.setUnRead(c.getUnreadCount());
            info.setLastMessageTime(c.getLastMessage() == null ? 0 : c.getLastMessage().getTimestamp());
            out.add(info);
        }
        return out;
    }
}
