// Stand-in for XUpdate's UpdateManager (com.xuexiang.xupdate): prompts with an AlertDialog; "升级" downloads through the app's IUpdateHttpService.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import java.io.File;

public final class UpdateManager {
    private final Context context;

    UpdateManager(Context context) { this.context = context; }

    /** Shows the prompt when the entity has an update; a forced update cannot be cancelled or ignored. */
    public void update(UpdateEntity entity) {
        if (entity == null || !entity.isHasUpdate()) return;
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setTitle("是否升级到" + entity.getVersionName() + "版本？")
                .setMessage(entity.getUpdateContent())
                .setCancelable(!entity.isForce())
                .setPositiveButton("升级", (d, w) -> download(entity));
        if (!entity.isForce()) b.setNegativeButton("取消", null);
        b.show();
    }

    private void download(UpdateEntity entity) {
        IUpdateHttpService service = XUpdate.httpService;
        if (service == null) {
            Log.w("XUpdate", "no IUpdateHttpService set; cannot download " + entity.getDownloadUrl());
            return;
        }
        String dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir().getPath() : context.getCacheDir().getPath();
        service.download(entity.getDownloadUrl(), dir, "update_" + entity.getVersionName() + ".apk", new IUpdateHttpService.DownloadCallback() {
            @Override public void onStart() { Log.i("XUpdate", "download started: " + entity.getDownloadUrl()); }

            @Override public void onProgress(float progress, long total) {}

            // After a download only a log line is written; XUpdate itself goes on to install the
            // downloaded APK.
            @Override public void onSuccess(File file) { Log.i("XUpdate", "downloaded " + file + "; installing is left to the system"); }

            @Override public void onError(Throwable throwable) { Log.e("XUpdate", "download failed", throwable); }
        });
    }

    public static final class Builder {
        private final Context context;

        Builder(Context context) { this.context = context; }

        /**
         * These four setters ignore their argument here, so the prompt is always a plain
         * AlertDialog; in XUpdate they style the prompt and allow downloading in the background.
         */
        public Builder supportBackgroundUpdate(boolean on) { return this; }

        public Builder themeColor(int color) { return this; }

        public Builder topResId(int resId) { return this; }

        public Builder promptWidthRatio(float ratio) { return this; }

        public UpdateManager build() { return new UpdateManager(context); }
    }
}
