// Stand-in for blankj's ActivityUtils (com.blankj.utilcode.util): start from the top activity; finish activities by class.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityUtils {
    private ActivityUtils() {}

    public static void startActivity(Intent intent) {
        Context from = Utils.topActivity();
        if (from == null) {
            from = Utils.app();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    public static void startActivity(Class<? extends Activity> clz) {
        Activity top = Utils.topActivity();
        startActivity(new Intent(top != null ? top : Utils.app(), clz));
    }

    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity a : Utils.activities()) if (a.getClass().equals(clz)) a.finish();
    }
}
