/*
 * The room's games against the backend's boxes (stub BoxApi): the treasure boxes (the first box,
 * the coupon wheel with its decoration purchase, the lucky panel, the double wheel) and the
 * monster game (planes on planets, a round's result over RTM, records, pool and rules).
 */
package com.jallabex.module_live.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jallabex.host.TestSupport;
import com.jallabex.module_live.ui.baoxiang3.BaoxiangPopWindow333;
import com.jallabex.module_live.ui.baoxiang4.JackpotDialog;
import com.jallabex.module_live.ui.more.BuyShopDialog;
import com.jallabex.module_live.view.LuckyPanelView;
import com.jallabex.yeban.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMManager;

import io.agora.rtc2.RtcEngine;
import io.agora.rtm.RtmClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The tests share the seeded boxes data in the store. Each test reads back the user's integral and
 * open_box_money to check what a box, wheel or game charged.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomBoxTest {

    @Before
    public void resetStandIns() {
        RtmClient.standInReset();
        V2TIMManager.standInReset();
        RtcEngine.standInReset();
        // Dropping round from the monster seed before each test means no round is left from an
        // earlier test. The monster test later reads the round from the seed to learn its winner.
        TestSupport.backend().store().seed.getAsJsonObject("boxes").getAsJsonObject("monster").remove("round");
    }

    /** Gives the user these diamonds and coupons, without automatic purchases. */
    static JsonObject wallet(String uid, int diamonds, int coupons) {
        JsonObject u = TestSupport.backend().store().findUser(uid);
        // integral is stored as a string and open_box_money as a number, matching how the tests
        // read them back.
        u.addProperty("integral", String.valueOf(diamonds));
        u.addProperty("open_box_money", coupons);
        // Removing box_auto_buy clears any automatic-purchase choice an earlier test left, such as
        // the checkbox ticked in the wheel test.
        u.remove("box_auto_buy");
        return u;
    }

    /** Taps a room button once the server has shown it, and returns the dialog it opens. */
    static Dialog open(AdminRoomActivity room, int button) {
        // Room buttons are shown only after the server's data arrives, so the click waits for
        // visibility first.
        TestSupport.waitFor(() -> room.findViewById(button).getVisibility() == View.VISIBLE);
        // The wait compares against the previous latest dialog to tell a new dialog from one
        // already open. A tap that opens no new dialog leaves the wait unsatisfied.
        Dialog before = ShadowDialog.getLatestDialog();
        room.findViewById(button).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a view and returns the next dialog it opens. */
    static Dialog tap(View view) {
        Dialog before = ShadowDialog.getLatestDialog();
        view.performClick();
        // Same check as in open: only a dialog different from the one shown before the tap counts.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static int rows(Dialog d, int list) {
        TestSupport.waitFor(() -> ((RecyclerView) d.findViewById(list)).getChildCount() > 0);
        // Returns the number of laid-out children once there is at least one. A list longer than
        // the screen would give fewer than its adapter's items.
        return ((RecyclerView) d.findViewById(list)).getChildCount();
    }

    static String integral(JsonObject u) {
        // integral is held as a string in the store, so the checks compare it as text.
        return u.get("integral").getAsString();
    }

    @Test
    public void firstBoxOpensTenAndShowsPrizesRecordsPoolRankAndRules() {
        JsonObject u = wallet("10001", 1000, 0);
        AdminRoomActivity room = RoomTest.enter("13800000001", "1");
        Dialog box = open(room, R.id.baoxiang);
        TestSupport.waitFor(() -> text(box, R.id.tv_yue).equals("1000"));
        assertEquals("200", text(box, R.id.tv_text_num2)); // 10 silver boxes at 20 diamonds
        // ll_type2 opens ten boxes at 20 each, which is 200 diamonds, leaving 1000 − 200 = 800
        // both in the store and on tv_yue.
        box.findViewById(R.id.ll_type2).performClick();
        TestSupport.waitFor(() -> box.findViewById(R.id.ll_jieguo).getVisibility() == View.VISIBLE);
        assertEquals("800", integral(u));
        TestSupport.waitFor(() -> text(box, R.id.tv_yue).equals("800"));
        assertTrue(text(box, R.id.tv_total_price).startsWith("礼物总价值："));
        assertTrue(rows(box, R.id.rv_view) >= 1);
        // Closes the result layer before tapping the records, pool, rank and rules buttons behind
        // it.
        box.findViewById(R.id.ll_jieguo).performClick();

        assertTrue(rows(tap(box.findViewById(R.id.v_jilu)), R.id.rv_view) >= 1);
        // The pool of this box lists exactly 4 rows.
        assertEquals(4, rows(tap(box.findViewById(R.id.v_jiangchi)), R.id.rv_view));
        assertTrue(rows(tap(box.findViewById(R.id.v_shouqi)), R.id.rv_view) >= 1);
        Dialog rules = tap(box.findViewById(R.id.v_shuoming));
        // The rules dialog shows the day's spend, 200 from the ten boxes above, and the 20-diamond
        // price per box.
        TestSupport.waitFor(() -> text(rules, R.id.tv_num1).equals("今日消耗：200") && text(rules, R.id.tv_text).contains("20钻石"));
    }

    @Test
    public void boxWithTooFewDiamondsOpensNothing() {
        JsonObject u = wallet("10001", 30, 0);
        AdminRoomActivity room = RoomTest.enter("13800000001", "1");
        // baoxiang3 opens a box dialog with the same ids. With 30 diamonds, ten boxes costing 200
        // cannot be paid.
        Dialog box = open(room, R.id.baoxiang3);
        TestSupport.waitFor(() -> text(box, R.id.tv_yue).equals("30"));
        box.findViewById(R.id.ll_type2).performClick(); // 10 x 20
        TestSupport.waitFor(() -> "钻石不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is opened and nothing is charged: ll_jieguo stays GONE and integral stays 30.
        assertEquals(View.GONE, box.findViewById(R.id.ll_jieguo).getVisibility());
        assertEquals("30", integral(u));
    }

    @Test
    public void wheelBuysCouponsWithADecorationThenSpinsAndLaterBuysByItself() {
        JsonObject u = wallet("10001", 5000, 0);
        AdminRoomActivity room = RoomTest.enter("13800000001", "1");
        Dialog wheel = open(room, R.id.ivZuoQiu);
        TestSupport.waitFor(() -> text(wheel, R.id.tv_yue).equals("5000"));
        // One spin costs 2000, while the user holds 5000 diamonds and 0 coupons.
        assertEquals("2000/次 连抽几率更高", text(wheel, R.id.tv_text_num));

        Dialog buy = tap(wheel.findViewById(R.id.tv_open)); // no coupons: 206 offers the decoration
        assertEquals("2000点券", text(buy, R.id.tv_give_integral));
        assertEquals("2000钻石", text(buy, R.id.tv_price));
        buy.findViewById(R.id.checkbox).performClick(); // buy again by itself next time
        buy.findViewById(R.id.btn_buy).performClick();
        // After the purchase, tv_yue2 shows 2000 coupons and the diamonds fall from 5000 to 3000.
        TestSupport.waitFor(() -> text(wheel, R.id.tv_yue2).equals("2000"));
        assertEquals("3000", integral(u));

        wheel.findViewById(R.id.tv_open).performClick();
        TestSupport.waitFor(() -> wheel.findViewById(R.id.ll_jieguo).getVisibility() == View.VISIBLE); // after the spin
        assertEquals(1, rows(wheel, R.id.rv_view));
        // The spin uses all 2000 coupons, leaving open_box_money at 0.
        assertEquals("0", u.get("open_box_money").getAsString());
        wheel.dismiss();

        // The dialog is dismissed but its button is still clicked. Because the automatic purchase
        // was ticked, the shortage is covered for another 2000 diamonds (3000 − 2000 = 1000) and
        // no purchase dialog appears.
        wheel.findViewById(R.id.tv_open).performClick(); // short again: bought without asking
        TestSupport.waitFor(() -> "1000".equals(integral(u)));
        // Passes unless the latest dialog is both showing and a dialog other than the wheel.
        assertFalse(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog() != wheel); // no offer
    }

    @Test
    public void luckyPanelDrawsTenAndShowsTheJackpot() {
        JsonObject u = wallet("10001", 2000, 0);
        AdminRoomActivity room = RoomTest.enter("13800000001", "1");
        Dialog panel = open(room, R.id.baoxiang2);
        // The panel is ready once its eight cells are built and the balance reads 2000.
        TestSupport.waitFor(() -> ((android.view.ViewGroup) panel.findViewById(R.id.lucky_panel)).getChildCount() == 8
                && text(panel, R.id.tv_balance_price).equals("2000"));
        // iv_lottery10 selects ten draws at 100 each, so the price line reads 1000 and the balance
        // falls from 2000 to 1000.
        panel.findViewById(R.id.iv_lottery10).performClick();
        assertEquals("1000钻石/次，连探几率更高", text(panel, R.id.tv_text_num));
        Dialog jackpot = tap(panel.findViewById(R.id.fl_start));
        assertEquals("1000", integral(u));
        assertTrue(rows(jackpot, R.id.rv_view) >= 1);
    }

    @Test
    public void doubleWheelSpinsToItsPrize() {
        JsonObject u = wallet("10001", 500, 0);
        AdminRoomActivity room = RoomTest.enter("13800000001", "1");
        Dialog wheel = open(room, R.id.baoxiang4);
        // The balance arrives before the wheel image is drawn, so a second wait checks the first
        // child's drawable, and idle(100) follows before the taps.
        TestSupport.waitFor(() -> text(wheel, R.id.tv_yue).equals("余额： 500")); // and the wheel drawn:
        TestSupport.waitFor(() -> ((android.widget.ImageView) ((android.view.ViewGroup) wheel.findViewById(R.id.wheelSurfView1)).getChildAt(0)).getDrawable() != null);
        TestSupport.idle(100);
        // ll_type3 only shows the price for 30 boxes. ll_type1 is then chosen, so tvOPen opens one
        // box at 100: 500 − 100 = 400.
        wheel.findViewById(R.id.ll_type3).performClick();
        assertEquals("3000金币/次，连开几率更高", text(wheel, R.id.tv_text_num)); // 30 boxes
        wheel.findViewById(R.id.ll_type1).performClick();
        wheel.findViewById(R.id.tvOPen).performClick(); // one box of type 3 at 100
        TestSupport.waitFor(() -> wheel.findViewById(R.id.ll_jieguo).getVisibility() == View.VISIBLE);
        assertEquals("400", integral(u));
        assertEquals(1, rows(wheel, R.id.rv_view));
    }

    @Test
    public void wheelRankRefreshKeepsTheWheelsBoxType() {
        // The user has no diamonds but 2000 coupons, enough for one spin with no purchase.
        wallet("10001", 0, 2000);
        AdminRoomActivity room = RoomTest.enter("13800000001", "1");
        Dialog wheel = open(room, R.id.ivZuoQiu);
        TestSupport.waitFor(() -> text(wheel, R.id.tv_yue2).equals("2000"));
        wheel.findViewById(R.id.tv_open).performClick(); // one box of type 21
        TestSupport.waitFor(() -> wheel.findViewById(R.id.ll_jieguo).getVisibility() == View.VISIBLE);
        wheel.findViewById(R.id.iv_more).performClick();
        // iv_more shows a BaoxiangPopWindow333, and the rank button is taken from its menu view.
        Dialog rank = tap(((BaoxiangPopWindow333) RoomGiftTest.latestPopup()).getmMenuView().findViewById(R.id.v_bangdan));
        rows(rank, R.id.rv_view);
        int shown = ((RecyclerView) rank.findViewById(R.id.rv_view)).getAdapter().getItemCount(); // the wheel's rank
        // Keeps the current LiveData value so the wait can see a new value arrive after the
        // refresh.
        Object before = room.viewModel.getShouQiBangBean().getValue();
        ((SmartRefreshLayout) rank.findViewById(R.id.sm)).autoRefresh();
        TestSupport.waitFor(() -> room.viewModel.getShouQiBangBean().getValue() != before);
        // The refreshed rank shows the same item count as the wheel's rank shown before it.
        assertEquals(shown, ((RecyclerView) rank.findViewById(R.id.rv_view)).getAdapter().getItemCount());
    }

    @Test
    public void wheelOpenedAgainOffersTheDecorationOnce() {
        // 5000 diamonds and 2000 coupons: the first open spins with the coupons, and the reopened
        // wheel then has 0.
        wallet("10001", 5000, 2000);
        AdminRoomActivity room = RoomTest.enter("13800000001", "1");
        Dialog wheel = open(room, R.id.ivZuoQiu);
        TestSupport.waitFor(() -> text(wheel, R.id.tv_yue2).equals("2000"));
        wheel.findViewById(R.id.tv_open).performClick();
        TestSupport.waitFor(() -> wheel.findViewById(R.id.ll_jieguo).getVisibility() == View.VISIBLE);
        // Dismisses up to five times, stopping as soon as the wheel is no longer showing.
        for (int i = 0; i < 5 && wheel.isShowing(); i++) wheel.dismiss(); // the result layers, then the wheel

        Dialog again = open(room, R.id.ivZuoQiu);
        TestSupport.waitFor(() -> text(again, R.id.tv_yue2).equals("0"));
        again.findViewById(R.id.tv_open).performClick(); // no coupons: 206 offers the decoration
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BuyShopDialog && ShadowDialog.getLatestDialog().isShowing());
        // Idles 500 after the first offer so that a second offer, if one were made, would be
        // showing before the count.
        TestSupport.idle(500);
        int offers = 0;
        // Counts every BuyShopDialog still showing, and exactly one must be.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof BuyShopDialog && d.isShowing()) offers++;
        assertEquals(1, offers);
    }

    @Test
    public void luckyPanelTappedWhileSpinningDrawsOnce() {
        JsonObject u = wallet("10001", 2000, 0);
        AdminRoomActivity room = RoomTest.enter("13800000001", "1");
        Dialog panel = open(room, R.id.baoxiang2);
        LuckyPanelView lucky = panel.findViewById(R.id.lucky_panel);
        TestSupport.waitFor(() -> lucky.getChildCount() == 8 && text(panel, R.id.tv_balance_price).equals("2000"));
        // The balance must end at 2000 − 100 = 1900, which is one draw, although fl_start is
        // tapped again while isGameRunning is true.
        panel.findViewById(R.id.fl_start).performClick(); // one draw at 100
        TestSupport.waitFor(lucky::isGameRunning);
        panel.findViewById(R.id.fl_start).performClick(); // tapped again while it spins
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof JackpotDialog && ShadowDialog.getLatestDialog().isShowing());
        // Waits half a second of wall-clock time after the jackpot dialog, so a second draw would
        // have reached the store before the check.
        long end = System.currentTimeMillis() + 500;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals("1900", integral(u));
    }

    @Test
    public void doubleWheelIsDrawnWhenAPrizeImageCannotLoad() {
        JsonObject boxes = TestSupport.backend().store().seed.getAsJsonObject("boxes");
        // Copies the first gift, gives it gid 199 and an image name where box_101.png becomes a
        // file that does not exist, then adds it to gifts and to pool 3.
        JsonObject broken = boxes.getAsJsonArray("gifts").get(0).getAsJsonObject().deepCopy();
        broken.addProperty("gid", "199");
        broken.addProperty("base_image", broken.get("base_image").getAsString().replace("box_101.png", "missing_199.gif"));
        JsonArray pool = boxes.getAsJsonObject("pools").getAsJsonArray("3");
        boxes.getAsJsonArray("gifts").add(broken);
        pool.add("199");
        try {
            wallet("10001", 500, 0);
            AdminRoomActivity room = RoomTest.enter("13800000001", "1");
            Dialog wheel = open(room, R.id.baoxiang4);
            // Passes once the wheel's first image view gets a drawable despite one prize image
            // failing to load.
            TestSupport.waitFor(() -> ((android.widget.ImageView) ((android.view.ViewGroup) wheel.findViewById(R.id.wheelSurfView1)).getChildAt(0)).getDrawable() != null);
        } finally {
            // Removes the last element of pool and of gifts, the two just added, whether or not
            // the test passed.
            pool.remove(pool.size() - 1);
            boxes.getAsJsonArray("gifts").remove(boxes.getAsJsonArray("gifts").size() - 1);
        }
    }

    @Test
    public void monsterPlanesOnThePlanetThatWinsBringItsPrize() {
        JsonObject u = wallet("10001", 1000, 0);
        AdminRoomActivity room = RoomTest.enter("13800000001", "1");
        Dialog game = open(room, R.id.baoxiang5);
        // A countdown starting 00:5 means a round with 50 to 59 seconds left.
        TestSupport.waitFor(() -> text(game, R.id.tv_yue).equals("1000") && text(game, R.id.tv_count_down).startsWith("00:5"));
        JsonObject round = TestSupport.backend().store().seed.getAsJsonObject("boxes").getAsJsonObject("monster").getAsJsonObject("round");
        // The winner is 1-based, hence winner - 1 as the index into planets, counts and multiples.
        int winner = round.get("winner").getAsInt();
        // planets and counts list the planets in the same order, so one index picks a planet's
        // button and its plane count.
        int[] planets = {R.id.iv_mars, R.id.iv_jupiter, R.id.iv_earth, R.id.iv_venus, R.id.iv_moon, R.id.iv_mercury, R.id.iv_neptune, R.id.iv_uranus};
        int[] counts = {R.id.tv_mars2, R.id.tv_jupiter2, R.id.tv_earth2, R.id.tv_venus2, R.id.tv_moon2, R.id.tv_mercury2, R.id.tv_neptune2, R.id.tv_uranus2};

        Dialog exchange = tap(game.findViewById(planets[winner - 1]));
        TestSupport.waitFor(() -> text(exchange, R.id.tv_select20).equals("20"));
        exchange.findViewById(R.id.tv_select20).performClick();
        // With no energy stones, confirming 20 planes shows a purchase of 200 stones. Buying it
        // costs 200 diamonds: 1000 − 200 = 800.
        Dialog buy = tap(exchange.findViewById(R.id.iv_confirm)); // 20 planes, no energy stones
        assertEquals("200能量石", text(buy, R.id.tv_give_integral));
        buy.findViewById(R.id.btn_buy).performClick();
        TestSupport.waitFor(() -> text(game, R.id.tv_yue2).equals("200"));
        assertEquals("800", integral(u));

        // The second try sends 20 planes at 10 stones each, using all 200, so tv_yue2 reads 0 and
        // the planet shows 20架.
        Dialog again = tap(game.findViewById(planets[winner - 1]));
        TestSupport.waitFor(() -> text(again, R.id.tv_select20).equals("20"));
        again.findViewById(R.id.tv_select20).performClick();
        again.findViewById(R.id.iv_confirm).performClick();
        TestSupport.waitFor(() -> text(game, counts[winner - 1]).equals("20架"));
        assertEquals("0", text(game, R.id.tv_yue2));
        TestSupport.waitFor(() -> game.findViewById(R.id.latest_record).getVisibility() == View.VISIBLE);
        assertTrue(text(game, R.id.tv_title).endsWith("派遣了20架飞机"));

        // Moving 61 seconds ahead passes the end of a round that had at most 59 seconds left.
        TestSupport.idle(61_000); // the round ends: its result to this room, a new round to all
        TestSupport.waitFor(() -> game.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);
        // The winning planet's count goes back to 0架 for the new round.
        assertEquals("0架", text(game, counts[winner - 1]));
        TestSupport.waitFor(() -> text(game, R.id.tv_count_down).startsWith("00:5")); // the next round's clock
        // The prize is planes times the winner's multiple, read from the last box_log entry. For
        // example, 20 planes at a multiple of 5 would give 100.
        long multiple = TestSupport.backend().store().seed.getAsJsonObject("boxes").getAsJsonObject("monster")
                .getAsJsonArray("multiples").get(winner - 1).getAsLong();
        JsonObject won = u.getAsJsonArray("box_log").get(u.getAsJsonArray("box_log").size() - 1).getAsJsonObject();
        assertEquals(String.valueOf(20 * multiple), won.get("num").getAsString());

        Dialog record = tap(game.findViewById(R.id.v_record));
        rows(record, R.id.rv_container);
        // The game's pool lists exactly 8 rows.
        assertEquals(8, rows(tap(game.findViewById(R.id.v_jiangchi)), R.id.rv_view));
        assertTrue(rows(tap(game.findViewById(R.id.v_jilu)), R.id.rv_view) >= 1);
        Dialog rules = tap(game.findViewById(R.id.v_shuoming));
        TestSupport.waitFor(() -> text(rules, R.id.tv_text).startsWith("每架飞机消耗10能量石"));
        // iv_go_dress starts ShopActivity from the game.
        game.findViewById(R.id.iv_go_dress).performClick();
        assertTrue(TestSupport.startNext() instanceof com.jallabex.guaimeng.module_my.zhuangban.ShopActivity);
    }
}
