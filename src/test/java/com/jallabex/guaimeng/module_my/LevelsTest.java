/*
 * Levels and privileges and nobility, from the 我 tab (gift records: RoomGiftTest).
 */
package com.jallabex.guaimeng.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jallabex.guaimeng.module_my.dengji.DengJiActivity;
import com.jallabex.guaimeng.module_my.peerage.PeerageActivity;
import com.jallabex.guaimeng.module_my.tequan.TeQuanActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.yeban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    /** 我的等级 shows both levels from the user's values; 等级特权 lists each level's rewards. */
    @Test
    public void levelsAndPrivileges() {
        JsonObject u = Me.user("升级者", "1");
        // A contribution value of 2500 is expected to show as Lv.3 with 2500/3000 towards the next
        // level.
        u.addProperty("contribution_value", "2500");
        // A charm value of 300 is expected to show as Lv.1 with 300/1000.
        u.addProperty("charm_value", "300");
        Activity level = Me.open(Me.home(u), "我的等级");
        assertTrue(level instanceof DengJiActivity);
        TestSupport.waitFor(() -> TestSupport.visibleTexts(level).containsAll(List.of("Lv.3", "2500/3000", "Lv.1", "300/1000")));
        TestSupport.waitFor(() -> "升级者".equals(((TextView) level.findViewById(R.id.iv_username)).getText().toString()));

        level.findViewById(R.id.tequan).performClick();
        Activity tequan = TestSupport.awaitNext();
        assertTrue(tequan instanceof TeQuanActivity);
        RecyclerView rows = tequan.findViewById(R.id.rv_view);
        // The privilege list has two level rows.
        TestSupport.waitFor(() -> rows.getChildCount() == 2);
        // Each row's texts are joined with |; the second row holds Lv.5's avatar frames and
        // mounts.
        assertEquals("Lv.5|头像框：骑士头像框 / 公主头像框|坐骑：摩托 / 马车", Wallet.rows(rows).get(1));
    }

    /** The VIP bar opens the nobility screen with the user's progress and the privileges. */
    @Test
    public void nobility() {
        JsonObject u = Me.user("贵族", "1");
        u.addProperty("contribution_value", "1200");
        Activity main = Me.home(u);
        TestSupport.shown(main, R.id.ll_vip).performClick();
        Activity peerage = TestSupport.awaitNext();
        assertTrue(peerage instanceof PeerageActivity);
        // The nobility screen shows the contribution of 1200 against 10000, along with the
        // privileges.
        TestSupport.waitFor(() -> TestSupport.visibleTexts(peerage).containsAll(List.of("贵族", "1200 / 10000", "专属勋章", "进场特效")));
    }
}
