// Stand-in for blankj's LogUtils (com.blankj.utilcode.util): joins the arguments and logs them tagged with the caller's class.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {}

    public static void d(Object... contents) { log(Log.DEBUG, contents); }

    public static void w(Object... contents) { log(Log.WARN, contents); }

    public static void e(Object... contents) { log(Log.ERROR, contents); }

    /**
     * Writes plain text, without the border and thread and call-site header that blankj's LogUtils
     * adds by default.
     */
    private static void log(int level, Object[] contents) {
        String cls = new Throwable().getStackTrace()[2].getClassName();
        String tag = cls.substring(cls.lastIndexOf('.') + 1).split("\\$")[0];
        StringBuilder sb = new StringBuilder();
        if (contents != null) {
            for (Object o : contents) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(o instanceof Throwable ? Log.getStackTraceString((Throwable) o) : String.valueOf(o));
            }
        }
        Log.println(level, tag, sb.toString());
    }
}
