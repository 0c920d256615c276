/*
 * Real-name verification from 我的认证: the ID number is checked on the server, the face
 * verification stand-in never verifies, and the ID-photo route puts the name under review.
 */
package com.jallabex.guaimeng.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jallabex.guaimeng.module_home.MainActivity;
import com.jallabex.guaimeng.real_name.RealNameActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.yeban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the real-name screens under Robolectric against the backend from TestSupport.backend(); the
 * user JsonObjects the test holds are what that backend reads and writes, so the asserts read
 * fields such as is_real and card_id straight from them.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    /**
     * The first user and the second user share this ID number, so the first submit meets the check
     * for a number that another account already holds.
     */
    private static final String CARD = "11010519491231002X";

    /**
     * Returns "" when the key is absent, so a missing field compares unequal to any expected value
     * instead of throwing.
     */
    private static String s(JsonObject u, String key) {
        return u.has(key) ? u.get(key).getAsString() : "";
    }

    /** Runs the picker the screen asked for and hands its pictures back. */
    private static void pick(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // The click must have started the picker for a result; its request intent is kept so the
        // result can be delivered back against that same intent.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        // Takes the same start off the application's queue as well, so it does not stay there as
        // the next started activity for later awaitNext() calls.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Builds and sets up the picker from the requested intent; the next lines read the result
        // code and intent it holds once setup() returns.
        Activity picker = Robolectric.buildActivity(com.lzy.imagepicker.ui.ImageGridActivity.class, asked.intent).setup().get();
        Intent result = shadowOf(picker).getResultIntent();
        // Hands the picker's result back to the screen as its onActivityResult would receive it.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).getResultCode(), result);
    }

    @Test
    public void faceIsNeverVerifiedAndIdPhotosGoToReview() {
        // Granted up front so the screens go straight on instead of stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The config object is shared state in the backend's store, so the finally block writes
        // the two face keys back before the test ends.
        JsonObject config = TestSupport.backend().store().config;
        config.addProperty("face_access_key_id", "stand-in-key");
        config.addProperty("face_access_key_secret", "stand-in-secret");
        try {
            // This user already holds CARD, so the first submit below is refused with the
            // already-verified toast.
            JsonObject other = Me.user("已认证", "1");
            other.addProperty("card_id", CARD);
            JsonObject u = Me.user("待认证", "2");
            Activity main = Me.home(u);
            TestSupport.idle(500);
            Activity real = Me.open(main, "我的认证");
            assertTrue(real instanceof RealNameActivity);
            ((EditText) real.findViewById(R.id.editName)).setText("张三");
            ((EditText) real.findViewById(R.id.editNumber)).setText(CARD);
            real.findViewById(R.id.btn_ok).performClick();
            TestSupport.waitFor(() -> "该身份证已被其他账号认证".equals(ShadowToast.getTextOfLatestToast()));
            // Once the other user no longer holds the number, the same submit passes the server
            // check.
            other.remove("card_id");
            real.findViewById(R.id.btn_ok).performClick();
            // nested2 becoming visible is the sign that the number check succeeded and the next
            // step is shown.
            TestSupport.waitFor(() -> real.findViewById(R.id.nested2).getVisibility() == View.VISIBLE);

            real.findViewById(R.id.btn_confirm).performClick();
            // While the agreement box is unticked, confirm only shows this toast and starts
            // nothing.
            assertEquals("请先同意人脸识别协议", ShadowToast.getTextOfLatestToast());
            ((CheckBox) real.findViewById(R.id.checkbox)).setChecked(true);
            real.findViewById(R.id.btn_confirm).performClick();
            // Waits for any logged on-device result under the 认证 tag; the next assert then
            // requires that none of them starts with the [1000] code.
            TestSupport.waitFor(() -> ShadowLog.getLogsForTag("认证").stream().anyMatch(l -> l.msg.startsWith("端侧认证结果([")));
            assertTrue(ShadowLog.getLogsForTag("认证").stream().noneMatch(l -> l.msg.startsWith("端侧认证结果([1000]")));
            TestSupport.idle(500);
            // After that result, is_real is still "2" and the screen has not finished.
            assertEquals("2", s(u, "is_real"));
            assertFalse(real.isFinishing());

            // The ID-photo route: both sides uploaded, then the name waits for review.
            real.finish();
            Activity again = Me.open(main, "我的认证");
            // tv_authentication opens a second RealNameActivity in which the ID-photo block
            // ll_photo is visible.
            again.findViewById(R.id.tv_authentication).performClick();
            Activity photos = TestSupport.awaitNext();
            assertTrue(photos instanceof RealNameActivity);
            assertEquals(View.VISIBLE, photos.findViewById(R.id.ll_photo).getVisibility());
            ((EditText) photos.findViewById(R.id.editName)).setText("张三");
            ((EditText) photos.findViewById(R.id.editNumber)).setText(CARD);
            photos.findViewById(R.id.btn_ok).performClick();
            // Without both sides picked, submitting only toasts and sends nothing.
            assertEquals("请上传身份证正反面！", ShadowToast.getTextOfLatestToast());
            pick(photos, R.id.iv_xuanzhe1);
            pick(photos, R.id.iv_xuanzhe2);
            photos.findViewById(R.id.btn_ok).performClick();
            // is_real "3" is the value that the home screen later answers with the under-review
            // toast.
            TestSupport.waitFor(() -> "3".equals(s(u, "is_real")));
            assertEquals(CARD, s(u, "card_id"));
            // Both uploaded photos are stored as paths that contain /files/.
            assertTrue(s(u, "identity1").contains("/files/") && s(u, "identity2").contains("/files/"));
            assertTrue(TestSupport.awaitNext() instanceof MainActivity);

            // A fresh home built from the updated user; 我的认证 now shows the under-review toast
            // instead of opening the screen.
            Activity home = Me.home(u);
            TestSupport.idle(500);
            Me.click(home.getWindow().getDecorView(), "我的认证");
            assertEquals("实名认证审核中...", ShadowToast.getTextOfLatestToast());
        } finally {
            // Runs even when an assert fails, so the face keys set above do not carry over into
            // other tests.
            config.addProperty("face_access_key_id", "");
            config.addProperty("face_access_key_secret", "");
        }
    }
}
