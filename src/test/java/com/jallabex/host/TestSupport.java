/*
 * Shared by AppHost and the tests: starts the backend stand-in once and points the app's api.url
 * setting at it, runs the main looper until a condition holds, follows the activities that the app
 * starts, and reads a screen's visible texts.
 */
package com.jallabex.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;
import com.jallabex.lib_base.base.UserManager;
import com.jallabex.lib_base.model.Login;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;

public final class TestSupport {
    private static BackendServer backend;
    private static Object application;

    private TestSupport() {
    }

    /**
     * Starts the backend once; gives this run's device the Android ID every real device has. A test's
     * first call (a new Application) also empties the app's event bus and drops the picture loads still
     * under way: the screens of earlier tests, never destroyed under Robolectric, would otherwise still
     * answer its events, and a late picture's layout pass would move its clock on by a frame.
     */
    public static synchronized BackendServer backend() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f2c8a1d9e7b3c40");
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            try {
                java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            com.bumptech.glide.Glide.tearDown();
        }
        if (backend == null) {
            backend = BackendServer.start();
            System.setProperty("api.url", backend.baseUrl());
        }
        return backend;
    }

    /** A stored login for the seed user with this phone and a fresh token, as the login screen leaves it. */
    public static Login loginAs(String phone) {
        JsonObject u = backend().store().findUserByPhone(phone);
        Login login = new Login();
        login.setUid(u.get("uid").getAsLong());
        login.setLogin_token(backend().store().newToken(u));
        login.setNick_name(u.get("nick_name").getAsString());
        login.setUser_name(phone);
        login.setTencent_sign("sig-" + login.getUid());
        LitePal.deleteAll(Login.class);
        login.save();
        UserManager.INSTANCE.initData();
        return login;
    }

    /** Logs in as the seed user with this phone and starts the app: the splash opens the home screen. */
    public static Activity startHome(String phone) {
        loginAs(phone);
        Robolectric.buildActivity(com.jallabex.guaimeng.LunchActivity.class).setup();
        return awaitNext();
    }

    /**
     * Logs in as the user with this phone, starts the app, goes to the 我的 tab and, once the user's
     * info has loaded there, taps the menu row (我的钱包, 我的家族, ...) with this title.
     */
    public static Activity tapMyMenu(String phone, String title) {
        Activity main = startHome(phone);
        main.findViewById(com.jallabex.yeban.R.id.radio_my).performClick();
        waitFor(() -> {
            View id = shown(main, com.jallabex.yeban.R.id.text_vip);
            return id != null && ((TextView) id).getText().length() > 0;
        });
        for (int list : new int[] {com.jallabex.yeban.R.id.recycler_view1, com.jallabex.yeban.R.id.recycler_view2}) {
            ViewGroup rows = (ViewGroup) shown(main, list);
            for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                collect(rows.getChildAt(i), texts);
                if (texts.contains(title)) {
                    rows.getChildAt(i).performClick();
                    return main;
                }
            }
        }
        throw new AssertionError("no menu row " + title);
    }

    /** Runs the main looper (and its clock) until the condition holds, at most twenty seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(10);
        }
    }

    /** Runs the main looper for the given time of its clock. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the next activity the app asked for, as the system would, or returns null. */
    public static Activity startNext() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app starts an activity, then starts it. */
    public static Activity awaitNext() {
        Activity[] next = new Activity[1];
        waitFor(() -> (next[0] = startNext()) != null);
        return next[0];
    }

    /** The shown view with this id (the pages of a pager repeat ids), or null. */
    public static View shown(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    private static View shown(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
