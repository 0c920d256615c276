/*
 * Moderation in the voice room by its owner, against the backend stand-in: a seated user's
 * card mutes their chat and mic, takes them off the seat and kicks them; an empty seat holds a
 * user onto it or is locked and opened again, a taken one is shut from the card's more sheet; the
 * room menu clears charm and the screen and opens the blacklist.
 */
package com.jallabex.module_live.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallabex.guaimeng.module_home.tab.xiaoxi.black.BlackListActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.module_live.dialog.SelectPeopleUpVideoDialog;
import com.jallabex.module_live.view.RoomSetWindow1;
import com.jallabex.yeban.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RoomModerationTest {

    @Before
    public void reset() {
        new RoomTest().resetStandIns();
    }

    static JsonObject store(String rid) {
        return TestSupport.backend().store().findRoom(rid);
    }

    static String list(String rid, String key) {
        return store(rid).has(key) ? store(rid).get(key).toString() : "[]";
    }

    static String seat(String rid, int i) {
        return store(rid).getAsJsonArray("seats").get(i).getAsString();
    }

    static String name(AdminRoomActivity room, int seat) {
        return RoomUserCardTest.text(room.findViewById(seat), R.id.v_username);
    }

    /** Taps the button with this text in the latest dialog (action sheet, confirmation). */
    static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        RoomTest.find(d.getWindow().getDecorView(), text).performClick();
    }

    /** Runs an entry of the room's "+" menu. */
    static void menu(AdminRoomActivity room, String entry) {
        RoomTest.pause();
        room.findViewById(R.id.imgAdd).performClick();
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RoomSetWindow1 menu = (RoomSetWindow1) w;
        for (int i = 0; i < menu.getList().size(); i++) {
            if (menu.getList().get(i).getName().equals(entry)) {
                menu.getMyGrid().performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no menu entry " + entry);
    }

    @Test
    public void ownerMutesMovesAndKicksASeatedUser() {
        store("1").add("seats", JsonParser.parseString("[\"10003\",\"\",\"\",\"\",\"\",\"\",\"\",\"\"]"));
        store("1").getAsJsonArray("visitors").add(10003);
        AdminRoomActivity room = RoomTest.enter("13800000001", "1");
        TestSupport.waitFor(() -> "用户0003".equals(name(room, R.id.mw1)));

        View card = RoomUserCardTest.card(room, R.id.mw1);
        assertEquals("禁言", RoomUserCardTest.text(card, R.id.textDialogJinyan));
        card.findViewById(R.id.textDialogJinyan).performClick();
        TestSupport.waitFor(() -> list("1", "world_locked").contains("10003"));
        RoomUserCardTest.card(room, R.id.mw1).findViewById(R.id.textDialogBimai).performClick();
        TestSupport.waitFor(() -> list("1", "micro_locked").contains("10003"));
        card = RoomUserCardTest.card(room, R.id.mw1);
        assertEquals("解禁", RoomUserCardTest.text(card, R.id.textDialogJinyan));
        assertEquals("开麦", RoomUserCardTest.text(card, R.id.textDialogBimai));
        card.findViewById(R.id.textDialogJinyan).performClick();
        RoomUserCardTest.card(room, R.id.mw1).findViewById(R.id.textDialogBimai).performClick();
        TestSupport.waitFor(() -> !list("1", "world_locked").contains("10003") && !list("1", "micro_locked").contains("10003"));

        // off the seat, then held back onto it from the list of users off the mic
        RoomUserCardTest.card(room, R.id.mw1).findViewById(R.id.textDialogXiamai).performClick();
        TestSupport.waitFor(() -> "1号麦".equals(name(room, R.id.mw1)));
        assertEquals("", seat("1", 0));
        RoomTest.pause();
        room.findViewById(R.id.mw1).performClick();
        tapInDialog("抱人上麦");
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelectPeopleUpVideoDialog);
        Dialog pick = ShadowDialog.getLatestDialog();
        tapInDialog("下麦"); // the tab of users off the mic
        ViewGroup rows = pick.findViewById(R.id.rcv_user);
        TestSupport.waitFor(() -> RoomTest.find(rows, "用户0003") != null);
        int offTheMic = rows.getChildCount();
        // a search by id shows that user alone (an earlier test's visit may list them twice);
        // clearing it brings the tab's users back
        ((EditText) pick.findViewById(R.id.et_user_id)).setText("10003");
        pick.findViewById(R.id.btn_confirm).performClick();
        TestSupport.waitFor(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) if (RoomTest.find(rows.getChildAt(i), "用户0003") == null) return false;
            return rows.getChildCount() > 0;
        });
        assertTrue(rows.getChildCount() < offTheMic);
        pick.findViewById(R.id.img_delete).performClick();
        TestSupport.waitFor(() -> rows.getChildCount() == offTheMic);
        View row = (View) RoomTest.find(rows, "用户0003").getParent();
        while (row.getParent() != rows) row = (View) row.getParent();
        RoomTest.pause();
        row.findViewById(R.id.shape_tv_mic).performClick();
        TestSupport.waitFor(() -> "用户0003".equals(name(room, R.id.mw1)));
        assertEquals("10003", seat("1", 0));

        RoomUserCardTest.card(room, R.id.mw1).findViewById(R.id.textDialogTichu).performClick();
        TestSupport.waitFor(() -> "1号麦".equals(name(room, R.id.mw1)));
        assertFalse(list("1", "visitors").contains("10003"));
    }

    @Test
    public void ownerLocksASeatAndClearsCharmAndTheScreen() {
        JsonArray charm = TestSupport.backend().store().seed.getAsJsonArray("room_charm_gifts");
        charm.add(JsonParser.parseString("{\"rid\": 2, \"uid\": 10003, \"from_uid\": 10001, \"price\": 20}"));
        store("2").add("seats", JsonParser.parseString("[\"10003\",\"\",\"\",\"\",\"\",\"\",\"\",\"\"]"));
        AdminRoomActivity room = RoomUserCardTest.enterWithHost("13800000002", "2", "10001", "小夜");
        TestSupport.waitFor(() -> "999".equals(RoomUserCardTest.text(room.findViewById(R.id.mw0), R.id.v_meili)));
        assertEquals("20", RoomUserCardTest.text(room.findViewById(R.id.mw1), R.id.v_meili));

        // lock the empty seat 2, then open it again
        room.findViewById(R.id.mw2).performClick();
        tapInDialog("锁麦");
        TestSupport.waitFor(() -> room.viewModel.getMcListBean().getValue().get(2).getMc_status() == 1);
        assertEquals("locked", seat("2", 1));
        room.findViewById(R.id.mw2).performClick();
        tapInDialog("确认");
        TestSupport.waitFor(() -> room.viewModel.getMcListBean().getValue().get(2).getMc_status() == 2);
        assertEquals("", seat("2", 1));

        // one user's charm from their card, then everyone's from the menu
        RoomUserCardTest.card(room).findViewById(R.id.tv_clear_meilizhi).performClick();
        TestSupport.waitFor(() -> "0".equals(RoomUserCardTest.text(room.findViewById(R.id.mw0), R.id.v_meili)));
        assertEquals("20", RoomUserCardTest.text(room.findViewById(R.id.mw1), R.id.v_meili));
        menu(room, "清魅力");
        TestSupport.waitFor(() -> "0".equals(RoomUserCardTest.text(room.findViewById(R.id.mw1), R.id.v_meili)));

        // the card's more sheet shuts a taken seat: its user off, the seat locked
        RoomUserCardTest.card(room, R.id.mw1).findViewById(R.id.iv_more).performClick();
        tapInDialog("封闭座位");
        TestSupport.waitFor(() -> "locked".equals(seat("2", 0)));

        assertFalse(RoomTest.messages(room).isEmpty());
        menu(room, "清空消息");
        assertTrue(RoomTest.messages(room).isEmpty());
        menu(room, "黑名单");
        assertTrue(TestSupport.startNext() instanceof BlackListActivity);
    }
}
