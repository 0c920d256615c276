/*
 * Exchanging gold coins (money) for diamonds (integral) on DuiHuanActivity: the backend
 * checks the balance and the trade password, moves both balances and logs the exchange, which the
 * screen's log shows.
 */
package com.jallabex.guaimeng.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jallabex.guaimeng.module_my.money.zuan.DuiHuanActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.yeban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {

    /**
     * Goes wallet, then exchange button, then waits for the three exchange options and the coin
     * balance, since both arrive asynchronously.
     */
    private static Activity openExchange(JsonObject u) {
        Activity wallet = Wallet.open(u);
        wallet.findViewById(R.id.tv_exchange).performClick();
        Activity exchange = TestSupport.awaitNext();
        assertTrue(exchange instanceof DuiHuanActivity);
        GridView grid = exchange.findViewById(R.id.myGrid);
        TestSupport.waitFor(() -> grid.getChildCount() == 3 && !Wallet.text(exchange, R.id.tv_money).isEmpty());
        return exchange;
    }

    private static void exchange(Activity exchange, int option, String password) {
        GridView grid = exchange.findViewById(R.id.myGrid);
        // performItemClick is given the option index as both position and id.
        grid.performItemClick(grid.getChildAt(option), option, option);
        ((EditText) exchange.findViewById(R.id.et_password)).setText(password);
        exchange.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void goldBecomesDiamondsAndTheExchangeIsLogged() {
        TestSupport.backend();
        // Starts the user at 100 gold coins (money) and 50 diamonds (integral), as the assertions
        // below read them.
        JsonObject u = Wallet.user("100", "50");
        u.addProperty("trade_password", "2468");
        Activity exchange = openExchange(u);
        assertEquals("100", Wallet.text(exchange, R.id.tv_money));
        // Option 0 gives 100 diamonds for 10 gold coins.
        assertEquals("100钻石|10金币", Wallet.rows(exchange.findViewById(R.id.myGrid)).get(0));

        exchange(exchange, 0, "2468");
        // After option 0 the balances become 100 - 10 = 90 coins and 50 + 100 = 150 diamonds.
        TestSupport.waitFor(() -> Wallet.text(exchange, R.id.tv_money).equals("90"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("150", Wallet.text(exchange, R.id.tv_integral));
        assertEquals("90", u.get("money").getAsString());
        assertEquals("150", u.get("integral").getAsString());
        RecyclerView log = exchange.findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> log.getChildCount() == 1);
        // A log row reads type, then a yyyy-MM-dd HH:mm:ss time, then the coins spent as -10.
        assertTrue(Wallet.rows(log).get(0), Wallet.rows(log).get(0).matches("余额兑换\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\|-10"));
    }

    @Test
    public void aWrongPasswordOrTooLittleGoldChangesNothing() {
        TestSupport.backend();
        // Starts the user at 60 coins and no diamonds.
        JsonObject u = Wallet.user("60", "0");
        u.addProperty("trade_password", "2468");
        Activity exchange = openExchange(u);
        exchange(exchange, 0, "1111");
        TestSupport.waitFor(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        exchange(exchange, 2, "2468");
        // Option 2 costs 100 coins, so with 60 the backend reports 100 - 60 = 40 missing.
        TestSupport.waitFor(() -> "金币不足，还差40".equals(ShadowToast.getTextOfLatestToast()));
        exchange(exchange, 1, "");
        // An empty password is refused before any request is sent, so the toast is asserted at
        // once with no wait.
        assertEquals("请输入交易密码", ShadowToast.getTextOfLatestToast());
        // Lets any request still in flight finish before checking that no balance or log entry
        // changed.
        TestSupport.idle(300);
        assertEquals("60", u.get("money").getAsString());
        assertEquals("0", u.get("integral").getAsString());
        assertEquals(0, u.getAsJsonArray("exchange_log").size());
    }
}
