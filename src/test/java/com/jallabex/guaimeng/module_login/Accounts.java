/*
 * Steps the account tests share: open the login screen from the app's start, log in with phone and
 * password, make a new backend user, click the view showing a text (picker and dialog buttons), and
 * check that a code countdown runs on across leaving the screen.
 */
package com.jallabex.guaimeng.module_login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jallabex.guaimeng.LunchActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.yeban.R;

import org.robolectric.Robolectric;

final class Accounts {
    private Accounts() {
    }

    /** LunchActivity, then the login screen with the consent accepted. */
    static Activity openLogin() {
        TestSupport.backend();
        Robolectric.buildActivity(LunchActivity.class).setup();
        Activity login = TestSupport.awaitNext();
        TestSupport.idle(100);
        login.findViewById(R.id.tv_sure).performClick();
        return login;
    }

    /**
     * Sends a code from the screen, then the user leaves it (another app in front: pause, stop)
     * and comes back (restart, start, resume) while the countdown runs: it still ends, and a new
     * code can be sent.
     */
    static void codeCountdownRunsOnAfterLeaving(Activity screen) {
        TextView sendCode = screen.findViewById(R.id.send_code);
        sendCode.performClick();
        TestSupport.waitFor(() -> sendCode.getText().toString().endsWith("s"));

        android.app.Instrumentation i = new android.app.Instrumentation();
        i.callActivityOnPause(screen);
        i.callActivityOnStop(screen);
        TestSupport.idle(1000);
        i.callActivityOnRestart(screen);
        i.callActivityOnStart(screen);
        i.callActivityOnResume(screen);
        TestSupport.idle(61_000);
        assertEquals("重新发送", sendCode.getText().toString());
        sendCode.performClick();
        TestSupport.waitFor(() -> sendCode.getText().toString().endsWith("s"));
    }

    static void passwordLogin(Activity login, String phone, String password) {
        login.findViewById(R.id.ivPass).performClick();
        ((EditText) ((ViewGroup) login.findViewById(R.id.llPas)).getChildAt(1)).setText(phone);
        ((EditText) ((ViewGroup) login.findViewById(R.id.rl_mima)).getChildAt(0)).setText(password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.btn_ok).performClick();
    }

    /** A phone no backend user has yet. */
    static String freePhone() {
        for (int i = 0; ; i++) {
            String phone = String.format("1370000%04d", i);
            if (TestSupport.backend().store().findUserByPhone(phone) == null) {
                return phone;
            }
        }
    }

    /** A new backend user (profile not complete) with password 123456; returns the phone. */
    static String newUser() {
        String phone = freePhone();
        TestSupport.backend().store().addUser(phone, "123456");
        return phone;
    }

    static boolean clickText(View root, String text) {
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
}
