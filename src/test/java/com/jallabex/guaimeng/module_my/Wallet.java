/*
 * Steps the wallet tests share: a backend user with given balances, logged in, and the wallet
 * (/my/money) opened for it from the 我的 tab; reading a screen's texts and its list rows.
 */
package com.jallabex.guaimeng.module_my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.jallabex.host.TestSupport;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

final class Wallet {
    private Wallet() {
    }

    /** A new user with a complete profile, a real name and these balances. */
    static JsonObject user(String money, String integral) {
        String phone;
        for (int i = 0; ; i++) {
            phone = String.format("1360000%04d", i);
            if (TestSupport.backend().store().findUserByPhone(phone) == null) break;
        }
        JsonObject u = TestSupport.backend().store().addUser(phone, "123456");
        u.addProperty("is_perfect", 1);
        u.addProperty("is_real", "1");
        u.addProperty("money", money);
        u.addProperty("integral", integral);
        return u;
    }

    /** Logs the user in from the app's start and opens 我的钱包 from the 我的 tab. */
    static Activity open(JsonObject u) {
        TestSupport.tapMyMenu(u.get("user_login").getAsString(), "我的钱包");
        return TestSupport.awaitNext();
    }

    /** Whether the app asked for the route: its screen is the next to start, or it has no screen yet. */
    static boolean routedTo(String path) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        try {
            Route route = next == null ? null : Class.forName(next.getComponent().getClassName()).getAnnotation(Route.class);
            if (route != null && route.path().equals(path)) return true;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return ShadowLog.getLogsForTag("ARouter").stream().anyMatch(l -> l.msg.equals("no route for path " + path));
    }

    /** The edit text showing this hint. */
    static EditText byHint(View root, String hint) {
        if (root instanceof EditText && hint.equals(String.valueOf(((EditText) root).getHint()))) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText e = byHint(((ViewGroup) root).getChildAt(i), hint);
                if (e != null) return e;
            }
        }
        return null;
    }

    static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root.performClick();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of each row the list shows, joined with "|". */
    static List<String> rows(ViewGroup list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            rows.add(String.join("|", texts));
        }
        return rows;
    }

    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }
}
