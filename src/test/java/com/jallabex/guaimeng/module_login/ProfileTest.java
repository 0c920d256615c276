/*
 * A new user's first login opens BindZLActivity; nickname, sex, birthday from the time picker
 * and an avatar from the picture selector are saved (uploadImages, then setUserInfo) and the app
 * goes on to /home/mainA.
 */
package com.jallabex.guaimeng.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jallabex.guaimeng.module_login.ui.bindZL.BindZLActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.yeban.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * New users come from Accounts.newUser; is_perfect is 2 until the profile is saved and 1
 * afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Logs in with the default password 123456; an incomplete profile sends the user to
     * BindZLActivity, which ForcedLogoutTest also relies on.
     */
    static Activity firstLogin(String phone) {
        Activity login = Accounts.openLogin();
        Accounts.passwordLogin(login, phone, "123456");
        Activity next = TestSupport.awaitNext();
        assertTrue(next instanceof BindZLActivity);
        return next;
    }

    /** Opens the birthday picker and confirms its preselected date. */
    static void pickBirthday(Activity bind) {
        // tv_day opens a dialog; clicking the view showing 确定 in its decor view accepts the
        // preselected date, 1990-01-01.
        bind.findViewById(R.id.tv_day).performClick();
        assertTrue(Accounts.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    @Test
    public void profileWithAvatarIsSavedAndHomeOpens() throws IOException {
        String phone = Accounts.newUser();
        Activity bind = firstLogin(phone);
        // The default nickname is 用户 plus the phone's last four digits: 13700000000 gives 用户0000.
        assertEquals("用户" + phone.substring(7), ((EditText) bind.findViewById(R.id.et_name)).getText().toString());

        ((EditText) bind.findViewById(R.id.et_name)).setText("晚风");
        // flNan selects male, which is saved as sex 1.
        bind.findViewById(R.id.flNan).performClick();
        pickBirthday(bind);
        assertEquals("1990-01-01", ((TextView) bind.findViewById(R.id.tv_day)).getText().toString());
        // An 8 by 8 red PNG is written to the cache as avatar.png; the test expects the avatar
        // click to pick up this file, and its bytes are compared with the upload further down.
        File photo = new File(bind.getCacheDir(), "avatar.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        bind.findViewById(R.id.civ_head).performClick();
        TestSupport.idle(100);
        bind.findViewById(R.id.tv_confirm).performClick();

        JsonObject user = TestSupport.backend().store().findUserByPhone(phone);
        // Polling the store record until is_perfect is 1 covers both requests, the upload and the
        // profile save.
        TestSupport.waitFor(() -> user.get("is_perfect").getAsInt() == 1);
        assertEquals("晚风", user.get("nick_name").getAsString());
        assertEquals("1", user.get("sex").getAsString()); // 男, as MyFragment and ModifyDataActivity read it
        assertEquals("1990-01-01", user.get("birthday").getAsString());
        String head = user.get("head_pic").getAsString();
        // head_pic must be a URL under the backend's files/ path and not the default picture.
        assertTrue(head, head.startsWith(TestSupport.backend().baseUrl() + "files/") && !head.endsWith("head_default.png"));
        // The file name after the last slash finds the uploaded bytes in the store.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(photo.toPath()),
                TestSupport.backend().store().file(head.substring(head.lastIndexOf('/') + 1))));
        // The form closes and the route to /home/mainA is logged.
        TestSupport.waitFor(bind::isFinishing);
        assertTrue(ShadowLog.getLogsForTag("ARouter").stream().anyMatch(l -> l.msg.contains("/home/mainA")));
    }

    @Test
    public void nameAndBirthdayAreRequired() {
        String phone = Accounts.newUser();
        Activity bind = firstLogin(phone);
        ((EditText) bind.findViewById(R.id.et_name)).setText("");
        bind.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.et_name)).setText("晚风");
        bind.findViewById(R.id.tv_confirm).performClick();
        // A name without a birthday is refused with 请选择出生日期.
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
        // After the pause is_perfect is still 2, so nothing was saved, and the form stays open.
        TestSupport.idle(500);
        assertEquals(2, TestSupport.backend().store().findUserByPhone(phone).get("is_perfect").getAsInt());
        assertFalse(bind.isFinishing());
    }
}
