// Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager (localbroadcastmanager): in-process
// broadcasts; sendBroadcast delivers the intent on the main looper to each receiver whose IntentFilter matches it.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;

    private final Context appContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object[]> receivers = new ArrayList<>(); // {BroadcastReceiver, IntentFilter}

    private LocalBroadcastManager(Context context) {
        appContext = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The library keeps one instance per process; here a call with another application context
        // replaces it and drops every registered receiver.
        if (instance == null || instance.appContext != app) instance = new LocalBroadcastManager(app);
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            receivers.add(new Object[]{receiver, filter});
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            receivers.removeIf(r -> r[0] == receiver);
        }
    }

    public boolean sendBroadcast(Intent intent) {
        List<BroadcastReceiver> matched = new ArrayList<>();
        synchronized (receivers) {
            for (Object[] r : receivers) {
                IntentFilter f = (IntentFilter) r[1];
                if (f.match(intent.getAction(), intent.resolveTypeIfNeeded(appContext.getContentResolver()),
                        intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager") >= 0) {
                    matched.add((BroadcastReceiver) r[0]);
                }
            }
        }
        if (matched.isEmpty()) return false;
        // A receiver unregistered after the send but before this runs still gets the intent; the
        // library skips it.
        handler.post(() -> {
            for (BroadcastReceiver r : matched) r.onReceive(appContext, intent);
        });
        return true;
    }
}
