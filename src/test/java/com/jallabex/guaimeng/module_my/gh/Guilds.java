/*
 * Steps the guild tests share: reach the guild list (我的家族) from the app's start as a logged-in
 * user, make a real-named user, read and click what a screen or a list row shows.
 */
package com.jallabex.guaimeng.module_my.gh;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jallabex.guaimeng.module_my.gh.main.GHMainActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.yeban.R;


final class Guilds {
    private Guilds() {
    }

    /** Logs in from the app's start and opens 我的家族 (GHMainActivity) from the 我的 tab. */
    static Activity openGuilds(String phone) {
        TestSupport.tapMyMenu(phone, "我的家族");
        Activity guilds = TestSupport.awaitNext();
        if (!(guilds instanceof GHMainActivity)) throw new AssertionError(guilds);
        TestSupport.waitFor(() -> text(guilds, R.id.tvMyGH).length() > 0);
        return guilds;
    }

    /** A new user with a complete profile and real name done; returns the phone. */
    static String newRealUser(String nick) {
        String phone;
        for (int i = 0; ; i++) {
            phone = String.format("1360000%04d", i);
            if (TestSupport.backend().store().findUserByPhone(phone) == null) break;
        }
        JsonObject u = TestSupport.backend().store().addUser(phone, "123456");
        u.addProperty("is_perfect", 1);
        u.addProperty("is_real", "1");
        u.addProperty("nick_name", nick);
        return phone;
    }

    static String uid(String phone) {
        return TestSupport.backend().store().findUserByPhone(phone).get("uid").getAsString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shows(Activity a, String text) {
        return TestSupport.visibleTexts(a).contains(text);
    }

    /** Waits until the screen shows the text. */
    static void awaitText(Activity a, String text) {
        TestSupport.waitFor(() -> shows(a, text));
    }

    /** Clicks the shown view whose text is the given one (a list row's button, a dialog button). */
    static boolean clickText(View root, String text) {
        if (!root.isShown()) {
            return false;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean clickText(Activity a, String text) {
        return clickText(a.getWindow().getDecorView(), text);
    }

    static boolean contains(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (contains(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the shown list row that shows the text. */
    static boolean clickRow(Activity a, String rowText) {
        return clickRowButton(a.getWindow().getDecorView(), rowText, null);
    }

    /** In the shown list row that shows rowText, clicks the view showing buttonText. */
    static boolean clickRowButton(Activity a, String rowText, String buttonText) {
        return clickRowButton(a.getWindow().getDecorView(), rowText, buttonText);
    }

    private static boolean clickRowButton(View view, String rowText, String buttonText) {
        if (!view.isShown() || !(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        if (group.getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
            return contains(group, rowText) && (buttonText == null ? group.performClick() : clickText(group, buttonText));
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            if (clickRowButton(group.getChildAt(i), rowText, buttonText)) {
                return true;
            }
        }
        return false;
    }
}
