// Stand-in for TUIKit conversation (com.tencent.qcloud.tuikit.tuiconversation.classicui.util): opening a chat starts the
// chat screen stand-in (TUIC2CChatActivity) with that user, from the context TUILogin keeps (nothing before a login).
package com.tencent.qcloud.tuikit.tuiconversation.classicui.util;

import android.content.Context;
import android.content.Intent;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public class TUIConversationUtils {
    public static void startChatActivity(ConversationInfo info) {
        Context context = TUILogin.getAppContext();
        if (context == null || info.isGroup() || info.getId() == null) return;
        context.startActivity(new Intent(context, TUIC2CChatActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("chatId", info.getId()).putExtra("chatName", info.getTitle()));
    }
}
