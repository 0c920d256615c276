// Stand-in for ARouter's Postcard (com.alibaba.android.arouter.facade): extras for one route and the navigation that starts it.
package com.alibaba.android.arouter.facade;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.io.Serializable;

public final class Postcard {
    private final String path;
    private final Class<?> target;
    private final Application app;
    private final Bundle extras = new Bundle();

    public Postcard(String path, Class<?> target, Application app) {
        this.path = path;
        this.target = target;
        this.app = app;
    }

    public Postcard withString(String key, String value) { extras.putString(key, value); return this; }

    public Postcard withInt(String key, int value) { extras.putInt(key, value); return this; }

    public Postcard withSerializable(String key, Serializable value) { extras.putSerializable(key, value); return this; }

    /** Starts the routed Activity from the Application context (in a new task), on the main thread. */
    public Object navigation() {
        if (target == null || app == null) {
            Log.w("ARouter", "no route for path " + path);
            Log.w("ARouter", "extras for " + path + ": " + extras);
            return null;
        }
        Intent intent = new Intent(app, target).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Looper.myLooper() == Looper.getMainLooper()) app.startActivity(intent);
        else new Handler(Looper.getMainLooper()).post(() -> app.startActivity(intent));
        return null;
    }
}
