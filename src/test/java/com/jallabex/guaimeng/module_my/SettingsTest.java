/*
 * Log out, delete the account, teen mode and settings (bind phone, hide-on-entry,
 * clear cache, about, login and payment passwords), each from the 我 tab's 设置 entry.
 */
package com.jallabex.guaimeng.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jallabex.guaimeng.module_home.MainActivity;
import com.jallabex.guaimeng.module_home.teen.TeenModeActivity;
import com.jallabex.guaimeng.module_home.teen.TeenModeChangeActivity;
import com.jallabex.guaimeng.module_login.ui.ModuleLoginMainActivity;
import com.jallabex.guaimeng.module_my.pass.PassActivity;
import com.jallabex.guaimeng.module_my.payps.PayPsActivity;
import com.jallabex.guaimeng.module_my.set.AboutActivity;
import com.jallabex.guaimeng.module_my.set.BindPhoneActivity;
import com.jallabex.guaimeng.module_my.set.GeneralActivity;
import com.jallabex.guaimeng.module_my.set.LogoutActivity;
import com.jallabex.guaimeng.module_my.set.SetActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.lib_base.model.Login;
import com.jallabex.yeban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stub.backend.Store;

/**
 * Each test creates its own user and reaches its screen from 设置; what the server stored is then
 * read from that user's JsonObject.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Builds the home screen for u, taps 设置 and fails unless SetActivity opens.
     */
    private static Activity settings(JsonObject u) {
        Activity set = Me.open(Me.home(u), "设置");
        assertTrue(set instanceof SetActivity);
        return set;
    }

    /**
     * Gives "" for an absent key, which the teen-mode test uses to assert that no teen password
     * was stored.
     */
    private static String s(JsonObject u, String key) {
        return u.has(key) ? u.get(key).getAsString() : "";
    }

    /** 退出登录 asks first; OK forgets the stored user and opens the login screen. */
    @Test
    public void logOut() {
        JsonObject u = Me.user("退出者", "1");
        Activity set = settings(u);
        set.findViewById(R.id.v_set_out).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出吗", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Only the positive button of the confirmation leads on to the login screen.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(TestSupport.awaitNext() instanceof ModuleLoginMainActivity);
        // No Login row is left in LitePal, so the stored login is gone from the device.
        assertNull(LitePal.findFirst(Login.class));
    }

    /** Deleting the account needs the notice ticked; then the user is gone from the server and this device. */
    @Test
    public void deleteAccount() {
        JsonObject u = Me.user("注销者", "1");
        Activity set = settings(u);
        set.findViewById(R.id.v_set_zx).performClick();
        Activity logout = TestSupport.awaitNext();
        assertTrue(logout instanceof LogoutActivity);
        logout.findViewById(R.id.btn_confirm).performClick();
        // Before the notice is ticked, confirm only toasts and sends nothing.
        assertEquals("请同意注销通知", ShadowToast.getTextOfLatestToast());
        ((CheckBox) logout.findViewById(R.id.checkbox)).setChecked(true);
        logout.findViewById(R.id.btn_confirm).performClick();
        // The user counts as deleted once the store can no longer find its uid; the screen must
        // also finish and the login screen open.
        TestSupport.waitFor(() -> TestSupport.backend().store().findUser(s(u, "uid")) == null);
        TestSupport.waitFor(logout::isFinishing);
        assertTrue(TestSupport.awaitNext() instanceof ModuleLoginMainActivity);
        assertNull(LitePal.findFirst(Login.class));
    }

    /** Bind a phone with its SMS code; a code for another phone is refused. */
    @Test
    public void bindPhone() {
        JsonObject u = Me.user("换号者", "1");
        Activity set = settings(u);
        set.findViewById(R.id.bind_phone).performClick();
        Activity bind = TestSupport.awaitNext();
        assertTrue(bind instanceof BindPhoneActivity);
        EditText phone = Wallet.byHint(bind.getWindow().getDecorView(), "请输入手机号");
        EditText code = Wallet.byHint(bind.getWindow().getDecorView(), "请输入验证码");
        phone.setText("13912345678");
        bind.findViewById(R.id.tv_send_code).performClick();
        Store store = TestSupport.backend().store();
        // Waits until the store has recorded a code for this phone, which shows that the send
        // request reached the backend.
        TestSupport.waitFor(() -> store.smsCodeFor("13912345678") != null);
        // The button turns into a countdown ending in "s" once the screen has handled the send
        // reply; the test waits for that before typing a code.
        TestSupport.waitFor(() -> ((TextView) bind.findViewById(R.id.tv_send_code)).getText().toString().endsWith("s"));
        // Picks a code that cannot match: if the stored code is "000000" it types "111111",
        // otherwise "000000".
        code.setText("000000".equals(store.smsCodeFor("13912345678")) ? "111111" : "000000");
        bind.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The matching code makes the bind go through: the screen finishes and user_login becomes
        // the new phone.
        code.setText(store.smsCodeFor("13912345678"));
        bind.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(bind::isFinishing);
        assertEquals("13912345678", s(u, "user_login"));
    }

    /** The privacy panel's switch hides the user on entering rooms, and turns it off again. */
    @Test
    public void hideOnEntry() {
        JsonObject u = Me.user("隐身者", "1");
        Activity set = settings(u);
        set.findViewById(R.id.v_privacy).performClick();
        Activity general = TestSupport.awaitNext();
        assertTrue(general instanceof GeneralActivity);
        assertTrue(TestSupport.visibleTexts(general).contains("隐私设置"));
        GeneralActivity screen = (GeneralActivity) general;
        // Waits for the user info to load so the first tap changes loaded state.
        TestSupport.waitFor(() -> screen.getViewModel().getUserInfoData().getValue() != null);
        general.findViewById(R.id.iv_switch).performClick();
        // The first tap stores is_hide_enter_room "1" and the second tap stores "2".
        TestSupport.waitFor(() -> "1".equals(s(u, "is_hide_enter_room")));
        // The switch is drawn again from the reloaded user info before the next tap.
        TestSupport.waitFor(() -> screen.getViewModel().getUserInfoData().getValue().is_hide_enter_room() == 1);
        general.findViewById(R.id.iv_switch).performClick();
        TestSupport.waitFor(() -> "2".equals(s(u, "is_hide_enter_room")));
    }

    /** Clearing the cache empties the cache folders; about shows the version. */
    @Test
    public void clearCacheAndAbout() throws Exception {
        JsonObject u = Me.user("清理者", "1");
        Activity set = settings(u);
        File junk = new File(set.getCacheDir(), "junk.bin");
        // Writes a 300 × 1024-byte file into the cache folder so there is something to clear.
        Files.write(junk.toPath(), new byte[300 * 1024]);
        set.findViewById(R.id.v_set_clear).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(() -> !junk.exists() && "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After clearing, the size label reads "0K".
        assertEquals("0K", ((TextView) set.findViewById(R.id.clear_huancun)).getText().toString());

        set.findViewById(R.id.v_set_about).performClick();
        Activity about = TestSupport.awaitNext();
        assertTrue(about instanceof AboutActivity);
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().startsWith("V "));
    }

    /** A new login password after the SMS code lets the user log in with it; the payment password is set likewise. */
    @Test
    public void loginAndPaymentPasswords() {
        JsonObject u = Me.user("改密者", "1");
        String phone = s(u, "user_login");
        Store store = TestSupport.backend().store();
        Activity set = settings(u);
        set.findViewById(R.id.v_set_safe_pass).performClick();
        Activity pass = TestSupport.awaitNext();
        assertTrue(pass instanceof PassActivity);
        // The password screen shows the user's own phone, and the SMS code is sent to that number.
        assertEquals(phone, ((TextView) pass.findViewById(R.id.tv_phone)).getText().toString());
        pass.findViewById(R.id.tv_send_code).performClick();
        TestSupport.waitFor(() -> store.smsCodeFor(phone) != null);
        ((EditText) pass.findViewById(R.id.et_code)).setText(store.smsCodeFor(phone));
        ((EditText) pass.findViewById(R.id.et_password)).setText("654321");
        ((EditText) pass.findViewById(R.id.et_password2)).setText("654322");
        pass.findViewById(R.id.tv_confirm).performClick();
        // Mismatched passwords are refused with a toast right after the click, before any request.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) pass.findViewById(R.id.et_password2)).setText("654321");
        pass.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(pass::isFinishing);
        // The store now holds the new login password for this user.
        assertEquals("654321", s(u, "password"));

        set.findViewById(R.id.v_set_pay_pass).performClick();
        Activity pay = TestSupport.awaitNext();
        assertTrue(pay instanceof PayPsActivity);
        pay.findViewById(R.id.tv_send_code).performClick();
        // Waits for the countdown so the payment screen's send has been handled before the code is
        // typed in.
        TestSupport.waitFor(() -> ((TextView) pay.findViewById(R.id.tv_send_code)).getText().toString().endsWith("s"));
        ((EditText) pay.findViewById(R.id.et_code)).setText(store.smsCodeFor(phone));
        ((EditText) pay.findViewById(R.id.et_password)).setText("12345");
        ((EditText) pay.findViewById(R.id.et_password2)).setText("12345");
        pay.findViewById(R.id.tv_confirm).performClick();
        // Five digits are refused; a payment password must be exactly six digits.
        assertEquals("支付密码为6位数字", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.et_password)).setText("123456");
        ((EditText) pay.findViewById(R.id.et_password2)).setText("123456");
        pay.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(pay::isFinishing);
        // The six-digit payment password is stored as trade_password.
        assertEquals("123456", s(u, "trade_password"));
    }

    /** Teen mode is turned on with a four-digit password set twice, and off again with it; a wrong one is refused. */
    @Test
    public void teenModeOnAndOff() {
        JsonObject u = Me.user("青少年", "1");
        Activity set = settings(u);
        Activity change = openTeenPassword(set);
        ((EditText) change.findViewById(R.id.et_content)).setText("2468");
        assertEquals("确认密码", ((TextView) change.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) change.findViewById(R.id.et_content)).setText("2468");
        // A matching confirmation stores is_teenager "1" and returns to MainActivity.
        TestSupport.waitFor(() -> "1".equals(s(u, "is_teenager")));
        assertTrue(TestSupport.awaitNext() instanceof MainActivity);

        set.findViewById(R.id.v_qsn).performClick();
        Activity teen2 = TestSupport.awaitNext();
        // The same entry now reports that teen mode is on.
        TestSupport.waitFor(() -> TestSupport.visibleTexts(teen2).contains("青少年模式已开启"));
        ((CheckBox) teen2.findViewById(R.id.checkbox)).setChecked(true);
        teen2.findViewById(R.id.tv_open).performClick();
        Activity close = TestSupport.awaitNext();
        ((EditText) close.findViewById(R.id.et_content)).setText("1111");
        // A wrong password only toasts, and is_teenager stays "1".
        TestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", s(u, "is_teenager"));
        ((EditText) close.findViewById(R.id.et_content)).setText("2468");
        // The right password turns teen mode off, storing is_teenager "2".
        TestSupport.waitFor(() -> "2".equals(s(u, "is_teenager")));
    }

    /** A confirmation that differs from the first password is refused and teen mode stays off. */
    @Test
    public void teenModeConfirmationThatDiffersIsRefused() {
        JsonObject u = Me.user("青少年二", "1");
        Activity set = settings(u);
        Activity change = openTeenPassword(set);
        ((EditText) change.findViewById(R.id.et_content)).setText("2468");
        ((EditText) change.findViewById(R.id.et_content)).setText("1357");
        // The differing second entry is refused; neither the mode nor a teen_password is stored.
        TestSupport.waitFor(() -> "两次密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("1".equals(s(u, "is_teenager")));
        assertEquals("", s(u, "teen_password"));
    }

    /** 青少年模式 from the settings, while it is off: the notice ticked, 开启 opens the password screen. */
    private static Activity openTeenPassword(Activity set) {
        // Expects teen mode to be off, ticks the notice and taps 开启 to reach the password screen.
        set.findViewById(R.id.v_qsn).performClick();
        Activity teen = TestSupport.awaitNext();
        assertTrue(teen instanceof TeenModeActivity);
        TestSupport.waitFor(() -> TestSupport.visibleTexts(teen).contains("青少年模式已关闭"));
        ((CheckBox) teen.findViewById(R.id.checkbox)).setChecked(true);
        teen.findViewById(R.id.tv_open).performClick();
        Activity change = TestSupport.awaitNext();
        assertTrue(change instanceof TeenModeChangeActivity);
        return change;
    }
}
