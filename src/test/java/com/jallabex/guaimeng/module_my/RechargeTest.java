/*
 * Recharging from the wallet. The options come from the backend; each way to pay creates an
 * order there, and the Alipay, WeChat Pay and cashier stand-ins never pay it, so the diamonds stay
 * as they were and the screen says what the code says for an unpaid order.
 */
package com.jallabex.guaimeng.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jallabex.guaimeng.module_my.chongzhi.ChongZhiActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.yeban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    /**
     * Goes from the wallet's tv_recharge to ChongZhiActivity and waits until the grid shows the
     * four options the backend returns.
     */
    private static Activity openRecharge(JsonObject u) {
        Activity wallet = Wallet.open(u);
        wallet.findViewById(R.id.tv_recharge).performClick();
        Activity charge = TestSupport.awaitNext();
        assertTrue(charge instanceof ChongZhiActivity);
        GridView grid = charge.findViewById(R.id.myGrid);
        // The options arrive asynchronously, so this polls instead of asserting at once.
        TestSupport.waitFor(() -> grid.getChildCount() == 4);
        return charge;
    }

    /** Taps 立即充值, ticks the box in the pay dialog and confirms. */
    private static void pay(Activity charge, int box) {
        charge.findViewById(R.id.btn_ok).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Passing 0 ticks no box, which tests the path where no way to pay is chosen.
        if (box != 0) ((CheckBox) dialog.findViewById(box)).setChecked(true);
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    private static JsonArray orders(JsonObject u) {
        // A user without an orders array has had no order created, which reads as size 0.
        return u.has("orders") ? u.getAsJsonArray("orders") : new JsonArray();
    }

    @Test
    public void everyWayToPayLeavesTheOrderUnpaid() {
        TestSupport.backend();
        JsonObject u = Wallet.user("0", "500");
        Activity charge = openRecharge(u);
        // The balance line shows the user's integral, "500" here.
        TestSupport.waitFor(() -> Wallet.text(charge, R.id.tvYEEEE).equals("余额：500"));
        GridView grid = charge.findViewById(R.id.myGrid);
        assertEquals("300钻石|¥30", Wallet.rows(grid).get(1));
        // Picks the second option, 300 diamonds for ¥30; every order created below carries crid
        // "2" for it.
        grid.performItemClick(grid.getChildAt(1), 1, 1);

        pay(charge, R.id.checkbox);
        TestSupport.waitFor(() -> "支付失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        pay(charge, R.id.checkbox2);
        TestSupport.waitFor(() -> "请您先安装微信客户端！".equals(ShadowToast.getTextOfLatestToast()));
        // The next expected toast is the same text as the first one, so without a reset the wait
        // would pass at once on the old toast.
        ShadowToast.reset();
        pay(charge, R.id.checkbox3);
        TestSupport.waitFor(() -> "支付失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        // The fourth way shows no toast that the test waits on, so the test waits until the fourth
        // order exists.
        pay(charge, R.id.checkbox4);
        TestSupport.waitFor(() -> orders(u).size() == 4);
        TestSupport.idle(500);

        StringBuilder types = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            JsonObject o = orders(u).get(i).getAsJsonObject();
            assertEquals("2", o.get("crid").getAsString());
            assertEquals("unpaid", o.get("status").getAsString());
            types.append(o.get("pay_type").getAsString()).append(' ');
        }
        // pay_type follows the boxes in the order they were ticked: checkbox 1, checkbox2 2,
        // checkbox3 100, checkbox4 33.
        assertEquals("1 2 100 33 ", types.toString());
        assertEquals("500", u.get("integral").getAsString());
        assertEquals("余额：500", Wallet.text(charge, R.id.tvYEEEE));
        assertTrue(!charge.isFinishing());
    }

    @Test
    public void anAmountAndAWayToPayAreNeededAndAnUnverifiedUserIsSentToRealName() {
        TestSupport.backend();
        JsonObject u = Wallet.user("0", "0");
        Activity charge = openRecharge(u);
        pay(charge, R.id.checkbox);
        // The toast is checked right after the click, so the missing-amount check runs locally and
        // sends no request.
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        GridView grid = charge.findViewById(R.id.myGrid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pay(charge, 0);
        assertEquals("请选择充值方式", ShadowToast.getTextOfLatestToast());

        // With is_real "2", confirming routes to /play/real_name, and the assert below shows that
        // no order was created.
        u.addProperty("is_real", "2");
        pay(charge, R.id.checkbox2);
        // routedTo accepts either the next started screen's @Route path or an ARouter log line
        // saying no route exists for the path.
        TestSupport.waitFor(() -> Wallet.routedTo("/play/real_name"));
        assertEquals(0, orders(u).size());
    }
}
