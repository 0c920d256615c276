/*
 * Logged in: with a stored login the splash opens the home screen, whose start-up calls (user
 * info, config, private-chat flag, teen-mode check) run against the backend; each tab shows its
 * first screen.
 */
package com.jallabex.guaimeng.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jallabex.guaimeng.LunchActivity;
import com.jallabex.lib_base.App;
import com.jallabex.lib_base.model.ConfigBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;

import com.jallabex.guaimeng.module_home.teen.TeenModeActivity;
import com.jallabex.guaimeng.module_login.ui.ModuleLoginMainActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.yeban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Drives the home screen under Robolectric through TestSupport. TestSupport starts home with a
 * stored login for the given phone number and lets each test wait for asynchronous answers. The
 * tests cover start-up values in MainViewModel, the screen each bottom tab shows, and the
 * forced-update prompt reached through a real consent and password login. They also check that an
 * IM kick after a pause and resume starts the login screen once. The test that changes the shared
 * backend config and the App config restores both in finally, so later tests see defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void storedLoginOpensHomeWithItsStartUpCalls() {
        Activity main = TestSupport.startHome("13800000001");
        assertTrue(main instanceof MainActivity);
        MainViewModel vm = ((MainActivity) main).getViewModel();
        // The two values come from separate requests, so the test waits until both have arrived
        // before reading either.
        TestSupport.waitFor(() -> vm.getPrivateChat().getValue() != null && vm.getConfigBean().getValue() != null);
        assertEquals(1, vm.getPrivateChat().getValue().is_private_chat());
        assertEquals("1400000000", vm.getConfigBean().getValue().getTencentyun_im_appid());
        // The username text is set only when the user-info answer arrives, so it is polled instead
        // of read once.
        TestSupport.waitFor(() -> "小夜".equals(((TextView) main.findViewById(R.id.iv_username)).getText().toString()));

        // The server asks for the teen-mode prompt once; its button opens the teen-mode screen.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.btn_confirm).performClick();
        assertTrue(TestSupport.awaitNext() instanceof TeenModeActivity);
        assertTrue(!prompt.isShowing());
    }

    @Test
    public void eachTabShowsItsFirstScreen() {
        Activity main = TestSupport.startHome("13800000002");
        main.findViewById(R.id.radio_center).performClick();
        TestSupport.waitFor(() -> TestSupport.visibleTexts(main).containsAll(List.of("最新", "推荐", "关注", "新的一周开始啦", "小夜")));
        main.findViewById(R.id.radio_message).performClick();
        TestSupport.waitFor(() -> TestSupport.visibleTexts(main).contains("官方消息"));
        // The message tab's chat list lives inside a visible fragment's container, so the check
        // walks the top-level fragments and looks one level down.
        assertTrue(((MainActivity) main).getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.isVisible()
                && f.getChildFragmentManager().findFragmentById(R.id.container) instanceof TUIConversationFragment));
        main.findViewById(R.id.radio_my).performClick();
        TestSupport.waitFor(() -> TestSupport.visibleTexts(main).containsAll(List.of("阿明", "8888", "我的钱包", "设置")));
        main.findViewById(R.id.radio_rank).performClick();
        TestSupport.waitFor(() -> TestSupport.visibleTexts(main).contains("阿明电台"));
    }

    /** A config that asks for a forced update shows the XUpdate prompt when home opens. */
    @Test
    public void forcedUpdateIsPromptedWhenTheConfigSaysSo() {
        // This is the backend's shared config object, so these changes reach every later request
        // until the finally block undoes them.
        JsonObject config = TestSupport.backend().store().config;
        config.addProperty("version_is_force_update", 2);
        config.addProperty("version_app", "1.2.0");
        config.addProperty("version_note", "修复已知问题");
        try {
            // The login is driven by hand here, not through startHome, so the changed config is
            // fetched on the way and is in place before home opens.
            Robolectric.buildActivity(LunchActivity.class).setup();
            Activity login = TestSupport.awaitNext();
            TestSupport.idle(100);
            login.findViewById(R.id.tv_sure).performClick();
            // consent asks for the config; a user reads the screen before logging in
            TestSupport.waitFor(() -> App.Companion.getConfigBean().getVersion_is_force_update() == 2);
            login.findViewById(R.id.ivPass).performClick();
            ((EditText) ((ViewGroup) login.findViewById(R.id.llPas)).getChildAt(1)).setText("13800000002");
            ((EditText) ((ViewGroup) login.findViewById(R.id.rl_mima)).getChildAt(0)).setText("123456");
            ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
            // With the phone, password and agreement box filled in, btn_ok submits the login.
            login.findViewById(R.id.btn_ok).performClick();
            Activity next = TestSupport.awaitNext();
            while (!(next instanceof MainActivity)) next = TestSupport.awaitNext();
            TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(prompt.isShowing());
            // The prompt's message carries the version note set above.
            assertTrue(((TextView) prompt.findViewById(android.R.id.message)).getText().toString().contains("修复已知问题"));
        } finally {
            // Both the backend store and the App's static config are reset; without this, later
            // tests would meet the forced-update prompt.
            config.addProperty("version_is_force_update", 0);
            App.Companion.setConfigBean(new ConfigBean());
        }
    }

    /** Home loads the user info (and logs in to IM) on each resume; a kick still opens one login screen. */
    @Test
    public void kickedOfflineAfterResumingOpensOneLoginScreen() {
        // Resets V2TIMManager's test state, so a kick or login left over from another test does
        // not count here.
        V2TIMManager.standInReset();
        Activity main = TestSupport.startHome("13800000002");
        MainViewModel vm = ((MainActivity) main).getViewModel();
        TestSupport.waitFor(() -> vm.getUserInfoData().getValue() != null);
        // A one-element array lets the lambda count deliveries. observeForever delivers the
        // current value at once, so the count is already 1 before the resume.
        int[] infos = {0};
        vm.getUserInfoData().observeForever(u -> infos[0]++);
        // The user leaves the app and comes back to it.
        Instrumentation ins = ReflectionHelpers.getField(main, "mInstrumentation");
        ins.callActivityOnPause(main);
        ins.callActivityOnResume(main);
        // A second delivery shows that the resume requested the user info again.
        TestSupport.waitFor(() -> infos[0] >= 2);
        TestSupport.idle(100);
        // Empties the started-activity queue, so only screens started by the kick are counted
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Fires the kick-offline event on the IM manager.
        V2TIMManager.standInKickOffline();
        TestSupport.idle(100);
        int logins = 0;
        // Drains every queued start and counts those for the login screen. A count of exactly one
        // shows that the kick after a resume does not open login twice.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(ModuleLoginMainActivity.class.getName())) logins++;
        }
        assertEquals(1, logins);
    }
}
