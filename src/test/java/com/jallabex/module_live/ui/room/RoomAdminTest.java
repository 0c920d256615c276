/*
 * Room admins against the backend stand-in: the owner appoints and removes an admin on the
 * admin screen and a super admin from a user's card and the super admin screen; an admin may
 * moderate, and loses it when removed.
 */
package com.jallabex.module_live.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.jallabex.host.TestSupport;
import com.jallabex.lib_base.view.MyListView;
import com.jallabex.module_live.ui.room.setadmin.SetAdminActivity;
import com.jallabex.module_live.ui.room.setsuper.SetSuperAdminActivity;
import com.jallabex.yeban.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoomAdminTest {

    @Before
    public void reset() {
        // Runs RoomTest's resetStandIns through a new instance instead of repeating its steps, so
        // these tests start from the same client state as RoomTest.
        new RoomTest().resetStandIns();
    }

    /** Taps the action text of the row showing this user's name. */
    static void tapRow(MyListView list, String name) {
        ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Each row is built fresh by getView with no recycled view. Child 0 must be a TextView
            // holding the name and child 1 the tappable action, or the casts fail.
            android.view.ViewGroup row = (android.view.ViewGroup) rows.getView(i, null, list);
            // The row's text only has to start with the name, so a name followed by more text
            // still matches. The first matching row is the one tapped.
            if (((TextView) row.getChildAt(0)).getText().toString().startsWith(name)) {
                row.getChildAt(1).performClick();
                return;
            }
        }
        // Reaching here means no row's text began with the name, so the test fails instead of
        // tapping nothing.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void ownerAppointsAndRemovesAdminsAndSuperAdmins() {
        AdminRoomActivity room = RoomUserCardTest.enterWithHost("13800000001", "1", "10002", "阿明");

        RoomModerationTest.menu(room, "管理员");
        SetAdminActivity admins = (SetAdminActivity) TestSupport.startNext();
        // tapRow reads the adapter only once, so the candidate list myList2 must be filled before
        // the tap.
        TestSupport.waitFor(() -> admins.<MyListView>findViewById(R.id.myList2).getAdapter().getCount() > 0);
        // text1 shows the admin count after 管理员. A count of 0 means room 1 starts with no admins.
        assertEquals("管理员0", ((TextView) admins.findViewById(R.id.text1)).getText().toString());
        // Tapping the host among the candidates in myList2 appoints them: the count becomes 1 and
        // the store's admins list holds 10002.
        tapRow(admins.findViewById(R.id.myList2), "阿明");
        TestSupport.waitFor(() -> "管理员1".equals(((TextView) admins.findViewById(R.id.text1)).getText().toString()));
        assertEquals("[10002]", RoomModerationTest.list("1", "admins"));
        // Removal is made from myList1, the list of appointed admins, and must empty the store's
        // list again.
        tapRow(admins.findViewById(R.id.myList1), "阿明");
        TestSupport.waitFor(() -> "管理员0".equals(((TextView) admins.findViewById(R.id.text1)).getText().toString()));
        assertEquals("[]", RoomModerationTest.list("1", "admins"));

        // The super admin role is given from the user card, and the card's label flips to 取消超管
        // once the store lists 10002.
        assertEquals("设为超管", RoomUserCardTest.text(RoomUserCardTest.card(room), R.id.tv_set_super));
        RoomUserCardTest.card(room).findViewById(R.id.tv_set_super).performClick();
        TestSupport.waitFor(() -> "[10002]".equals(RoomModerationTest.list("1", "super_admins")));
        assertEquals("取消超管", RoomUserCardTest.text(RoomUserCardTest.card(room), R.id.tv_set_super));
        RoomModerationTest.menu(room, "超管管理");
        SetSuperAdminActivity supers = (SetSuperAdminActivity) TestSupport.startNext();
        // The super admin screen lists exactly the one super admin just appointed. Tapping that
        // row removes the role, and both the store list and the screen list empty.
        TestSupport.waitFor(() -> supers.<MyListView>findViewById(R.id.myList2).getAdapter().getCount() == 1);
        tapRow(supers.findViewById(R.id.myList2), "阿明");
        TestSupport.waitFor(() -> "[]".equals(RoomModerationTest.list("1", "super_admins")));
        TestSupport.waitFor(() -> supers.<MyListView>findViewById(R.id.myList2).getAdapter().getCount() == 0);
    }

    @Test
    public void anAdminModeratesUntilRemoved() {
        // Writes 10003 into the store as an admin before entering, so the room loads with that
        // user already an admin.
        TestSupport.backend().store().findRoom("1").add("admins", JsonParser.parseString("[10003]"));
        AdminRoomActivity room = RoomUserCardTest.enterWithHost("13800000003", "1", "10002", "阿明");
        // Acting as that admin, tapping textDialogJinyan on the host's card puts 10002 in
        // world_locked.
        RoomUserCardTest.card(room).findViewById(R.id.textDialogJinyan).performClick();
        TestSupport.waitFor(() -> RoomModerationTest.list("1", "world_locked").contains("10002"));

        // The role is removed in the store while the room stays open. The next tap is refused with
        // 没有权限 and world_locked still holds 10002, without the room being re-entered.
        TestSupport.backend().store().findRoom("1").add("admins", new JsonArray());
        RoomUserCardTest.card(room).findViewById(R.id.textDialogJinyan).performClick();
        TestSupport.waitFor(() -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(RoomModerationTest.list("1", "world_locked").contains("10002"));
        // Drops world_locked so later tests find room 1 with no locked users.
        TestSupport.backend().store().findRoom("1").remove("world_locked");
    }
}
