// Stand-in for ShanYan one-key login's InitListener (com.chuanglan.shanyan_sdk.listener): a result code and its text.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
