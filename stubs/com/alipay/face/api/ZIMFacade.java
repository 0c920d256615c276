// Stand-in for Alipay/Aliyun face verification ZIM (com.alipay.face.api.ZIMFacade): there is no camera, so no face is
// ever verified: verify answers code 2006 (not verified) on the main looper.
package com.alipay.face.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;

public class ZIMFacade {
    public static final int CODE_NOT_VERIFIED = 2006;
    private static boolean installed;

    ZIMFacade() {
    }

    public static void install(Context context) { installed = true; }

    /** The device description the token request carries. */
    public static String getMetaInfos(Context context) {
        return "{\"deviceType\":\"android\",\"apdidToken\":\"\",\"appName\":\"" + context.getPackageName()
                + "\",\"appVersion\":\"1.0\",\"bioMetaInfo\":\"stand-in\",\"zimVer\":\"1.0.0\",\"installed\":" + installed + "}";
    }

    public void verify(String certifyId, boolean useMsgBox, HashMap<String, String> extParams, ZIMCallback callback) {
        ZIMResponse r = new ZIMResponse();
        r.code = CODE_NOT_VERIFIED;
        r.reason = "Z5128";
        r.msg = "face not verified (no camera in this build)";
        new Handler(Looper.getMainLooper()).post(() -> callback.response(r));
    }
}
