// Stand-in for gzuliyujiang OAID's DeviceID (com.github.gzuliyujiang.oaid): no vendor OAID service here, so a stable id derived from ANDROID_ID.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class DeviceID {
    static String oaid = "";

    private DeviceID() {}

    /** The OAID found by DeviceIdentifier.register or an earlier lookup; "" before that. */
    public static String getOAID() { return oaid; }

    public static void getOAID(Context context, IGetter getter) {
        String id = lookup(context);
        new Handler(Looper.getMainLooper()).post(() -> getter.onOAIDGetComplete(id));
    }

    static String lookup(Context context) {
        oaid = UUID.nameUUIDFromBytes(("oaid:" + getAndroidID(context)).getBytes(StandardCharsets.UTF_8)).toString();
        return oaid;
    }

    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null || id.isEmpty() ? "0123456789abcdef" : id;
    }
}
