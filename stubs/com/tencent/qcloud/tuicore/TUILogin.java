// Stand-in for TUIKit TUICore (com.tencent.qcloud.tuicore.TUILogin): logs in and out through the Tencent IM stand-in and
// keeps the application context that TUIKit's screens are started from.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {
    private static Context appContext;

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        appContext = context.getApplicationContext();
        V2TIMManager.getInstance().login(userId, userSig, wrap(callback));
    }

    public static void logout(TUICallback callback) {
        V2TIMManager.getInstance().logout(wrap(callback));
    }

    public static Context getAppContext() { return appContext; }

    private static V2TIMCallback wrap(TUICallback callback) {
        return new V2TIMCallback() {
            @Override public void onSuccess() { if (callback != null) callback.onSuccess(); }

            @Override public void onError(int code, String desc) { if (callback != null) callback.onError(code, desc); }
        };
    }
}
