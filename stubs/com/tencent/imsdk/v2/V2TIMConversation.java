// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2): one C2C conversation of its owner, with unread count, last message and history.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    private final String userID;
    int unreadCount;
    V2TIMMessage lastMessage;
    final List<V2TIMMessage> messages = new ArrayList<>();
    long order;

    V2TIMConversation(String userID) { this.userID = userID; }

    public String getConversationID() { return "c2c_" + userID; }

    public String getUserID() { return userID; }

    /** The peer's nickname from the profile they set, else their user id. */
    public String getShowName() {
        V2TIMUserFullInfo info = V2TIMManager.profile(userID);
        return info != null && info.getNickname() != null && !info.getNickname().isEmpty() ? info.getNickname() : userID;
    }

    public String getFaceUrl() {
        V2TIMUserFullInfo info = V2TIMManager.profile(userID);
        return info == null ? null : info.getFaceUrl();
    }

    public int getUnreadCount() { return unreadCount; }

    public V2TIMMessage getLastMessage() { return lastMessage; }
}
