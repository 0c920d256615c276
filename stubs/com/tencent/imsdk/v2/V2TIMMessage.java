// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2): a message; userID is the other party of a one-to-one message, groupID the group of a group one.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    private final String sender, userID;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    private final long timestamp;
    String groupID;

    V2TIMMessage(String sender, String userID, V2TIMTextElem textElem, V2TIMCustomElem customElem, long timestamp) {
        this.sender = sender;
        this.userID = userID;
        this.textElem = textElem;
        this.customElem = customElem;
        this.timestamp = timestamp;
    }

    public String getSender() { return sender; }

    public String getUserID() { return userID; }

    public String getGroupID() { return groupID; }

    public V2TIMTextElem getTextElem() { return textElem; }

    public V2TIMCustomElem getCustomElem() { return customElem; }

    /** Seconds since the epoch. */
    public long getTimestamp() { return timestamp; }
}
