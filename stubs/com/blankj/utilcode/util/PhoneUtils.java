// Stand-in for blankj's PhoneUtils (com.blankj.utilcode.util): a device identifier; apps cannot read a real IMEI, so a stable 15-digit stand-in from ANDROID_ID.
package com.blankj.utilcode.util;

import android.provider.Settings;

public final class PhoneUtils {
    private PhoneUtils() {}

    public static String getIMEI() {
        String id = Settings.Secure.getString(Utils.app().getContentResolver(), Settings.Secure.ANDROID_ID);
        long n = Math.abs((long) (id == null ? "stand-in-device" : id).hashCode()) % 10_000_000_000_000L;
        return "86" + String.format("%013d", n);
    }
}
