// Stand-in for ShanYan one-key login's OneKeyLoginListener (com.chuanglan.shanyan_sdk.listener): a result code and its text.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
