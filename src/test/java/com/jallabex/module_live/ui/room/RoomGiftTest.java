/*
 * Gifts in the voice room (GiftWindow, blind-box info, gift records), against the
 * backend stand-in that keeps balances, backpacks and gift records and tells the room's channel of
 * each gift.
 */
package com.jallabex.module_live.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.jallabex.guaimeng.module_my.giftlog.GiftLogActivity;
import com.jallabex.guaimeng.module_my.giftlog.sub.GiftLogSubActivity;
import com.jallabex.guaimeng.module_my.money.MoneyMainActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.module_live.model.RoomMessageBean;
import com.jallabex.module_live.ui.blind_box.BlindBoxActivity;
import com.jallabex.module_live.ui.blind_box.BlindBoxNoteDialog;
import com.jallabex.module_live.ui.gift.GiftWindow;
import com.jallabex.module_live.ui.gift.adapter.GiftNumber2Window;
import com.jallabex.yeban.R;
import com.opensource.svgaplayer.SVGAImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoomGiftTest {

    /**
     * Set in reset and run in putBack. It holds the snapshot returned by keepBalances.
     */
    private Runnable restore;

    @Before
    public void reset() {
        new RoomTest().resetStandIns();
        restore = keepBalances();
    }

    @After
    public void putBack() {
        restore.run();
    }

    /**
     * Keeps the users' balances, charm and contribution, the gift records and backpacks as they
     * are now; running the result puts them back, so the rankings and records other tests read
     * stay as seeded.
     */
    static Runnable keepBalances() {
        stub.backend.Store st = TestSupport.backend().store();
        JsonObject kept = new JsonObject();
        for (JsonObject u : st.users) {
            JsonObject v = new JsonObject();
            // Only these four user fields are kept, each deep-copied so later changes in the store
            // do not reach the kept values.
            for (String k : new String[]{"integral", "integral_log", "charm_value", "contribution_value"})
                if (u.has(k)) v.add(k, u.get(k).deepCopy());
            kept.add(u.get("uid").getAsString(), v);
        }
        // gift_logs, pack_gifts and room_charm_gifts are deep-copied whole, since sending gifts
        // changes them.
        com.google.gson.JsonArray logs = st.me.getAsJsonArray("gift_logs").deepCopy();
        com.google.gson.JsonArray pack = st.seed.getAsJsonArray("pack_gifts").deepCopy();
        com.google.gson.JsonArray roomCharm = st.seed.getAsJsonArray("room_charm_gifts").deepCopy();
        return () -> {
            for (JsonObject u : st.users) {
                JsonObject v = kept.getAsJsonObject(u.get("uid").getAsString());
                // A user added after the snapshot has no kept entry and is left as it is.
                if (v == null) continue;
                // The four keys are removed first, so a key that was absent at snapshot time does
                // not survive the restore.
                for (String k : new String[]{"integral", "integral_log", "charm_value", "contribution_value"}) u.remove(k);
                for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : v.entrySet()) u.add(e.getKey(), e.getValue());
            }
            // The kept arrays replace the current ones whole.
            st.me.add("gift_logs", logs);
            st.seed.add("pack_gifts", pack);
            st.seed.add("room_charm_gifts", roomCharm);
        };
    }

    static PopupWindow latestPopup() {
        // Robolectric's shadow of the application tracks the popup window shown most recently.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the gift button and returns the gift window's view once it is laid out. */
    static View giftWindow(AdminRoomActivity room) {
        room.findViewById(R.id.imgGift).performClick();
        // The gift window must be showing with no layout pending, so its user list and gift page
        // have children to tap.
        TestSupport.waitFor(() -> latestPopup() instanceof GiftWindow && latestPopup().isShowing()
                && !latestPopup().getContentView().isLayoutRequested()); // laid out, its lists in it
        return latestPopup().getContentView();
    }

    /** Taps the item's check button at index i of the shown gift page. */
    static void tapGift(View window, int i) {
        // A newly chosen tab's page may have no laid-out children yet, so the wait needs more than
        // i of them.
        TestSupport.waitFor(() -> page(window) != null && page(window).getChildCount() > i); // a new tab's page is laid out first
        page(window).getChildAt(i).findViewById(R.id.radioButton).performClick();
    }

    static RecyclerView page(View window) {
        // Child 0 of the ViewPager is taken as the page on screen.
        return (RecyclerView) ((ViewPager) window.findViewById(R.id.viewPager)).getChildAt(0);
    }

    static long integral(String uid) {
        return Long.parseLong(TestSupport.backend().store().findUser(uid).get("integral").getAsString());
    }

    static long charm(String uid) {
        JsonObject u = TestSupport.backend().store().findUser(uid);
        // A user without charm_value counts as 0.
        return u.has("charm_value") ? u.get("charm_value").getAsLong() : 0;
    }

    static boolean giftShown(AdminRoomActivity room, String name) {
        // A gift appears in the room as a message of type 60003 whose sent gift has this name.
        for (RoomMessageBean m : room.roomMessageAdapter.getData())
            if ("60003".equals(m.getMessageType()) && name.equals(m.getSend_gift().getGift_name())) return true;
        return false;
    }

    @Test
    public void giftTenRosesToTheHostSeat() {
        AdminRoomActivity room = RoomUserCardTest.enterWithHost("13800000001", "1", "10002", "阿明");
        long balance = integral("10001"), charm = charm("10002");
        TextView seatCharm = room.findViewById(R.id.mw0).findViewById(R.id.v_meili);
        // mw0 is the seat the host sits on. Its charm label is read before sending, so the gain in
        // this room can be checked on it.
        long inRoom = Long.parseLong(seatCharm.getText().toString());
        View w = giftWindow(room);
        assertEquals(String.valueOf(balance), ((TextView) w.findViewById(R.id.mizuan)).getText().toString());

        ((RecyclerView) w.findViewById(R.id.user_recyclerview)).getChildAt(0).performClick(); // 阿明 on the host seat
        w.findViewById(R.id.liwushuliang).performClick();
        GiftNumber2Window numbers = (GiftNumber2Window) latestPopup();
        // Grid position 1 is x10. Position 0, used later, is x1.
        numbers.getMyGrid().performItemClick(null, 1, 1); // x10
        assertEquals("x10", ((TextView) w.findViewById(R.id.liwushuliang)).getText().toString());
        tapGift(w, 0); // 玫瑰, 10 diamonds
        w.findViewById(R.id.zengsong).performClick();

        // Ten roses at 10 each take 100 from the sender's balance and add 100 to the receiver's
        // charm and to the seat's label.
        TestSupport.waitFor(() -> String.valueOf(balance - 100).equals(((TextView) w.findViewById(R.id.mizuan)).getText().toString()));
        assertEquals(balance - 100, integral("10001"));
        assertEquals(charm + 100, charm("10002"));
        TestSupport.waitFor(() -> giftShown(room, "玫瑰"));
        TestSupport.waitFor(() -> String.valueOf(inRoom + 100).equals(seatCharm.getText().toString())); // what the host got in this room

        // one 跑车, a gift with an SVGA effect, which the room plays
        w.findViewById(R.id.liwushuliang).performClick();
        ((GiftNumber2Window) latestPopup()).getMyGrid().performItemClick(null, 0, 0); // x1
        // The second gift on the page is sent once. The balance check shows it cost 100, bringing
        // the total spent to 200.
        tapGift(w, 1);
        w.findViewById(R.id.zengsong).performClick();
        TestSupport.waitFor(() -> ((SVGAImageView) room.findViewById(R.id.svga_image)).getVideoItem() != null);
        assertEquals(balance - 200, integral("10001"));
    }

    @Test
    public void giftFromAUsersCardMessagesThem() {
        AdminRoomActivity room = RoomUserCardTest.enterWithHost("13800000001", "1", "10002", "阿明");
        long charm = charm("10002");
        RoomUserCardTest.card(room).findViewById(R.id.textDialogSongli).performClick();
        TestSupport.waitFor(() -> latestPopup() instanceof GiftWindow && latestPopup().isShowing()
                && !latestPopup().getContentView().isLayoutRequested());
        View w = latestPopup().getContentView();
        tapGift(w, 0); // 玫瑰, 10 diamonds
        w.findViewById(R.id.zengsong).performClick();
        // One rose raises charm by 10. The receiver's one-to-one history from 10001 must hold the
        // gift text with price and total.
        TestSupport.waitFor(() -> charm("10002") == charm + 10);
        TestSupport.waitFor(() -> com.tencent.imsdk.v2.V2TIMManager.standInC2CHistory("10002", "10001").stream()
                .anyMatch(m -> m.getTextElem() != null && "给您送出了玫瑰(10钻石)*1;总计：10.0".equals(m.getTextElem().getText())));
    }

    @Test
    public void tooLittleBalanceKeepsItAndTheTopUpOpensTheWallet() {
        AdminRoomActivity room = RoomUserCardTest.enterWithHost("13800000003", "1", "10002", "阿明");
        long charm = charm("10002");
        View w = giftWindow(room);
        w.findViewById(R.id.zengsong).performClick();
        // Sending before choosing a seat or user only shows this toast.
        assertEquals("请选择要送的麦位或者用户！", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) w.findViewById(R.id.user_recyclerview)).getChildAt(0).performClick();
        tapGift(w, 0);
        w.findViewById(R.id.zengsong).performClick();
        TestSupport.waitFor(() -> "钻石不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // User 10003 has 0 diamonds, so the rose is refused and neither balance nor charm changes.
        assertEquals(0, integral("10003"));
        assertEquals(charm, charm("10002"));

        w.findViewById(R.id.tvChongZhi).performClick();
        assertTrue(TestSupport.startNext() instanceof MoneyMainActivity);
    }

    @Test
    public void backpackToOneAndBlindBoxToAllSeats() {
        // Room 2 gets 10002 on the host seat and 10003 in seats, so the second seat view mw1 shows
        // 10003's name.
        TestSupport.backend().store().findRoom("2").addProperty("host_seat", "10002");
        TestSupport.backend().store().findRoom("2").add("seats", com.google.gson.JsonParser.parseString("[\"10003\"]"));
        AdminRoomActivity room = RoomTest.enter("13800000001", "2");
        TestSupport.waitFor(() -> "用户0003".equals(RoomUserCardTest.text(room.findViewById(R.id.mw1), R.id.v_username)));
        long balance = integral("10001"), charm2 = charm("10002"), charm3 = charm("10003");

        // backpack: one rose from the pack of three, then the rest in one tap
        View w = giftWindow(room);
        ((RecyclerView) w.findViewById(R.id.user_recyclerview)).getChildAt(0).performClick();
        // Backpack gifts come from pack_gifts and cost no diamonds. One rose gives +10 charm, then
        // quanshua sends the other two for +30 in all, and the balance stays unchanged.
        w.findViewById(R.id.ll_beibao).performClick();
        tapGift(w, 0);
        w.findViewById(R.id.zengsong).performClick();
        TestSupport.waitFor(() -> charm("10002") == charm2 + 10);
        w.findViewById(R.id.quanshua).performClick();
        TestSupport.waitFor(() -> !latestPopup().isShowing());
        assertEquals(charm2 + 30, charm("10002"));
        assertEquals(balance, integral("10001"));

        // blind box to everyone seated: each receiver gets one of the box's gifts
        View w2 = giftWindow(room);
        w2.findViewById(R.id.ll_manghe).performClick();
        // The box costs 20 and holds two gifts, worth 5 and 50.
        tapGift(w2, 0); // 初级盲盒, 20 diamonds: 小熊 (5) or 城堡 (50)
        assertEquals(View.VISIBLE, w2.findViewById(R.id.manghe_title).getVisibility());
        TestSupport.waitFor(() -> ((RecyclerView) w2.findViewById(R.id.rv_manghe)).getAdapter().getItemCount() == 2);
        // quanmai selects everyone seated, the host and 10003, so two boxes cost 2 × 20 = 40.
        w2.findViewById(R.id.quanmai).performClick();
        page(w2).getChildAt(0).findViewById(R.id.tv_zengsong).performClick(); // the checked box's own send button
        TestSupport.waitFor(() -> integral("10001") == balance - 40);
        TestSupport.waitFor(() -> charm("10003") > charm3);
        // The charm 10003 gains is the value of the gift drawn for them, 5 or 50, not the box
        // price of 20.
        assertTrue(java.util.Arrays.asList(5L, 50L).contains(charm("10003") - charm3));
        TestSupport.waitFor(() -> giftShown(room, "小熊") || giftShown(room, "城堡"));
    }

    /** Opens the blind boxes' info from the gift window's blind box tab. */
    static BlindBoxActivity blindBoxInfo() {
        AdminRoomActivity room = RoomTest.enter("13800000001", "1");
        View w = giftWindow(room);
        w.findViewById(R.id.ll_manghe).performClick();
        tapGift(w, 0);
        // The blind box title is tapped after a box is checked on the blind box tab, and it starts
        // BlindBoxActivity.
        w.findViewById(R.id.manghe_title).performClick();
        return (BlindBoxActivity) TestSupport.startNext();
    }

    @Test
    public void blindBoxInfoFromTheGiftWindow() {
        BlindBoxActivity box = blindBoxInfo();
        // tv_price3 reading 500 marks the info as loaded before the other checks.
        TestSupport.waitFor(() -> "500".equals(((TextView) box.findViewById(R.id.tv_price3)).getText().toString()));
        assertEquals("20", ((TextView) box.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("最高可开出1314金币[星球]", ((TextView) box.findViewById(R.id.tv_tip3)).getText().toString());
        assertEquals(2, ((RecyclerView) box.findViewById(R.id.rv_container2)).getAdapter().getItemCount());
        box.findViewById(R.id.btn_note2).performClick();
        // The note dialog holds the HTML note text as the store gives it.
        assertEquals("<p>盒中每件礼物开出的概率相同</p>", ((BlindBoxNoteDialog) ShadowDialog.getLatestDialog()).getNote());
    }

    @Test
    public void blindBoxNotesThatCouldNotLoadOpenNothing() {
        JsonObject seed = TestSupport.backend().store().seed;
        // Removes blind_box_note so the notes cannot load, and the finally puts the same element
        // back.
        com.google.gson.JsonElement notes = seed.remove("blind_box_note");
        try {
            BlindBoxActivity box = blindBoxInfo();
            TestSupport.waitFor(() -> "500".equals(((TextView) box.findViewById(R.id.tv_price3)).getText().toString()));
            box.findViewById(R.id.btn_note).performClick();
            box.findViewById(R.id.btn_note2).performClick();
            // Neither note button may open a BlindBoxNoteDialog.
            assertFalse(ShadowDialog.getLatestDialog() instanceof BlindBoxNoteDialog);
        } finally {
            seed.add("blind_box_note", notes);
        }
    }

    /** The room's gift-records button opens the received gifts (type 1), each giver per gift source; a giver's row lists their gifts. */
    @Test
    public void giftRecordsFromTheRoom() {
        AdminRoomActivity room = RoomTest.enter("13800000001", "2");
        room.findViewById(R.id.imgLiWuLog).performClick();
        Activity log = TestSupport.awaitNext();
        assertTrue(log instanceof GiftLogActivity);
        // The records open with the type extra 1, the received gifts.
        assertEquals("1", log.getIntent().getStringExtra("type"));
        RecyclerView rows = log.findViewById(R.id.recyclerview);
        // Room 2's records list exactly two givers' rows.
        TestSupport.waitFor(() -> rows.getChildCount() == 2);
        assertTrue(TestSupport.visibleTexts(log).containsAll(java.util.List.of("礼物收入记录", "用户0003", "背包礼物", "阿明", "音浪礼物", "130")));
        assertEquals("阿明", RoomTest.find(rows.getChildAt(1), "阿明").getText().toString());
        // Tapping the second giver's row opens GiftLogSubActivity, which lists their two gifts
        // with count and value.
        rows.getChildAt(1).performClick();
        Activity sub = TestSupport.awaitNext();
        assertTrue(sub instanceof GiftLogSubActivity);
        RecyclerView gifts = sub.findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> gifts.getChildCount() == 2);
        assertTrue(TestSupport.visibleTexts(sub).containsAll(java.util.List.of("跑车x1", "100音浪", "玫瑰x3", "30音浪")));
    }
}
