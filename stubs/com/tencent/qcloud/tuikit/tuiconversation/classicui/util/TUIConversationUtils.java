// Stand-in for TUIKit conversation (com.tencent.qcloud.tuikit.tuiconversation.classicui.util): "opening" a chat marks the
// conversation read and records it; there is no chat screen in this build (no TUIKit chat activity is declared).
package com.tencent.qcloud.tuikit.tuiconversation.classicui.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import java.util.ArrayList;
import java.util.List;

public class TUIConversationUtils {
    private static final List<ConversationInfo> OPENED = new ArrayList<>();

    public static void startChatActivity(ConversationInfo info) {
        OPENED.add(info);
        if (!info.isGroup() && info.getId() != null && V2TIMManager.getInstance().getLoginUser() != null) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(info.getId(), null);
        }
    }

    /** Stand-in hook: the chats the app asked to open, oldest first (tests read and may clear it). */
    public static List<ConversationInfo> standInOpenedChats() { return OPENED; }
}
