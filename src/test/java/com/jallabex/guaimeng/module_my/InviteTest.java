/*
 * Invite friends: the me tab's 邀请好友 shows the user's invite code and QR code; binding
 * someone else's code is kept, one's own is refused.
 */
package com.jallabex.guaimeng.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jallabex.host.TestSupport;
import com.jallabex.yeban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    /**
     * Finds the first view, depth first, whose text equals the given text, visible or not, or
     * returns null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void showsTheCodeAndBindsAnInviter() {
        JsonObject me = TestSupport.backend().store().findUser("10003");
        // Removing reg_code_used means user 10003 starts with no inviter bound.
        me.remove("reg_code_used");
        Activity main = TestSupport.startHome("13800000003");
        main.findViewById(R.id.radio_my).performClick();
        TestSupport.waitFor(() -> TestSupport.visibleTexts(main).contains("邀请好友"));
        // The entry passes the invite code of the loaded profile, so that has to have arrived.
        TestSupport.waitFor(() -> {
            View id = TestSupport.shown(main, R.id.text_vip);
            return id != null && ((TextView) id).getText().length() > 0;
        });
        View item = find(main.getWindow().getDecorView(), "邀请好友");
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) item = (View) item.getParent();
        item.performClick();
        Activity invite = TestSupport.awaitNext();
        assertTrue(invite instanceof YaoQingActivity);
        // The invite code is Y followed by this user's uid.
        assertTrue(TestSupport.visibleTexts(invite).contains("邀请码: Y10003"));
        assertNotNull(((BitmapDrawable) ((ImageView) invite.findViewById(R.id.ivQR)).getDrawable()).getBitmap());

        ((EditText) invite.findViewById(R.id.et_code)).setText("Y10003");
        invite.findViewById(R.id.tv_sure).performClick();
        TestSupport.waitFor(() -> "不能绑定自己的邀请码".equals(ShadowToast.getTextOfLatestToast()));
        // After refusing the user's own code, the screen stays open for another try.
        assertFalse(invite.isFinishing());

        ((EditText) invite.findViewById(R.id.et_code)).setText("Y10001");
        invite.findViewById(R.id.tv_sure).performClick();
        TestSupport.waitFor(invite::isFinishing);
        // Another user's code closes the screen and is stored on the backend user as
        // reg_code_used.
        assertEquals("Y10001", me.get("reg_code_used").getAsString());
    }
}
