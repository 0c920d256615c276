// Stand-in for ARouter (com.alibaba.android.arouter): routes come from @Route on the activities in the app's manifest.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static final Map<String, Class<?>> ROUTES = new HashMap<>();
    private static Application app;
    private static boolean log;

    public static void openLog() { log = true; }

    public static void openDebug() { log = true; }

    public static void init(Application application) {
        app = application;
        ROUTES.clear();
        try {
            PackageInfo info = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo a : info.activities) {
                    try {
                        Class<?> c = Class.forName(a.name, false, application.getClassLoader());
                        Route r = c.getAnnotation(Route.class);
                        if (r != null) ROUTES.put(r.path(), c);
                    } catch (Throwable e) {
                        Log.w("ARouter", "cannot load activity " + a.name + ": " + e);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("ARouter", "no package info", e);
        }
        if (log) Log.i("ARouter", "routes: " + ROUTES.keySet());
    }

    /**
     * The instance comes back even before init, with no routes loaded, whereas ARouter throws an
     * InitException until init has run.
     */
    public static ARouter getInstance() { return INSTANCE; }

    public Postcard build(String path) { return new Postcard(path, ROUTES.get(path), app); }
}
