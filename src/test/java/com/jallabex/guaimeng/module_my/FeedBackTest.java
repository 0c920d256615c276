/*
 * Help and feedback (text, phone and a picture reach the server) and customer service (the
 * web chat page), from the 我 tab.
 */
package com.jallabex.guaimeng.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jallabex.guaimeng.module_my.feedback.FeedBackActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.lib_base.ui.X5WebViewActivity2;
import com.jallabex.yeban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    @Test
    public void feedbackWithAPictureAndCustomerService() {
        // Granting the camera and storage permissions first keeps a permission request from
        // getting in the way of the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsonObject u = Me.user("反馈者", "1");
        Activity main = Me.home(u);
        Activity feedback = Me.open(main, "帮助与反馈");
        assertTrue(feedback instanceof FeedBackActivity);
        feedback.findViewById(R.id.butt_ok).performClick();
        // Empty content is refused on the screen itself, so the toast is already there when
        // asserted.
        assertEquals("请填写您的反馈建议", ShadowToast.getTextOfLatestToast());

        RecyclerView pics = feedback.findViewById(R.id.sor_release_rv);
        pickPicture(feedback, pics);

        ((EditText) feedback.findViewById(R.id.et_content)).setText("房间列表加载慢");
        ((EditText) feedback.findViewById(R.id.edit_phone)).setText("13700001111");
        // The index of the next report, since the backend store keeps earlier reports and the new
        // one is appended after them.
        int before = TestSupport.backend().store().reports.size();
        feedback.findViewById(R.id.butt_ok).performClick();
        // The screen finishes once the report has been sent, which marks the request as done.
        TestSupport.waitFor(feedback::isFinishing);
        Map<String, String> sent = TestSupport.backend().store().reports.get(before);
        assertEquals("房间列表加载慢", sent.get("content"));
        assertEquals("13700001111", sent.get("mobile"));
        // The picture is uploaded first, and the report carries its URL on the local stub server.
        assertTrue(sent.get("image"), sent.get("image").matches("http://127\\.0\\.0\\.1:\\d+/files/\\S+"));

        Activity chat = Me.open(main, "联系客服");
        assertTrue(chat instanceof X5WebViewActivity2);
        // Customer service opens the web view with a page on 53kf.com.
        assertTrue(chat.getIntent().toUri(0).contains("53kf.com"));
    }

    @Test
    public void aDeletedPictureIsNotSent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsonObject u = Me.user("删图者", "1");
        Activity feedback = Me.open(Me.home(u), "帮助与反馈");
        RecyclerView pics = feedback.findViewById(R.id.sor_release_rv);
        pickPicture(feedback, pics);
        pics.getChildAt(0).findViewById(R.id.iv_del).performClick();
        // After the delete only the add tile is left.
        TestSupport.waitFor(() -> pics.getChildCount() == 1);

        ((EditText) feedback.findViewById(R.id.et_content)).setText("图片删掉了");
        ((EditText) feedback.findViewById(R.id.edit_phone)).setText("13700002222");
        int before = TestSupport.backend().store().reports.size();
        feedback.findViewById(R.id.butt_ok).performClick();
        TestSupport.waitFor(feedback::isFinishing);
        Map<String, String> sent = TestSupport.backend().store().reports.get(before);
        assertEquals("图片删掉了", sent.get("content"));
        // With the picture deleted the report's image field is empty.
        assertEquals("", sent.get("image"));
    }

    /** The add tile opens the picker, whose picture comes back to the grid: the picture and the add tile. */
    private static void pickPicture(Activity feedback, RecyclerView pics) {
        // A single child is the add tile alone, with no picture yet.
        TestSupport.waitFor(() -> pics.getChildCount() == 1);
        pics.getChildAt(0).performClick();
        // Takes the picker request that the feedback screen started for a result.
        ShadowActivity.IntentForResult asked = shadowOf(feedback).getNextStartedActivityForResult();
        // Also takes the same start from the application's queue, so that it is not found again
        // later as the next started activity.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Builds the picker from the requested intent and runs it through setup, after which it
        // has set its result.
        Activity picker = Robolectric.buildActivity(com.lzy.imagepicker.ui.ImageGridActivity.class, asked.intent).setup().get();
        // Hands the picker's result code and intent back to the feedback screen as the answer to
        // its request.
        shadowOf(feedback).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The grid then holds the picked picture and the add tile.
        TestSupport.waitFor(() -> pics.getChildCount() == 2);
    }
}
