// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2): told of each new message that reaches the logged-in user.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
