// Stand-in for blankj utilcode's Utils (com.blankj.utilcode.util): the Application and the live activities, read from ActivityThread.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * No init call is needed here, whereas utilcode's Utils keeps its own activity list through
 * lifecycle callbacks.
 */
final class Utils {
    private Utils() {}

    static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Activities the process has launched and not destroyed (ActivityThread.mActivities). */
    static List<Activity> activities() {
        List<Activity> out = new ArrayList<>();
        try {
            Object thread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
            Field f = thread.getClass().getDeclaredField("mActivities");
            f.setAccessible(true);
            for (Object record : ((Map<?, ?>) f.get(thread)).values()) {
                Field a = record.getClass().getDeclaredField("activity");
                a.setAccessible(true);
                Activity activity = (Activity) a.get(record);
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) out.add(activity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** The resumed activity, else any live one, else null. */
    static Activity topActivity() {
        Activity any = null;
        for (Activity a : activities()) {
            any = a;
            try {
                Field resumed = Activity.class.getDeclaredField("mResumed");
                resumed.setAccessible(true);
                if (resumed.getBoolean(a)) return a;
            } catch (ReflectiveOperationException ignored) {
            }
        }
        // When no activity is resumed, this gives the last one in map order, which need not be the
        // newest.
        return any;
    }
}
