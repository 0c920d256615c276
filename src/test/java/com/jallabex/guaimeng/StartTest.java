/*
 * Not logged in: the splash shows its image and 100 ms later opens /login/mainA, the login
 * screen with its form under the consent prompt.
 */
package com.jallabex.guaimeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.jallabex.guaimeng.module_login.ui.ModuleLoginMainActivity;
import com.jallabex.guaimeng.module_login.ui.login.LoginFragment;
import com.jallabex.host.TestSupport;
import com.jallabex.lib_base.base.UserManager;
import com.jallabex.yeban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs a cold start under Robolectric against the test backend with no stored login. It starts the
 * splash and checks the hand-off timing with idle steps of 50 ms and 110 ms on either side of 100
 * ms. It then checks that the login screen hosts the login fragment. Finally it checks that
 * answering consent and switching to the password form shows the form's fields, the submit button
 * and the register text.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensTheLoginFormWhenNotLoggedIn() {
        TestSupport.backend();
        assertFalse(UserManager.INSTANCE.getIS_LOGIN());
        Activity splash = Robolectric.buildActivity(LunchActivity.class).setup().get();
        assertNotNull(((ImageView) splash.findViewById(R.id.img)).getDrawable());
        // At 50 ms no next screen has started, which shows the splash waits instead of moving on
        // at once.
        TestSupport.idle(50);
        assertNull(TestSupport.startNext());

        // The total of 110 ms passes the 100 ms mark, so the login screen has been started and the
        // splash is finishing.
        TestSupport.idle(60);
        Activity login = TestSupport.startNext();
        assertTrue(splash.isFinishing());
        assertTrue(login instanceof ModuleLoginMainActivity);
        TestSupport.idle(100);
        assertTrue(((ModuleLoginMainActivity) login).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0) instanceof LoginFragment);
        assertTrue(login.findViewById(R.id.rootView).isShown());
        for (int id : new int[]{R.id.common_tab_layout, R.id.btn_ok, R.id.rl_mima, R.id.tvTel}) {
            assertNotNull(login.findViewById(id));
        }
        // tv_sure answers the consent prompt first; ivPass then brings up llPas, which is checked
        // as visible below.
        login.findViewById(R.id.tv_sure).performClick();
        login.findViewById(R.id.ivPass).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.llPas).getVisibility());
        assertTrue(login.findViewById(R.id.btn_ok).isShown());
        assertTrue(TestSupport.visibleTexts(login).contains("注册"));
    }
}
