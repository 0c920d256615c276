/*
 * In-room rank and charm details against the backend stand-in: the rank row opens the room's
 * top contributors, 榜单 and 排行榜 the rankings screen; a seat's charm opens who gave its user
 * gifts in this room, the largest giver first, and a giver's row opens their homepage.
 */
package com.jallabex.module_live.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallabex.guaimeng.module_my.homepage.UserHomePageActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.module_live.ui.rank.RankActivity;
import com.jallabex.module_live.ui.zengsong.CharmDetailsDialog;
import com.jallabex.yeban.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Enters room 1 as phone 13800000003, using RoomUserCardTest.enterWithHost with uid 10001 and name
 * 小夜. The test then checks three things in the shown widgets: the contributor popup, the two links
 * to RankActivity, and the charm-details dialog of the mw0 seat, whose first giver opens a
 * homepage.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomRankTest {

    @Before
    public void reset() {
        new RoomTest().resetStandIns();
    }

    @Test
    public void rankRowAndSeatCharmListTheRoomsGivers() {
        AdminRoomActivity room = RoomUserCardTest.enterWithHost("13800000003", "1", "10001", "小夜");
        // The popup fills from the view model's rank data, so tapping before the data arrives
        // would show empty rows.
        TestSupport.waitFor(() -> room.viewModel.getRankDataList().getValue() != null);
        room.findViewById(R.id.llRanks).performClick();
        PopupWindow rank = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(rank instanceof PaiHangPopWindow && rank.isShowing());
        // The popup's content is read as a flat ViewGroup of TextViews, and names start at child
        // 1.
        ViewGroup rows = (ViewGroup) rank.getContentView();
        assertEquals("阿明", ((TextView) rows.getChildAt(1)).getText().toString()); // 300 today
        assertEquals("小夜", ((TextView) rows.getChildAt(2)).getText().toString()); // 120
        rank.dismiss();

        // 榜单 and 排行榜 open the rankings screen with the room's id
        for (int id : new int[]{R.id.tvRoomRank, R.id.tvRoomRank2}) {
            room.findViewById(id).performClick();
            Intent rankings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(RankActivity.class.getName(), rankings.getComponent().getClassName());
            assertEquals("1", rankings.getStringExtra("rid"));
        }

        room.findViewById(R.id.mw0).findViewById(R.id.v_meili).performClick();
        // The dialog is shown before its data arrives, so the wait needs both the dialog type and
        // the adapter's two entries.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CharmDetailsDialog
                && ((CharmDetailsDialog) ShadowDialog.getLatestDialog()).getAdapter().getData().size() == 2);
        RecyclerView givers = RoomTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        // Adapter data and laid-out rows can lag each other, so the test also waits for two child
        // views.
        TestSupport.waitFor(() -> givers.getChildCount() == 2);
        assertEquals("阿明", ((TextView) givers.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());
        // Rows are sorted by amount, largest first: 300 in row 0, then 150.
        assertEquals("300", ((TextView) givers.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
        assertEquals("150", ((TextView) givers.getChildAt(1).findViewById(R.id.tv_value)).getText().toString());
        givers.getChildAt(0).performClick();
        // Tapping the row itself, not a child view, opens UserHomePageActivity.
        assertTrue(TestSupport.startNext() instanceof UserHomePageActivity);
    }
}
