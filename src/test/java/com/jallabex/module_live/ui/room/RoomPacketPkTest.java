/*
 * Red packets and the room PK from the room owner's "+" menu, against the backend
 * stand-in: a packet's diamonds leave the sender, each user opens one share, the rest goes back
 * when it expires; a PK counts the gifts to each half of the seats until the owner ends it.
 */
package com.jallabex.module_live.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jallabex.host.TestSupport;
import com.jallabex.module_live.ui.hongbao.GiveBackRedPacketDialog;
import com.jallabex.module_live.ui.hongbao.MultipleRedPacketDialog;
import com.jallabex.module_live.ui.hongbao.OpenRedPacketDialog;
import com.jallabex.module_live.ui.hongbao.ReceiveRedPacketDialog;
import com.jallabex.module_live.ui.hongbao.SendRedPacketDialog;
import com.jallabex.module_live.ui.pk.InitiatePKActivity;
import com.jallabex.module_live.ui.pk.PKRecordActivity;
import com.jallabex.module_live.view.RoomSetWindow1;
import com.jallabex.yeban.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the owner's red packets and room PK through the real room screen, checking both the
 * widgets and the backend store's records and balances. Each test enters room 1 as phone
 * 13800000001, whose balance is read as user 10001, so every test first clears channels and seats.
 * The Runnable from RoomGiftTest.keepBalances is taken before each test and run after it. The menu
 * and shown helpers find a "+" menu entry and the showing dialog of a type, and openFirstPacket
 * chains them to reach the packet-opening dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomPacketPkTest {

    private Runnable restore;

    @Before
    public void reset() {
        new RoomTest().resetStandIns();
        // Taken only after the channels and seats are cleared, so the Runnable is captured against
        // a reset store.
        restore = RoomGiftTest.keepBalances();
    }

    @After
    public void putBack() {
        // Runs even when the test fails, because JUnit calls @After after a failed test too.
        restore.run();
    }

    /** Taps the room's "+" and the menu entry called name. */
    static void menu(AdminRoomActivity room, String name) {
        // Waits out the room buttons' shared tap guard, so an earlier tap cannot swallow this tap
        // on "+".
        RoomTest.pause();
        room.findViewById(R.id.imgAdd).performClick();
        RoomSetWindow1 w = (RoomSetWindow1) RoomGiftTest.latestPopup();
        // Does not stop at the first match; if no entry has the name, nothing is tapped, and the
        // caller's next shown(...) returns null.
        for (int i = 0; i < w.getList().size(); i++)
            if (w.getList().get(i).getName().equals(name)) w.getMyGrid().performItemClick(null, i, i);
    }

    static <T extends Dialog> T shown(Class<T> type) {
        T found = null;
        // Walks every dialog Robolectric has seen and keeps the last one in that list that has the
        // type and still shows. A dismissed dialog of the same type is therefore skipped, and the
        // result is null when none is up.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) found = type.cast(d);
        return found;
    }

    /** Opens the room's packet list, whose first row shows its sender and time left, and the first packet. */
    static void openFirstPacket(AdminRoomActivity room) {
        room.findViewById(R.id.imgHongBao).performClick();
        // The list dialog appears before its rows, so the test waits for the dialog here and for
        // the rows on the next lines.
        TestSupport.waitFor(() -> shown(MultipleRedPacketDialog.class) != null);
        RecyclerView list = shown(MultipleRedPacketDialog.class).getBinding().rvContainer;
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        assertEquals("小夜", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString()); // the sender
        // Only the suffix is checked, because the time left in front of it changes as the test
        // runs.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString().endsWith("后过期"));
        // Tapping the row itself, not a button in it, leads to the opening dialog.
        list.getChildAt(0).performClick();
        TestSupport.waitFor(() -> shown(OpenRedPacketDialog.class) != null);
    }

    @Test
    public void sendOpenOnceAndTheRestGoesBack() {
        // Read after entering and before sending, so the later sums are relative to this value:
        // first minus 30, then plus the share, then back to it.
        AdminRoomActivity room = RoomTest.enter("13800000001", "1");
        long balance = RoomGiftTest.integral("10001");
        // Asks for 30 diamonds split into 3 shares with a remark; the numbers below all follow
        // from these two fields.
        menu(room, "发红包");
        SendRedPacketDialog send = shown(SendRedPacketDialog.class);
        send.getBinding().etZuan.setText("30");
        send.getBinding().etNum.setText("3");
        send.getBinding().etRemark.setText("恭喜发财");
        send.getBinding().btnConfirm.performClick();
        TestSupport.waitFor(() -> "红包发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The 30 diamonds have left the sender by the time the success toast shows, before anyone
        // opens the packet.
        assertEquals(balance - 30, RoomGiftTest.integral("10001"));
        // The packet icon only matters once it is visible, and openFirstPacket taps it next.
        TestSupport.waitFor(() -> room.findViewById(R.id.imgHongBao).getVisibility() == View.VISIBLE);

        openFirstPacket(room);
        OpenRedPacketDialog open = shown(OpenRedPacketDialog.class);
        assertEquals("小夜", open.getBinding().tvNickname.getText().toString());
        assertEquals("恭喜发财", open.getBinding().tvRemark.getText().toString());
        // A tap anywhere on the opening dialog's root takes one share.
        open.getBinding().getRoot().performClick();
        TestSupport.waitFor(() -> shown(ReceiveRedPacketDialog.class) != null);
        long got = Long.parseLong(shown(ReceiveRedPacketDialog.class).getBinding().tvMoney.getText().toString());
        // With 3 shares of 30 and each share at least 1, one share can be at most 30 - 1 - 1 = 28.
        assertTrue(got >= 1 && got <= 28);
        // The sender opened their own packet, so the share comes straight back: for a share of 7
        // the balance is balance - 30 + 7.
        assertEquals(balance - 30 + got, RoomGiftTest.integral("10001"));

        // one share per user
        openFirstPacket(room);
        shown(OpenRedPacketDialog.class).getBinding().getRoot().performClick();
        // A second open by the same user is refused with a toast, and no receive dialog is
        // expected.
        TestSupport.waitFor(() -> "你已经抢过这个红包了".equals(ShadowToast.getTextOfLatestToast()));

        // expired: what is left goes back to the sender
        for (JsonElement p : TestSupport.backend().store().seed.getAsJsonArray("red_packets"))
            p.getAsJsonObject().addProperty("end_time", 1);
        // The same icon tap now shows the give-back dialog instead of the list.
        room.findViewById(R.id.imgHongBao).performClick();
        TestSupport.waitFor(() -> shown(GiveBackRedPacketDialog.class) != null);
        // The unopened rest is 30 minus the one share taken; a share of 7 gives back 23.
        assertEquals(String.valueOf(30 - got), shown(GiveBackRedPacketDialog.class).getBinding().tvMoney.getText().toString());
        // After the refund the sender is exactly where they started: -30 + got + (30 - got) = 0.
        assertEquals(balance, RoomGiftTest.integral("10001"));
        // With no live packet left, the icon hides again.
        TestSupport.waitFor(() -> room.findViewById(R.id.imgHongBao).getVisibility() == View.GONE);
    }

    @Test
    public void packetIconOpensOneList() {
        // Checks that one tap on the packet icon yields exactly one list dialog, even if more
        // answers arrive after the first.
        AdminRoomActivity room = RoomTest.enter("13800000001", "1");
        try {
            menu(room, "发红包");
            SendRedPacketDialog send = shown(SendRedPacketDialog.class);
            send.getBinding().etZuan.setText("30");
            send.getBinding().etNum.setText("3");
            send.getBinding().etRemark.setText("恭喜发财");
            send.getBinding().btnConfirm.performClick();
            TestSupport.waitFor(() -> room.findViewById(R.id.imgHongBao).getVisibility() == View.VISIBLE);
            room.findViewById(R.id.imgHongBao).performClick();
            TestSupport.waitFor(() -> shown(MultipleRedPacketDialog.class) != null);
            // Waits a full second of real time so that any late answer could open a second list
            // before the count.
            long until = System.currentTimeMillis() + 1000; // time for any further answer to come in
            TestSupport.waitFor(() -> System.currentTimeMillis() > until);
            // Counts only list dialogs still showing, so one dismissed earlier would not count.
            assertEquals(1, ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d instanceof MultipleRedPacketDialog && d.isShowing()).count());
        } finally {
            // Runs even if an assertion fails, so a live packet never leaks into the next test.
            TestSupport.backend().store().seed.remove("red_packets"); // the packet goes, as j31 above lets it expire
        }
    }

    @Test
    public void pkCountsGiftsToEachHalfUntilTheOwnerEndsIt() {
        // Puts user 10002 in the first seat of room 1, so the gift window has a seated user to
        // give to.
        TestSupport.backend().store().findRoom("1").add("seats", JsonParser.parseString("[\"10002\"]"));
        AdminRoomActivity room = RoomTest.enter("13800000001", "1");
        menu(room, "发起PK");
        InitiatePKActivity start = (InitiatePKActivity) TestSupport.startNext();
        start.findViewById(R.id.btn_confirm).performClick();
        // A confirm with no theme is refused with a toast and leaves the start screen open.
        TestSupport.waitFor(() -> "请输入PK主题".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) start.findViewById(R.id.et_content)).setText("谁最有人气");
        start.findViewById(R.id.btn_30).performClick();
        start.findViewById(R.id.btn_confirm).performClick();
        // The start screen finishes once the PK is created, and the room then shows the PK bar
        // with the theme and the finish button.
        TestSupport.waitFor(start::isFinishing);
        TestSupport.waitFor(() -> room.findViewById(R.id.pk_view).getVisibility() == View.VISIBLE);
        assertEquals("谁最有人气", ((TextView) room.findViewById(R.id.pk_theme)).getText().toString());
        assertEquals(View.VISIBLE, room.findViewById(R.id.iv_pk_finish).getVisibility());

        // a rose to seat 1 counts for the left half
        View w = RoomGiftTest.giftWindow(room);
        ((RecyclerView) w.findViewById(R.id.user_recyclerview)).getChildAt(1).performClick();
        RoomGiftTest.tapGift(w, 0);
        w.findViewById(R.id.zengsong).performClick();
        // The gift to the first seat raises the left total to 10, while the right stays 0.
        TestSupport.waitFor(() -> "10".equals(((TextView) room.findViewById(R.id.tv_pk_left_value)).getText().toString()));
        assertEquals("0", ((TextView) room.findViewById(R.id.tv_pk_right_value)).getText().toString());
        // Closes the gift window before the room's finish button is tapped.
        RoomGiftTest.latestPopup().dismiss();

        room.findViewById(R.id.iv_pk_finish).performClick();
        // Ending the PK sets the timer text to 已结束 and hides the finish button, so it cannot be
        // ended twice.
        TestSupport.waitFor(() -> "已结束".equals(((TextView) room.findViewById(R.id.tv_pk_time)).getText().toString()));
        assertEquals(View.GONE, room.findViewById(R.id.iv_pk_finish).getVisibility());

        // The record screen is reached through a second start screen.
        menu(room, "发起PK");
        InitiatePKActivity again = (InitiatePKActivity) TestSupport.startNext();
        again.findViewById(R.id.pk_record).performClick();
        PKRecordActivity records = (PKRecordActivity) TestSupport.startNext();
        RecyclerView list = records.findViewById(R.id.rv_container);
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        assertEquals("谁最有人气", ((TextView) list.getChildAt(0).findViewById(R.id.pk_content)).getText().toString());
        // The record keeps the final score as left:right, here the 10 from the rose against 0.
        assertEquals("10:0", ((TextView) list.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
    }
}
