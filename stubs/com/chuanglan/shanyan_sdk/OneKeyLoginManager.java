// Stand-in for ShanYan one-key login (com.chuanglan.shanyan_sdk): no carrier here, so every step succeeds with a stand-in token; answers arrive on the main looper.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public final class OneKeyLoginManager {
    /** The token the stand-in login hands back; a backend stand-in can map it to a user. */
    public static final String STAND_IN_TOKEN = "shanyan-stand-in-token";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private ShanYanUIConfig config;
    private boolean checkBox;
    private String appId;

    public static OneKeyLoginManager getInstance() { return INSTANCE; }

    public void init(Context context, String appId, InitListener listener) {
        this.appId = appId;
        post(() -> listener.getInitStatus(1022, "{\"innerCode\":0,\"innerDesc\":\"初始化成功\"}"));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        post(() -> listener.getPhoneInfoStatus(1022, "{\"innerCode\":0,\"innerDesc\":\"预取号成功\"}"));
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) { this.config = config; }

    public void setCheckBoxValue(boolean checked) { checkBox = checked; }

    /** The auth page "opens" (1000) and the user confirms at once (1000 with the token). */
    public void openLoginAuth(boolean finishOnLogin, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        post(() -> {
            openListener.getOpenLoginAuthStatus(1000, "{\"innerCode\":0,\"innerDesc\":\"授权页拉起成功\"}");
            loginListener.getOneKeyLoginStatus(1000, "{\"token\":\"" + STAND_IN_TOKEN + "\"}");
        });
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
