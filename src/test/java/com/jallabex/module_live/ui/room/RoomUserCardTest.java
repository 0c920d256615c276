/*
 * The voice room's user card opened from a seat, against the backend stand-in: the card's
 * profile and gifts, follow, @, private chat, a gift to them, and the homepage and gift wall it opens.
 */
package com.jallabex.module_live.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallabex.guaimeng.module_my.homepage.UserHomePageActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.lib_base.view.RoomDialog;
import com.jallabex.module_live.ui.gift.GiftWindow;
import com.jallabex.yeban.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RoomUserCardTest {

    @Before
    public void reset() {
        new RoomTest().resetStandIns();
    }

    /** Taps the host seat and returns the user card shown. */
    static View card(AdminRoomActivity room) {
        // R.id.mw0 is the host seat view, the same view enterWithHost waits on for the host's
        // name.
        return card(room, R.id.mw0);
    }

    /** Taps a seat and returns the user card shown. */
    static View card(AdminRoomActivity room, int seat) {
        // Captures the popup shown before the tap, so the wait below can tell a newly opened card
        // from one already on screen, such as the card from a previous call.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        room.findViewById(seat).performClick();
        TestSupport.waitFor(() -> {
            PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // All three must hold: a different window than before, of type RoomDialog so that
            // other popups don't count, and actually showing.
            return w != before && w instanceof RoomDialog && w.isShowing();
        });
        // Reads the latest popup again because w is local to the lambda; this is the window the
        // wait accepted unless another popup opened in between.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Enters room rid as phone with the user host (named hostName) on the host seat. */
    static AdminRoomActivity enterWithHost(String phone, String rid, String host, String hostName) {
        // Sets host_seat on the stored room before entering, so the room loads with that user id
        // on the host seat.
        TestSupport.backend().store().findRoom(rid).addProperty("host_seat", host);
        AdminRoomActivity room = RoomTest.enter(phone, rid);
        // Waits until the seat view shows hostName, so later taps act on a seat that already holds
        // the host.
        TestSupport.waitFor(() -> hostName.equals(text(room.findViewById(R.id.mw0), R.id.v_username)));
        return room;
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the
     * card has no view with that id.
     */
    static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void seatCardFollowsMentionsAndOpensHomepageAndGiftWall() {
        // Judging by the follow checks below, phone 13800000003 is user 10003; room 1 has user
        // 10001 (小夜) on the host seat.
        AdminRoomActivity room = enterWithHost("13800000003", "1", "10001", "小夜");
        View card = card(room);
        assertEquals("小夜", text(card, R.id.textName));
        assertEquals("8", text(card, R.id.tv_gift_num));
        assertEquals("关注", text(card, R.id.textDialogGuanzhu));
        assertEquals(3, ((RecyclerView) card.findViewById(R.id.rv_room)).getAdapter().getItemCount());

        card.findViewById(R.id.llDialogGuanzhu).performClick();
        TestSupport.waitFor(() -> TestSupport.backend().store().isFollowing("10003", "10001"));
        // A new card is opened because the label is read from a freshly loaded card, which now
        // shows 已关注; the second click unfollows.
        card = card(room);
        assertEquals("已关注", text(card, R.id.textDialogGuanzhu));
        card.findViewById(R.id.llDialogGuanzhu).performClick();
        TestSupport.waitFor(() -> !TestSupport.backend().store().isFollowing("10003", "10001"));

        // @: the next chat input starts with the name
        card(room).findViewById(R.id.ll_ait).performClick();
        TestSupport.waitFor(() -> RoomTest.keyboard() != null);
        assertEquals("@小夜 ", RoomTest.keyboard().editMessage.getText().toString());
        RoomTest.keyboard().dismiss();

        // private chat with them; a gift to them alone
        card(room).findViewById(R.id.tv_liaotian).performClick();
        assertEquals("10001", TestSupport.awaitNext().getIntent().getStringExtra("chatId"));
        card(room).findViewById(R.id.textDialogSongli).performClick();
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof GiftWindow);
        assertEquals("小夜", text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_nick_name));
        // Dismissed so that the next card() call finds a newly opened RoomDialog as the latest
        // popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        card = card(room);
        RecyclerView gifts = card.findViewById(R.id.rv_room);
        gifts.getChildAt(0).performClick();
        assertTrue(TestSupport.startNext() instanceof com.jallabex.guaimeng.module_my.homepage.UserGiftWallActivity);
        card.findViewById(R.id.imgHome).performClick();
        assertTrue(TestSupport.startNext() instanceof UserHomePageActivity);
    }

    @Test
    public void reportFromAnotherUsersCard() {
        AdminRoomActivity room = enterWithHost("13800000003", "2", "10002", "阿明");
        View card = card(room);
        assertEquals(View.GONE, card.findViewById(R.id.tv_set_super).getVisibility()); // only the owner appoints
        card.findViewById(R.id.imgJubao).performClick();
        // Reporting goes through ARouter to /lib/jubao, so the test checks ARouter's log output
        // rather than a started activity.
        assertTrue(ShadowLog.getLogsForTag("ARouter").stream().anyMatch(l -> l.msg.contains("/lib/jubao")));
    }
}
