/*
 * The wallet shows the user's balances from the backend, and its entries open the diamond
 * (integral) log, the gold (money) log and the withdrawal details with the lines the backend keeps.
 */
package com.jallabex.guaimeng.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jallabex.guaimeng.module_my.log.jifen.JiFenLogActivity;
import com.jallabex.guaimeng.module_my.log.jifen.MoneyDetailActivity;
import com.jallabex.guaimeng.module_my.log.qian.QianLogActivity;
import com.jallabex.guaimeng.module_my.money.MoneyMainActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.yeban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Seeds a user's balances and log arrays in the backend, then reads what the wallet and its log
 * screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletLogTest {

    /**
     * Adds one entry to the user's array under key, creating the array first if needed; every
     * entry gets the same add_time text.
     */
    private static void log(JsonObject u, String key, String change, String remarks) {
        if (!u.has(key)) u.add(key, new JsonArray());
        JsonObject l = new JsonObject();
        l.addProperty("change_value", change);
        l.addProperty("remarks", remarks);
        l.addProperty("add_time", "2024-05-01 12:00:00");
        u.getAsJsonArray(key).add(l);
    }

    @Test
    public void balancesAndTheirLogs() {
        TestSupport.backend();
        JsonObject u = Wallet.user("1000", "500");
        log(u, "integral_log", "+300", "充值");
        log(u, "money_log", "-20", "提现");
        JsonObject w = new JsonObject();
        w.addProperty("money", "20");
        w.addProperty("status_desc", "审核中");
        // Epoch seconds: 1714536000 is 2024-05-01 04:00 UTC, so the shown hour depends on the time
        // zone, which the row pattern below allows for.
        w.addProperty("add_time", 1714536000L);
        u.add("withdrawals", new JsonArray());
        u.getAsJsonArray("withdrawals").add(w);

        Activity wallet = Wallet.open(u);
        assertTrue(wallet instanceof MoneyMainActivity);
        // tv_gold shows money ("1000") and tv_diamond shows integral ("500").
        TestSupport.waitFor(() -> Wallet.text(wallet, R.id.tv_gold).equals("1000"));
        assertEquals("500", Wallet.text(wallet, R.id.tv_diamond));

        wallet.findViewById(R.id.tv_diamond_log).performClick();
        Activity jifen = TestSupport.awaitNext();
        assertTrue(jifen instanceof JiFenLogActivity);
        RecyclerView list = jifen.findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        // Row texts in view order: remarks, time, change value.
        assertEquals("充值|2024-05-01 12:00:00|+300", Wallet.rows(list).get(0));

        wallet.findViewById(R.id.tv_gold_log).performClick();
        Activity qian = TestSupport.awaitNext();
        assertTrue(qian instanceof QianLogActivity);
        RecyclerView list2 = qian.findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> list2.getChildCount() == 1);
        assertEquals("提现|2024-05-01 12:00:00|-20", Wallet.rows(list2).get(0));

        wallet.findViewById(R.id.tvMx).performClick();
        Activity detail = TestSupport.awaitNext();
        assertTrue(detail instanceof MoneyDetailActivity);
        RecyclerView list3 = detail.findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> list3.getChildCount() == 1);
        assertEquals("提现记录", Wallet.text(detail, R.id.tv_main_title));
        // The withdrawal row shows its status in brackets, the date with 年月日, any hour with :00
        // and the amount as "-20", though it is stored as "20"; the row is the failure message.
        assertTrue(Wallet.rows(list3).get(0), Wallet.rows(list3).get(0).matches("提现 \\(审核中\\)\\|2024年05月01日 \\d\\d:00\\|-20"));
    }

    @Test
    public void anEmptyLogSaysSoAndWithdrawIsForGuildMembersOnly() {
        TestSupport.backend();
        JsonObject u = Wallet.user("0", "0");
        Activity wallet = Wallet.open(u);
        TestSupport.idle(500);
        // Without a guild_id the withdraw entry tv_taking is hidden.
        assertEquals(View.GONE, wallet.findViewById(R.id.tv_taking).getVisibility());
        wallet.findViewById(R.id.tv_gold_log).performClick();
        Activity qian = TestSupport.awaitNext();
        // A user with no gold log gets the ll_nodata view instead of rows.
        TestSupport.waitFor(() -> qian.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);

        // Setting guild_id on the stored user and opening the wallet again makes tv_taking
        // visible.
        u.addProperty("guild_id", "7");
        Activity again = Wallet.open(u);
        TestSupport.waitFor(() -> again.findViewById(R.id.tv_taking).getVisibility() == View.VISIBLE);
    }
}
