/*
 * Finding rooms from the home screen: recommended rooms, banners and the "more" screen with a
 * room list per category, rooms by category with paging, "Find TA". Entering a room opens
 * the room (AdminRoomActivity, /live/main) with the room's enter info.
 */
package com.jallabex.guaimeng.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jallabex.guaimeng.module_home.tab.center.sub.CenterMoreActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.lib_base.model.EnterRoomInfo;
import com.jallabex.module_live.ui.room.AdminRoomActivity;
import com.jallabex.module_live.ui.room.RoomTest;
import com.jallabex.yeban.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomsTest {

    /** Waits for the room the app opens and checks that it got this room's enter info. */
    public static void entersRoom(String rid) {
        Activity room = TestSupport.awaitNext();
        assertTrue(room instanceof AdminRoomActivity);
        assertEquals(rid, ((EnterRoomInfo) room.getIntent().getSerializableExtra("enterRoom")).getRid());
        assertEquals(rid, ((AdminRoomActivity) room).getRid());
        // the room has started (channel joined, seats in), so none of its answers land in a later test
        TestSupport.waitFor(() -> ((AdminRoomActivity) room).viewModel.getMcListBean().getValue() != null
                && RoomTest.engine(rid) != null);
    }

    static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void recommendedRoomsAndTheMoreScreen() {
        Activity main = TestSupport.startHome("13800000002");
        RecyclerView top = main.findViewById(R.id.rv_recommend);
        RecyclerView hot = main.findViewById(R.id.rv_container);
        TestSupport.waitFor(() -> top.getChildCount() == 1 && hot.getChildCount() == 2);
        List<String> texts = TestSupport.visibleTexts(main);
        assertTrue(texts.containsAll(List.of("小夜的交友厅", "ID 100001", "1288", "交友")));
        hot.getChildAt(0).performClick();
        entersRoom("1");

        main.findViewById(R.id.tv_more).performClick();
        Activity more = TestSupport.awaitNext();
        assertTrue(more instanceof CenterMoreActivity);
        TestSupport.waitFor(() -> TestSupport.visibleTexts(more).containsAll(List.of("热门", "交友", "电台", "点唱", "派对", "小夜的交友厅")));
        RecyclerView tabs = more.findViewById(R.id.rv_category);
        tabs.getChildAt(2).performClick();
        TestSupport.waitFor(() -> TestSupport.visibleTexts(more).contains("阿明电台"));
    }

    @Test
    public void roomsByCategoryPageAndAPasswordRoomAsksForItsPassword() {
        addHotRooms();
        try {
            Activity main = TestSupport.startHome("13800000001");
            RecyclerView rooms = firstPageOfRooms(main);
            SmartRefreshLayout srl = (SmartRefreshLayout) rooms.getParent();
            srl.autoLoadMore();
            TestSupport.waitFor(() -> rooms.getChildCount() == 14);
            srl.autoRefresh();
            TestSupport.waitFor(() -> rooms.getChildCount() == 10);

            // 派对 holds the password room: entering answers 202 and the password dialog opens.
            ((RecyclerView) main.findViewById(R.id.rv_category)).getChildAt(4).performClick();
            TestSupport.waitFor(() -> TestSupport.visibleTexts(main).contains("密码派对"));
            // 热门 is no longer highlighted once the strip's next layout pass rebinds it, which may come after the answer.
            TestSupport.waitFor(() -> !((RecyclerView) main.findViewById(R.id.rv_category)).getChildAt(0).findViewById(R.id.iv_indicator).isShown());
            ((RecyclerView) TestSupport.shown(main, R.id.rv_view)).getChildAt(0).performClick();
            TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_pwd) != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_pwd)).setText("8888");
            dialog.findViewById(R.id.tv_confirm).performClick();
            entersRoom("3");
        } finally {
            TestSupport.backend().store().rooms.removeIf(r -> r.get("rid").getAsInt() >= 100);
        }
    }

    @Test
    public void findTaEntersTheRoomOfTheUserShown() {
        Activity main = TestSupport.startHome("13800000001");
        TestSupport.waitFor(() -> TestSupport.visibleTexts(main).contains("找TA"));
        clickText(main.getWindow().getDecorView(), "找TA");
        TestSupport.waitFor(() -> TestSupport.visibleTexts(main).contains("阿明"));
        main.findViewById(R.id.btn_start).performClick();
        entersRoom("2");
    }

    /** A load-more that fails is asked for again by the next pull, not skipped. */
    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        addHotRooms();
        JsonObject last = TestSupport.backend().store().findRoom("111");
        try {
            Activity main = TestSupport.startHome("13800000001");
            RecyclerView rooms = firstPageOfRooms(main);
            SmartRefreshLayout srl = (SmartRefreshLayout) rooms.getParent();
            // The server cannot answer the second page for a moment (it answers 500).
            last.addProperty("visitors", "?");
            srl.autoLoadMore();
            View footer = srl.getChildAt(srl.getChildCount() - 1);
            TestSupport.waitFor(() -> footer.getVisibility() == View.GONE);
            assertEquals(10, rooms.getChildCount());
            last.add("visitors", new JsonArray());
            srl.autoLoadMore();
            TestSupport.waitFor(() -> rooms.getChildCount() == 14);
        } finally {
            TestSupport.backend().store().rooms.removeIf(r -> r.get("rid").getAsInt() >= 100);
        }
    }

    /** Twelve more hot rooms (rids 100 to 111, copies of room 1), so the hot list has a second page. */
    private static void addHotRooms() {
        for (int i = 0; i < 12; i++) {
            JsonObject room = TestSupport.backend().store().findRoom("1").deepCopy();
            room.addProperty("rid", 100 + i);
            room.addProperty("room_name", "热门厅" + i);
            TestSupport.backend().store().rooms.add(room);
        }
    }

    /** The home screen's room tab, once its list shows the first page of ten rooms. */
    private static RecyclerView firstPageOfRooms(Activity main) {
        main.findViewById(R.id.radio_rank).performClick();
        TestSupport.waitFor(() -> TestSupport.shown(main, R.id.rv_view) != null);
        RecyclerView rooms = (RecyclerView) TestSupport.shown(main, R.id.rv_view);
        TestSupport.waitFor(() -> rooms.getChildCount() == 10);
        return rooms;
    }
}
