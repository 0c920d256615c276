// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2): pages through the logged-in user's in-memory conversations, newest first.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {
    final List<V2TIMConversationListener> listeners = new ArrayList<>();

    V2TIMConversationManager() {
    }

    /** nextSeq is the index to start from; the result's nextSeq is where the next page starts. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String owner = V2TIMManager.loginUser();
        if (owner == null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        List<V2TIMConversation> all = V2TIMManager.sortedConversations(owner);
        int from = (int) Math.min(nextSeq, all.size());
        int to = (int) Math.min(all.size(), (long) from + count);
        V2TIMConversationResult result = new V2TIMConversationResult(to, new ArrayList<>(all.subList(from, to)));
        V2TIMManager.post(() -> callback.onSuccess(result));
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    void fireChanged(V2TIMConversation c) {
        V2TIMManager.post(() -> {
            for (V2TIMConversationListener l : new ArrayList<>(listeners)) l.onConversationChanged(V2TIMManager.one(c));
        });
    }
}
