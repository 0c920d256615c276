/*
 * Buying decorations in 道具商城 and wearing and taking them off in 个性装扮.
 */
package com.jallabex.guaimeng.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jallabex.guaimeng.module_my.zhuangban.ShopActivity;
import com.jallabex.guaimeng.module_my.zhuangban.ZhuangBanActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.yeban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DecorationTest {

    /**
     * Returns the key's value as a string, or an empty string when the user object lacks the key,
     * so the polling waits below can compare a balance before the backend has written it.
     */
    private static String s(JsonObject u, String key) {
        return u.has(key) ? u.get(key).getAsString() : "";
    }

    /** Buys the shown page's item at this position for the dialog's option at this position. */
    private static void buy(Activity shop, int item, int option) {
        // The steps must run in this order: select the goods row, then tv_buy opens the duration
        // dialog, which ShadowDialog.getLatestDialog returns as the most recently shown dialog.
        RecyclerView goods = (RecyclerView) TestSupport.shown(shop, R.id.recycler_view);
        goods.getChildAt(item).performClick();
        TestSupport.shown(shop, R.id.tv_buy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView options = dialog.findViewById(R.id.rv_select);
        // The duration options fill in after the dialog opens, so clicking before all three rows
        // exist could reach a missing child.
        TestSupport.waitFor(() -> options.getChildCount() == 3);
        options.getChildAt(option).performClick();
        dialog.findViewById(R.id.btn_buy).performClick();
    }

    @Test
    public void buyWearAndTakeOff() {
        JsonObject u = Me.user("装扮控", "1");
        Activity shop = Me.open(Me.home(u), "道具商城");
        assertTrue(shop instanceof ShopActivity);
        // Waits until both mounts with their daily prices and the user's own uid are on screen,
        // which shows the goods page and the profile have both loaded.
        TestSupport.waitFor(() -> TestSupport.visibleTexts(shop).containsAll(List.of("星光跑车", "20/天", "云端飞马", "30/天", "ID:" + s(u, "uid"))));

        // Seven days of the second mount cost 7 x 30 diamonds; thirty more days are more than is left.
        buy(shop, 1, 0);
        // Me.user starts the user at 1000 diamonds (integral), so seven days at 30 leave 1000 - 7
        // x 30 = 790.
        TestSupport.waitFor(() -> "790".equals(s(u, "integral")));
        TestSupport.waitFor(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        buy(shop, 1, 2);
        TestSupport.waitFor(() -> "钻石余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // Read once, after the refusal toast, to show that the failed purchase left the 790
        // balance unchanged.
        assertEquals("790", s(u, "integral"));

        // The wardrobe lists the mount for seven days; a tap wears it, another takes it off.
        shop.findViewById(R.id.tv_my_zhuangban).performClick();
        Activity wardrobe = TestSupport.awaitNext();
        assertTrue(wardrobe instanceof ZhuangBanActivity);
        RecyclerView mine = (RecyclerView) TestSupport.shown(wardrobe, R.id.rv_container);
        TestSupport.waitFor(() -> mine.getChildCount() == 1);
        assertTrue(Wallet.rows(mine).get(0).startsWith("云端飞马|7天"));
        // A newly bought item is not worn, so its select_ic starts hidden.
        assertTrue(mine.getChildAt(0).findViewById(R.id.select_ic).getVisibility() != View.VISIBLE);
        mine.getChildAt(0).performClick();
        // The row count and the icon are checked together because the list is redrawn after the
        // wear request, and only the redrawn row shows the new state.
        TestSupport.waitFor(() -> mine.getChildCount() == 1 && mine.getChildAt(0).findViewById(R.id.select_ic).getVisibility() == View.VISIBLE);
        // The owned item sits in the backend user object, so its is_using flag shows what the
        // server stored, not only what the screen drew.
        JsonObject own = u.getAsJsonArray("decorations").get(0).getAsJsonObject();
        assertEquals(1, own.get("is_using").getAsInt());
        mine.getChildAt(0).performClick();
        TestSupport.waitFor(() -> own.get("is_using").getAsInt() == 0);
        // The icon is checked separately after the flag, because the server flag can change before
        // the list redraws.
        TestSupport.waitFor(() -> mine.getChildAt(0).findViewById(R.id.select_ic).getVisibility() != View.VISIBLE);
    }
}
