/*
 * Steps the "me" tests share: a new backend user, logged in, the app started and its 我 tab
 * opened; a tap on a menu title of that tab; the screen the app opens next.
 */
package com.jallabex.guaimeng.module_my;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jallabex.guaimeng.LunchActivity;
import com.jallabex.guaimeng.module_home.MainActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.lib_base.base.UserManager;
import com.jallabex.lib_base.model.Login;
import com.jallabex.yeban.R;

import org.litepal.LitePal;
import org.robolectric.Robolectric;

final class Me {
    private Me() {
    }

    /** A new user with a complete profile, named nick, with this real-name state. */
    static JsonObject user(String nick, String isReal) {
        JsonObject u = Wallet.user("500", "1000");
        u.addProperty("nick_name", nick);
        u.addProperty("is_real", isReal);
        u.addProperty("sex", "1");
        u.addProperty("birthday", "2000-01-01");
        return u;
    }

    /** Logs the user in, starts the app and opens the 我 tab; returns the home screen. */
    static Activity home(JsonObject u) {
        Login login = new Login();
        login.setUid(u.get("uid").getAsLong());
        login.setLogin_token(TestSupport.backend().store().newToken(u));
        login.setUser_name(u.get("user_login").getAsString());
        login.setNick_name(u.get("nick_name").getAsString());
        LitePal.deleteAll(Login.class);
        login.save();
        UserManager.INSTANCE.initData();
        Robolectric.buildActivity(LunchActivity.class).setup();
        Activity main = TestSupport.awaitNext();
        if (!(main instanceof MainActivity)) throw new AssertionError(main);
        main.findViewById(R.id.radio_my).performClick();
        String nick = u.get("nick_name").getAsString();
        TestSupport.waitFor(() -> {
            View name = TestSupport.shown(main, R.id.iv_username);
            return name != null && nick.equals(((TextView) name).getText().toString());
        });
        return main;
    }

    /** Taps the menu entry with this title and returns the screen it opens. */
    static Activity open(Activity main, String title) {
        click(main.getWindow().getDecorView(), title);
        return TestSupport.awaitNext();
    }

    /** Clicks the list row (or else the view) showing this text. */
    static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            if (v.hasOnClickListeners()) break;
            v = (View) v.getParent();
        }
        if (!(v.getParent() instanceof RecyclerView) && !v.hasOnClickListeners()) v = find(root, text);
        v.performClick();
    }

    static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
