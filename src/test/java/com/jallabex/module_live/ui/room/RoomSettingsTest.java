/*
 * Room settings and turnover from the owner's room menu, against the backend stand-in: the
 * money log with today's and this week's sums, filtered from a start time; then a new name,
 * category, background and uploaded cover saved, which the room reloads.
 */
package com.jallabex.module_live.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jallabex.host.TestSupport;
import com.jallabex.module_community.ui.CommunityTest;
import com.jallabex.module_live.ui.ls.LSFilterActivity;
import com.jallabex.module_live.ui.roomset.RoomSetActivity;
import com.jallabex.yeban.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Works entirely in room 1, entered as phone 13800000001, through its settings screen: the log
 * reached from tvCX, its time filter, then the save of the edited fields. A deep copy of the
 * stored room is taken first, and its edited fields are written back at the end, because the
 * backend store lives on after the test.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingsTest {

    @Before
    public void reset() {
        new RoomTest().resetStandIns();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void ownerReadsTheTurnoverAndEditsTheRoom() {
        // deepCopy is needed because findRoom returns the live object that the save rewrites; a
        // plain reference would hold the new values.
        JsonObject stored = TestSupport.backend().store().findRoom("1").deepCopy();
        AdminRoomActivity room = RoomTest.enter("13800000001", "1");
        RoomModerationTest.menu(room, "房间设置");
        RoomSetActivity set = (RoomSetActivity) TestSupport.startNext();
        EditText name = set.findViewById(R.id.edt_login_name);
        assertEquals("小夜的交友厅", name.getText().toString());
        // Permissions are granted before the photo picker is opened, so no permission prompt
        // stands in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        set.findViewById(R.id.head_image).performClick();
        RoomModerationTest.tapInDialog("从手机选择");
        CommunityTest.pick(set); // a new cover, uploaded on save
        // Takes the intent the picker started off the application's queue of started activities,
        // so the next screen read is the log's.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        set.findViewById(R.id.tvCX).performClick();
        LSFilterActivity log = (LSFilterActivity) TestSupport.startNext();
        RecyclerView rows = log.findViewById(R.id.rv_view);
        // Three rows show before filtering; tvLS1 and tvLS2 hold the two sums.
        TestSupport.waitFor(() -> rows.getChildCount() == 3);
        assertEquals("100", text(log, R.id.tvLS1));
        assertEquals("1100", text(log, R.id.tvLS2));
        // from today 00:00 on: only today's row
        log.findViewById(R.id.tv_filter).performClick();
        log.findViewById(R.id.tv_start).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first NumberPicker's parent holds all the wheels. The fourth and fifth wheels are
        // set to 0, giving 00:00, while the other wheels are left as they are.
        android.view.ViewGroup wheels = (android.view.ViewGroup) ((android.view.ViewGroup) RoomTest.find(picker.getWindow().getDecorView(), NumberPicker.class).getParent());
        ((NumberPicker) wheels.getChildAt(3)).setValue(0);
        ((NumberPicker) wheels.getChildAt(4)).setValue(0);
        RoomModerationTest.tapInDialog("确定");
        log.findViewById(R.id.tv_confirm).performClick();
        // After confirming, the filter leaves one row, the gift row checked next.
        TestSupport.waitFor(() -> rows.getChildCount() == 1);
        assertEquals("玫瑰x10", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_gift)).getText().toString());

        RecyclerView backgrounds = set.findViewById(R.id.recycler_view);
        TagFlowLayout categories = set.findViewById(R.id.flowlayout);
        // Taps only land once both lists are filled: two background rows and four category tags.
        TestSupport.waitFor(() -> backgrounds.getChildCount() == 2 && categories.getChildCount() == 4);
        name.setText(" ");
        set.findViewById(R.id.tv_baocun).performClick();
        // A name of only a space counts as empty, so the save is refused with a toast and the
        // screen stays open.
        assertEquals("房间名称不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("小夜的新厅");
        backgrounds.getChildAt(1).performClick(); // 海边
        categories.getChildAt(0).performClick(); // off 交友
        categories.getChildAt(3).performClick(); // 派对
        // The store ends with background id 2 for the second background row and cate_id 4 for the
        // fourth tag.
        set.findViewById(R.id.tv_baocun).performClick();
        // The room screen reloads its info after the save, so the new name reaches its view model
        // while it is still open.
        TestSupport.waitFor(() -> "小夜的新厅".equals(room.viewModel.getRoomInfo().getValue().getRoom_name())); // reloaded
        assertEquals(true, set.isFinishing());
        JsonObject now = TestSupport.backend().store().findRoom("1");
        assertEquals("2", now.get("room_background_id").getAsString());
        assertEquals("4", now.get("cate_id").getAsString());
        // The cover picked earlier is uploaded on save, so the stored value changes.
        assertNotEquals(stored.get("room_cover"), now.get("room_cover"));
        // Writes the saved values back into the live room, because resetStandIns clears only seats
        // and host_seat, not these fields.
        for (String k : new String[]{"room_name", "cate_id", "room_cover", "room_background_id", "room_background_image"}) now.add(k, stored.get(k));
    }
}
