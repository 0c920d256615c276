// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2): message listeners and read marks over the in-memory store.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /** Clears the logged-in user's unread count of the conversation with userID. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String owner = V2TIMManager.loginUser();
        if (owner == null) {
            if (callback != null) V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        V2TIMConversation c = V2TIMManager.conversation(owner, userID);
        if (c.unreadCount != 0) {
            c.unreadCount = 0;
            V2TIMManager.getConversationManager().fireChanged(c);
        }
        if (callback != null) V2TIMManager.post(callback::onSuccess);
    }

    void fireNewMessage(V2TIMMessage msg) {
        V2TIMManager.post(() -> {
            for (V2TIMAdvancedMsgListener l : new ArrayList<>(listeners)) l.onRecvNewMessage(msg);
        });
    }
}
