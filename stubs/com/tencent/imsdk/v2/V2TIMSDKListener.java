// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2): SDK-wide listener; the stand-in fires onKickedOffline.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onKickedOffline() {
    }
}
