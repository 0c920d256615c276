/*
 * Editing the profile from the 我 tab's edit button: nickname, constellation, a voice intro,
 * the avatar and the portrait photo; the 我 tab shows the new nickname afterwards.
 */
package com.jallabex.guaimeng.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jallabex.guaimeng.module_my.edituser.ModifyDataActivity;
import com.jallabex.guaimeng.module_my.edituser.SelectPhotoActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.lib_base.model.Login;
import com.jallabex.yeban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /**
     * Returns the key's value as a string, or an empty string when the key is absent, so the waits
     * can poll fields that are not written yet.
     */
    private static String s(JsonObject u, String key) {
        return u.has(key) ? u.get(key).getAsString() : "";
    }

    @Test
    public void editNicknameConstellationVoiceAvatarAndPhoto() throws Exception {
        JsonObject u = Me.user("旧昵称", "1");
        Activity main = Me.home(u);
        TestSupport.shown(main, R.id.iv_edit).performClick();
        Activity edit = TestSupport.awaitNext();
        assertTrue(edit instanceof ModifyDataActivity);
        // The nickname appears only once the profile request has returned, so later clicks wait
        // for it.
        TestSupport.waitFor(() -> "旧昵称".equals(((TextView) edit.findViewById(R.id.textSend)).getText().toString()));
        // Me.user sets sex to "1", which this screen shows as 男.
        assertEquals("男", ((TextView) edit.findViewById(R.id.sex)).getText().toString());

        edit.findViewById(R.id.textSend).performClick();
        Dialog nick = ShadowDialog.getLatestDialog();
        ((EditText) nick.findViewById(R.id.et_name)).setText("新昵称");
        nick.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(() -> "新昵称".equals(s(u, "nick_name")));
        // The nickname has to reach both the backend user and the locally stored LitePal Login
        // record.
        TestSupport.waitFor(() -> "新昵称".equals(LitePal.findFirst(Login.class).getNick_name()));

        edit.findViewById(R.id.rl_constellation).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's wheel is found by walking the dialog's views, since the test looks it up by
        // type, not by id.
        NumberPicker wheel = findWheel(picker.getWindow().getDecorView());
        wheel.setValue(2);
        Me.click(picker.getWindow().getDecorView(), "确定");
        // Wheel index 2 is expected to save as 双子座.
        TestSupport.waitFor(() -> "双子座".equals(s(u, "constellation")));

        // The recorder stand-in writes the time between start and stop; the player reads its length.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // a recording cancelled while it runs stops with its dialog: its counter no longer moves
        edit.findViewById(R.id.rl_recording).performClick();
        Dialog cancelled = ShadowDialog.getLatestDialog();
        cancelled.findViewById(R.id.iv_recording).performClick();
        cancelled.findViewById(R.id.tv_cancel).performClick();
        TestSupport.idle(100);
        // Snapshot of the counter just after the cancel; it must read the same after the pause
        // below, which shows the timer stopped with the dialog.
        String counter = ((TextView) cancelled.findViewById(R.id.tv_seconds)).getText().toString();
        // A real sleep as well as an idle of the looper, so that a counter driven by wall-clock
        // time would also have had the chance to tick.
        Thread.sleep(1200);
        TestSupport.idle(100);
        assertEquals(counter, ((TextView) cancelled.findViewById(R.id.tv_seconds)).getText().toString());

        edit.findViewById(R.id.rl_recording).performClick();
        Dialog rec = ShadowDialog.getLatestDialog();
        rec.findViewById(R.id.iv_recording).performClick();
        // Three seconds between start and stop give a 3-second recording, which agrees with the
        // 3000 ms length the player reports, so record_time becomes "3" and tv_voice shows "3s".
        TestSupport.idle(3000);
        rec.findViewById(R.id.iv_recording).performClick();
        TestSupport.idle(100);
        rec.findViewById(R.id.ll_success).performClick();
        // The recording must be uploaded, so the stored record path points under the stub server's
        // /files/.
        TestSupport.waitFor(() -> "3".equals(s(u, "record_time")) && s(u, "record").contains("/files/"));
        assertEquals("3s", ((TextView) edit.findViewById(R.id.tv_voice)).getText().toString());

        File gallery = new File(edit.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(gallery)) {
            // Writes a 40x40 PNG named me.png into the cache directory before the photo screen
            // opens.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        edit.findViewById(R.id.head_image).performClick();
        Activity photo = TestSupport.awaitNext();
        assertTrue(photo instanceof SelectPhotoActivity);
        // The new avatar is saved with the rest of the profile, so that has to have loaded first.
        TestSupport.waitFor(() -> ((SelectPhotoActivity) photo).getViewModel().getUserInfoData().getValue() != null);
        // The old avatar value is kept so the wait can tell a newly uploaded avatar from the old
        // one.
        String before = s(u, "head_pic");
        photo.findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor(() -> !before.equals(s(u, "head_pic")) && s(u, "head_pic").contains("/files/"));

        edit.findViewById(R.id.set_photo).performClick();
        Activity portrait = TestSupport.awaitNext();
        TestSupport.waitFor(() -> ((SelectPhotoActivity) portrait).getViewModel().getUserInfoData().getValue() != null);
        // The same SelectPhotoActivity serves the portrait, and in this mode its button reads
        // 修改照片.
        assertEquals("修改照片", ((TextView) portrait.findViewById(R.id.btn_ok)).getText().toString());
        portrait.findViewById(R.id.btn_ok).performClick();
        // The portrait is uploaded and stored in image_photo, not head_pic.
        TestSupport.waitFor(() -> s(u, "image_photo").contains("/files/"));

        // The 我 tab shows the new nickname (home opened again waits for it in the header).
        edit.finish();
        // Me.home starts the app again and waits until the header shows the nickname stored for
        // this user.
        Activity again = Me.home(u);
        assertEquals("新昵称", ((TextView) TestSupport.shown(again, R.id.iv_username)).getText().toString());
    }

    @Test
    public void savingWithNoCityChosenStoresNoCity() {
        JsonObject u = Me.user("无城", "1");
        u.addProperty("autograph", "你好");
        u.addProperty("hobby", "唱歌");
        Activity main = Me.home(u);
        TestSupport.shown(main, R.id.iv_edit).performClick();
        Activity edit = TestSupport.awaitNext();
        TestSupport.waitFor(() -> "无城".equals(((TextView) edit.findViewById(R.id.textSend)).getText().toString()));
        // 立即选择 is what tv_city shows for a user with no city.
        assertEquals("立即选择", ((TextView) edit.findViewById(R.id.tv_city)).getText().toString());

        edit.findViewById(R.id.tv_baocun).performClick();
        TestSupport.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving with that placeholder stores an empty city, while the other fields such as hobby
        // keep their values.
        assertEquals("", s(u, "city"));
        assertEquals("唱歌", s(u, "hobby"));
    }

    /**
     * Searches depth first and returns the first NumberPicker found under the view, or null if
     * there is none.
     */
    private static NumberPicker findWheel(android.view.View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = findWheel(((android.view.ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }
}
