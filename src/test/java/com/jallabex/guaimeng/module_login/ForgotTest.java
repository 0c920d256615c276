/*
 * Resetting the password from the login screen's 忘记密码 with an SMS code; the new password
 * then logs in and the old one no longer does.
 */
package com.jallabex.guaimeng.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jallabex.host.TestSupport;
import com.jallabex.lib_base.base.UserManager;
import com.jallabex.lib_base.model.Login;
import com.jallabex.yeban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Both tests start from a fresh backend user with password 123456 and reach the reset form through
 * password mode and tv_forget.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotTest {

    /** Types into the reset form: phone, code, new password. */
    private static void fill(Activity screen, String phone, String code, String password) {
        // The form is found as btn_ok's parent, and its child order is relied on: 0 the phone, 1 a
        // row whose first child is the code field, 2 the new password.
        ViewGroup form = (ViewGroup) screen.findViewById(R.id.btn_ok).getParent();
        ((EditText) form.getChildAt(0)).setText(phone);
        ((EditText) ((ViewGroup) form.getChildAt(1)).getChildAt(0)).setText(code);
        ((EditText) form.getChildAt(2)).setText(password);
    }

    @Test
    public void newPasswordWorksAtTheNextLogin() {
        String phone = Accounts.newUser();
        Activity screen = Accounts.openLogin();
        screen.findViewById(R.id.ivPass).performClick();
        screen.findViewById(R.id.tv_forget).performClick();
        assertTrue(TestSupport.visibleTexts(screen).contains("忘记密码"));

        // Only the phone is filled before the code is sent.
        fill(screen, phone, "", "");
        screen.findViewById(R.id.send_code).performClick();
        // Waiting on the store makes sure a code was issued before a wrong one is tried.
        TestSupport.waitFor(() -> TestSupport.backend().store().smsCodeFor(phone) != null);
        // The test expects 0000 to differ from the issued code: the reset is refused with 验证码错误
        // and the stored password is still 123456.
        fill(screen, phone, "0000", "newpass9");
        screen.findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", TestSupport.backend().store().findUserByPhone(phone).get("password").getAsString());

        // The second try uses the code the store issued.
        fill(screen, phone, TestSupport.backend().store().smsCodeFor(phone), "newpass9");
        screen.findViewById(R.id.btn_ok).performClick();
        // The wait ends once tv_sure is in the hierarchy again; it is clicked before the password
        // login.
        TestSupport.waitFor(() -> screen.findViewById(R.id.tv_sure) != null);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.tv_sure).performClick();
        // The old password 123456 is now refused with 密码错误.
        Accounts.passwordLogin(screen, phone, "123456");
        TestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        Accounts.passwordLogin(screen, phone, "newpass9");
        TestSupport.waitFor(() -> UserManager.INSTANCE.getIS_LOGIN());
        // The uid in the local Login row must equal the backend user's uid.
        assertEquals(TestSupport.backend().store().findUserByPhone(phone).get("uid").getAsLong(),
                LitePal.findFirst(Login.class).getUid());
    }

    @Test
    public void codeCountdownRunsOnAfterTheScreenComesBack() {
        String phone = Accounts.newUser();
        Activity screen = Accounts.openLogin();
        screen.findViewById(R.id.ivPass).performClick();
        screen.findViewById(R.id.tv_forget).performClick();
        fill(screen, phone, "", "");
        // The countdown check is shared with the two register screens.
        Accounts.codeCountdownRunsOnAfterLeaving(screen);
    }
}
