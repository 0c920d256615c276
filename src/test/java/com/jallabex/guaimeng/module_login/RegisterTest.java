/*
 * Through the login screen's 注册 tab: a new phone gets an SMS code, registers, is logged in
 * with the same password and, its profile not yet complete, is sent to BindZLActivity; the same
 * through the 注册 link's RegistMainFragment with an invitation code.
 */
package com.jallabex.guaimeng.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jallabex.guaimeng.LunchActivity;
import com.jallabex.guaimeng.module_login.ui.bindZL.BindZLActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.lib_base.base.UserManager;
import com.jallabex.lib_base.model.Login;
import com.jallabex.yeban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Two register paths, both ending on BindZLActivity, plus the countdown on the register screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void registerTabCreatesTheUserAndOpensTheProfileForm() {
        // The same start as Accounts.openLogin, spelled out here.
        TestSupport.backend();
        Robolectric.buildActivity(LunchActivity.class).setup();
        Activity login = TestSupport.awaitNext();
        TestSupport.idle(100);
        login.findViewById(R.id.tv_sure).performClick();
        login.findViewById(R.id.ivPass).performClick();
        ((ViewGroup) login.findViewById(R.id.common_tab_layout)).getChildAt(1).performClick();
        assertEquals("注册", ((TextView) login.findViewById(R.id.btn_ok)).getText().toString());

        String phone = "13900000077";
        // A fixed phone outside freePhone's 1370000 range, so users from Accounts.newUser can't
        // take it.
        assertNull(TestSupport.backend().store().findUserByPhone(phone));
        ((EditText) ((ViewGroup) login.findViewById(R.id.llPas)).getChildAt(1)).setText(phone);
        login.findViewById(R.id.send_code).performClick();
        // The code must exist in the store before it is typed in.
        TestSupport.waitFor(() -> TestSupport.backend().store().smsCodeFor(phone) != null);
        ((EditText) ((ViewGroup) login.findViewById(R.id.rl_yanzhengma)).getChildAt(0))
                .setText(TestSupport.backend().store().smsCodeFor(phone));
        ((EditText) ((ViewGroup) login.findViewById(R.id.rl_mima)).getChildAt(0)).setText("abc123");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.btn_ok).performClick();

        // Registering logs the user in right away: the next screen is the profile form, and the
        // user name is the phone.
        Activity next = TestSupport.awaitNext();
        assertTrue(next instanceof BindZLActivity);
        assertTrue(UserManager.INSTANCE.getIS_LOGIN());
        assertEquals(phone, UserManager.getUser().getUser_name());
        // The backend stores the password as registered, abc123.
        assertEquals("abc123", TestSupport.backend().store().findUserByPhone(phone).get("password").getAsString());
    }

    @Test
    public void registScreenWithInviteCodeRegistersAndLogsInAsTheNewUser() {
        Activity screen = Accounts.openLogin();
        screen.findViewById(R.id.ivPass).performClick();
        screen.findViewById(R.id.tv_regist).performClick();
        // tv_regist swaps in the register form; its children are used by position: 1 the phone, 3
        // the password, 4 the invitation code.
        ViewGroup form = (ViewGroup) screen.findViewById(R.id.btn_ok).getParent();
        String phone = Accounts.freePhone();
        ((EditText) form.getChildAt(1)).setText(phone);
        screen.findViewById(R.id.send_code).performClick();
        TestSupport.waitFor(() -> TestSupport.backend().store().smsCodeFor(phone) != null);
        ((EditText) ((ViewGroup) screen.findViewById(R.id.rl_yanzhengma)).getChildAt(0))
                .setText(TestSupport.backend().store().smsCodeFor(phone));
        ((EditText) form.getChildAt(3)).setText("pass77");
        ((EditText) form.getChildAt(4)).setText("YQ2024");
        // Without consent the form is refused; the typed values stay, so the second click submits
        // them.
        screen.findViewById(R.id.btn_ok).performClick();
        assertEquals("请先阅读并同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        screen.findViewById(R.id.btn_ok).performClick();

        assertTrue(TestSupport.awaitNext() instanceof BindZLActivity);
        JsonObject user = TestSupport.backend().store().findUserByPhone(phone);
        // The invitation code is recorded on the new user as reg_code_used.
        assertEquals("YQ2024", user.get("reg_code_used").getAsString());
        assertEquals("pass77", user.get("password").getAsString());
        // The local Login row must hold the new user's uid and token.
        Login stored = LitePal.findFirst(Login.class);
        assertEquals(user.get("uid").getAsLong(), stored.getUid());
        assertEquals(user.get("login_token").getAsString(), stored.getLogin_token());
    }

    @Test
    public void registScreenCodeCountdownRunsOnAfterTheScreenComesBack() {
        Activity screen = Accounts.openLogin();
        screen.findViewById(R.id.ivPass).performClick();
        screen.findViewById(R.id.tv_regist).performClick();
        ViewGroup form = (ViewGroup) screen.findViewById(R.id.btn_ok).getParent();
        ((EditText) form.getChildAt(1)).setText("13900000078");
        // The shared helper checks that the countdown still ends and that a new code can be sent
        // after the screen comes back.
        Accounts.codeCountdownRunsOnAfterLeaving(screen);
    }
}
