/*
 * Logging in with phone and password from the app's start, and the rules the form checks;
 * accepting the consent loads the app config (get_system_base_config) into App.configBean.
 */
package com.jallabex.guaimeng.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jallabex.guaimeng.LunchActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.lib_base.App;
import com.jallabex.lib_base.base.UserManager;
import com.jallabex.lib_base.model.ConfigBean;
import com.jallabex.lib_base.model.Login;
import com.jallabex.yeban.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Every test starts on the login screen with consent accepted; phones 13800000001 and 13800000002
 * belong to backend users 10001 and 10002.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Set in the setup method to the activity that LunchActivity starts.
     */
    private Activity login;

    @Before
    public void openLoginScreen() {
        // The backend is fetched before the launch activity starts, the same order
        // Accounts.openLogin keeps.
        TestSupport.backend();
        // The config test's wait for a non-zero gold_price depends on this reset.
        App.Companion.setConfigBean(new ConfigBean()); // a fresh process holds the defaults
        Robolectric.buildActivity(LunchActivity.class).setup();
        login = TestSupport.awaitNext();
        TestSupport.idle(100);
        // Accepts the consent on the login screen.
        login.findViewById(R.id.tv_sure).performClick();
    }

    /**
     * Same steps as Accounts.passwordLogin: password mode, phone in llPas child 1, password in
     * rl_mima child 0, consent ticked, then submit.
     */
    private void submit(String phone, String password) {
        login.findViewById(R.id.ivPass).performClick();
        ((EditText) ((ViewGroup) login.findViewById(R.id.llPas)).getChildAt(1)).setText(phone);
        ((EditText) ((ViewGroup) login.findViewById(R.id.rl_mima)).getChildAt(0)).setText(password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void passwordLoginStoresTheUserAndOpensHome() {
        submit("13800000001", "123456");
        // IS_LOGIN turning true is the sign that the login answer was handled.
        TestSupport.waitFor(() -> UserManager.INSTANCE.getIS_LOGIN());
        // The local Login row must carry uid 10001 and the token the backend holds for that phone.
        Login stored = LitePal.findFirst(Login.class);
        assertEquals(10001L, stored.getUid());
        assertEquals(TestSupport.backend().store().findUserByPhone("13800000001").get("login_token").getAsString(),
                stored.getLogin_token());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        // The home screen is checked through ARouter log lines naming /home/mainA.
        assertTrue(ShadowLog.getLogsForTag("ARouter").stream().anyMatch(l -> l.msg.contains("/home/mainA")));
    }

    @Test
    public void oneKeyCarrierLoginLogsInTheCarriersUser() {
        // With the consent unticked, one-key login is refused with the agreement toast.
        login.findViewById(R.id.btnOneKey).performClick();
        assertEquals("请先阅读并同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.btnOneKey).performClick();
        TestSupport.waitFor(() -> UserManager.INSTANCE.getIS_LOGIN());
        Login stored = LitePal.findFirst(Login.class);
        // The stored user_name must equal the backend's user_login for the uid that was logged in.
        assertEquals(stored.getUser_name(), String.valueOf(
                TestSupport.backend().store().findUser(String.valueOf(stored.getUid())).get("user_login").getAsString()));
    }

    @Test
    public void weChatAndQqSignInRegisterThroughWxRegLog() {
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // WeChat login sets IS_LOGIN; since the flag is already true for the QQ login, that one is
        // detected by the stored uid changing.
        login.findViewById(R.id.ivWeiXin).performClick();
        TestSupport.waitFor(() -> UserManager.INSTANCE.getIS_LOGIN());
        long weChatUser = LitePal.findFirst(Login.class).getUid();
        login.findViewById(R.id.ivQQ).performClick();
        TestSupport.waitFor(() -> LitePal.findFirst(Login.class).getUid() != weChatUser);
        // The WeChat user stays in the store after QQ creates its own.
        assertTrue(TestSupport.backend().store().findUser(String.valueOf(weChatUser)) != null);
    }

    @Test
    public void weChatAndQqWaitForTheAgreement() {
        // Without consent neither WeChat nor QQ starts a login.
        login.findViewById(R.id.ivWeiXin).performClick();
        assertEquals("请先阅读并同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.ivQQ).performClick();
        // The pause gives any QQ request time to finish, so the false IS_LOGIN below means none
        // was made.
        TestSupport.idle(500);
        assertEquals("请先阅读并同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.INSTANCE.getIS_LOGIN());
    }

    @Test
    public void codeRowStaysAfterTheRegisterTabAndBack() {
        login.findViewById(R.id.ivPass).performClick();
        // tvLoginType switches to code login, which shows the rl_yanzhengma row.
        login.findViewById(R.id.tvLoginType).performClick();
        ViewGroup tabs = login.findViewById(R.id.common_tab_layout);
        // Going to the register tab (child 1) and back to the login tab (child 0) must bring back
        // the 登录 label and the code row.
        tabs.getChildAt(1).performClick();
        tabs.getChildAt(0).performClick();
        assertEquals("登录", ((TextView) login.findViewById(R.id.btn_ok)).getText().toString());
        assertTrue(login.findViewById(R.id.rl_yanzhengma).isShown());
    }

    @Test
    public void smsCodeLoginSendsACodeAndLogsIn() {
        login.findViewById(R.id.ivPass).performClick();
        login.findViewById(R.id.tvLoginType).performClick();
        assertTrue(login.findViewById(R.id.rl_yanzhengma).isShown());
        ((EditText) ((ViewGroup) login.findViewById(R.id.llPas)).getChildAt(1)).setText("13800000002");
        TextView sendCode = login.findViewById(R.id.send_code);
        sendCode.performClick();
        // A countdown label ending in s means the code was sent.
        TestSupport.waitFor(() -> sendCode.getText().toString().endsWith("s"));
        // The code is read from the store, as a user would get it by SMS.
        String code = TestSupport.backend().store().smsCodeFor("13800000002");
        ((EditText) ((ViewGroup) login.findViewById(R.id.rl_yanzhengma)).getChildAt(0)).setText(code);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor(() -> UserManager.INSTANCE.getIS_LOGIN());
        // Phone 13800000002 logs in as uid 10002.
        assertEquals(10002L, LitePal.findFirst(Login.class).getUid());
    }

    @Test
    public void backFromTheRegisterScreenLogsInOnce() {
        login.findViewById(R.id.ivPass).performClick();
        login.findViewById(R.id.tv_regist).performClick();
        TestSupport.waitFor(() -> login.findViewById(R.id.back) != null);
        login.findViewById(R.id.back).performClick();
        TestSupport.waitFor(() -> login.findViewById(R.id.tvLoginType) != null);
        // Drains the activities started so far, so the count below sees only those started by the
        // login.
        while (TestSupport.startNext() != null) { }
        submit("13800000001", "123456");
        TestSupport.waitFor(() -> UserManager.INSTANCE.getIS_LOGIN());
        TestSupport.idle(500);
        int homes = 0;
        // Counts started intents whose class name ends in .MainActivity; exactly one home must
        // open.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().endsWith(".MainActivity")) homes++;
        }
        assertEquals(1, homes);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        submit("13800000001", "654321");
        // Waits for any toast, then checks it is the server's 密码错误.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.INSTANCE.getIS_LOGIN());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPhoneAndUntickedConsentAreRefused() {
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(false);
        login.findViewById(R.id.btn_ok).performClick();
        assertEquals("请先阅读并同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        // submit ticks the consent, so the empty phone is what gets refused, with 请输入手机号.
        submit("", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void acceptingConsentLoadsTheAppConfig() {
        // A non-zero gold_price is the sign the config answer arrived.
        TestSupport.waitFor(() -> App.Companion.getConfigBean().getGold_price() != 0);
        // Each checked field must equal the backend's config value.
        com.google.gson.JsonObject config = TestSupport.backend().store().config;
        assertEquals(config.get("tencentyun_im_appid").getAsString(), App.Companion.getConfigBean().getTencentyun_im_appid());
        assertEquals(config.get("version_app").getAsString(), App.Companion.getConfigBean().getVersion_app());
        assertEquals(config.get("version_is_force_update").getAsInt(), App.Companion.getConfigBean().getVersion_is_force_update());
    }
}
