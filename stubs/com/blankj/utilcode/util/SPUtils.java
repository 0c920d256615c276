// Stand-in for blankj's SPUtils (com.blankj.utilcode.util): strings in the "spUtils" SharedPreferences file.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) { this.sp = sp; }

    public static SPUtils getInstance() { return new SPUtils(Utils.app().getSharedPreferences("spUtils", Context.MODE_PRIVATE)); }

    public void put(String key, String value) { sp.edit().putString(key, value).apply(); }

    public String getString(String key) { return sp.getString(key, ""); }
}
