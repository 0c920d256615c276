// Stand-in for XUpdate (com.xuexiang.xupdate): global settings and the builder of an update prompt.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

public final class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    static IUpdateHttpService httpService;
    static Application app;
    static boolean debug;
    private boolean silentInstall;

    public static XUpdate get() { return INSTANCE; }

    public static UpdateManager.Builder newBuild(Context context) { return new UpdateManager.Builder(context); }

    public XUpdate debug(boolean on) { debug = on; return this; }

    /**
     * The flag is only stored here; XUpdate uses it to install without a prompt where the device
     * allows it.
     */
    public XUpdate supportSilentInstall(boolean on) { silentInstall = on; return this; }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) { httpService = service; return this; }

    public void init(Application application) { app = application; }
}
