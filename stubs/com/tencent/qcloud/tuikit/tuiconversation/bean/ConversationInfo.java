// Stand-in for TUIKit conversation (com.tencent.qcloud.tuikit.tuiconversation.bean): one row of a conversation list.
// unRead is a long here because the app compares it with a Long.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

public class ConversationInfo {
    private boolean group;
    private String id, title, iconPath;
    private V2TIMConversation conversation;
    private V2TIMMessage lastMessage;
    private long unRead, lastMessageTime;

    public boolean isGroup() { return group; }

    public void setGroup(boolean group) { this.group = group; }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getIconPath() { return iconPath; }

    public void setIconPath(String iconPath) { this.iconPath = iconPath; }

    public V2TIMConversation getConversation() { return conversation; }

    public void setConversation(V2TIMConversation conversation) { this.conversation = conversation; }

    public V2TIMMessage getLastMessage() { return lastMessage; }

    public void setLastMessage(V2TIMMessage lastMessage) { this.lastMessage = lastMessage; }

    public long getUnRead() { return unRead; }

    public void setUnRead(long unRead) { this.unRead = unRead; }

    /** Seconds since the epoch. */
    public long getLastMessageTime() { return lastMessageTime; }

    public void setLastMessageTime(long lastMessageTime) { this.lastMessageTime = lastMessageTime; }
}
