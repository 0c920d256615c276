// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2): a one-to-one message; userID is the other party as the SDK reports it.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final String sender, userID;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    private final long timestamp;

    V2TIMMessage(String sender, String userID, V2TIMTextElem textElem, V2TIMCustomElem customElem, long timestamp) {
        this.sender = sender;
        this.userID = userID;
        this.textElem = textElem;
        this.customElem = customElem;
        this.timestamp = timestamp;
    }

    public String getSender() { return sender; }

    public String getUserID() { return userID; }

    /** C2C only in this stand-in, so never a group. */
    public String getGroupID() { return null; }

    public V2TIMTextElem getTextElem() { return textElem; }

    public V2TIMCustomElem getCustomElem() { return customElem; }

    /** Seconds since the epoch. */
    public long getTimestamp() { return timestamp; }
}
