/*
 * A logged-in user whose token the server no longer accepts (code 301) is sent back to the
 * login screen, and a login screen opened with sign=1 (the IM kicked-offline route) shows the
 * 下线通知 notice.
 */
package com.jallabex.guaimeng.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jallabex.guaimeng.module_login.ui.ModuleLoginMainActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.yeban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {

    @Test
    public void staleTokenAnsweredWith301OpensTheLoginScreen() {
        String phone = Accounts.newUser();
        Activity bind = ProfileTest.firstLogin(phone);
        // The account logs in on another device: the token this app holds is no longer valid.
        TestSupport.backend().store().newToken(TestSupport.backend().store().findUserByPhone(phone));
        ((EditText) bind.findViewById(R.id.et_name)).setText("晚风");
        ProfileTest.pickBirthday(bind);
        bind.findViewById(R.id.tv_confirm).performClick();

        // The answer is still handed to the screen, which opens home too; the login screen follows.
        Activity next = TestSupport.awaitNext();
        while (!(next instanceof ModuleLoginMainActivity)) next = TestSupport.awaitNext();
        assertTrue(next.findViewById(R.id.tv_sure).isShown());
        assertEquals(2, TestSupport.backend().store().findUserByPhone(phone).get("is_perfect").getAsInt());
    }

    @Test
    public void kickedOfflineLoginScreenShowsTheNotice() {
        TestSupport.backend();
        // What MainActivity's IM kicked-offline callback does.
        ARouter.getInstance().build("/login/mainA").withInt("sign", 1).navigation();
        Activity login = TestSupport.awaitNext();
        TestSupport.idle(1000);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);
        TestSupport.idle(1100);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        assertEquals("您的账号在别的设备登录，您已被迫下线",
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(!notice.isShowing() && login.findViewById(R.id.tv_sure).isShown());
    }
}
