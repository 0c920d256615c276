// Stand-in for gzuliyujiang OAID's DeviceIdentifier (com.github.gzuliyujiang.oaid): looks the OAID up once so DeviceID.getOAID() has it.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public final class DeviceIdentifier {
    private DeviceIdentifier() {}

    public static void register(Application application) { DeviceID.lookup(application); }
}
