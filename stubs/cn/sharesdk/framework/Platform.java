// Stand-in for ShareSDK's Platform (cn.sharesdk.framework): no WeChat/QQ app here, so sign-in completes with a stand-in account and shares complete; answers arrive on the main looper.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import com.mob.MobSDK;
import java.util.HashMap;
import java.util.Locale;

/**
 * Each call completes with no network request and no installed client; onCancel is never called.
 */
public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) { this.name = name; }

    public String getName() { return name; }

    public PlatformDb getDb() { return db; }

    public void setPlatformActionListener(PlatformActionListener listener) { this.listener = listener; }

    /** Signs in (account null = the current one): fills db and answers with openid, nickname and headimgurl. */
    public void showUser(String account) {
        String key = name.toLowerCase(Locale.ROOT);
        db.userId = "stand-in-" + key + "-openid";
        db.userName = name + " stand-in user";
        db.userIcon = "";
        db.token = "stand-in-" + key + "-token";
        HashMap<String, Object> info = new HashMap<>();
        info.put("openid", db.userId);
        info.put("nickname", db.userName);
        info.put("headimgurl", db.userIcon);
        answer(ACTION_USER_INFOR, info);
    }

    /**
     * params is ignored, unlike the real platform, which sends that content; the result map is
     * always empty.
     */
    public void share(ShareParams params) { answer(ACTION_SHARE, new HashMap<>()); }

    private void answer(int action, HashMap<String, Object> result) {
        PlatformActionListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobSDK.isPolicyGranted()) l.onComplete(this, action, result);
            else l.onError(this, action, new IllegalStateException("privacy policy not granted (MobSDK.submitPolicyGrantResult)"));
        });
    }

    public static class ShareParams {
        private final HashMap<String, Object> values = new HashMap<>();

        public void setShareType(int type) { values.put("shareType", type); }
        public void setTitle(String title) { values.put("title", title); }
        public void setTitleUrl(String url) { values.put("titleUrl", url); }
        public void setText(String text) { values.put("text", text); }
        public void setUrl(String url) { values.put("url", url); }
        public void setSiteUrl(String url) { values.put("siteUrl", url); }
        public void setImagePath(String path) { values.put("imagePath", path); }
        public void setImageUrl(String url) { values.put("imageUrl", url); }
        public void setImageData(Bitmap bitmap) { values.put("imageData", bitmap); }
    }
}
