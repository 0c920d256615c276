/*
 * J1 logged in: with a stored login the splash opens the home screen, whose start-up calls (user
 * info, config, private-chat flag, teen-mode check) run against the backend; each tab shows its
 * first screen.
 */
package com.jallabex.guaimeng.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.jallabex.guaimeng.module_home.teen.TeenModeActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.yeban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void storedLoginOpensHomeWithItsStartUpCalls() {
        Activity main = TestSupport.startHome("13800000001");
        assertTrue(main instanceof MainActivity);
        MainViewModel vm = ((MainActivity) main).getViewModel();
        TestSupport.waitFor(() -> vm.getPrivateChat().getValue() != null && vm.getConfigBean().getValue() != null);
        assertEquals(1, vm.getPrivateChat().getValue().is_private_chat());
        assertEquals("1400000000", vm.getConfigBean().getValue().getTencentyun_im_appid());
        TestSupport.waitFor(() -> "小夜".equals(((TextView) main.findViewById(R.id.iv_username)).getText().toString()));

        // The server asks for the teen-mode prompt once; its button opens the teen-mode screen.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.btn_confirm).performClick();
        assertTrue(TestSupport.awaitNext() instanceof TeenModeActivity);
        assertTrue(!prompt.isShowing());
    }
}
