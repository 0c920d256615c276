/*
 * The rankings from the home screen's ranking icon: contribution (土豪榜) and charm (魅力榜)
 * by day, week and all time, with the podium, the rest of the list and the viewer's own place;
 * a tap on the podium opens that user's homepage.
 */
package com.jallabex.module_live.ui.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallabex.host.TestSupport;
import com.jallabex.yeban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankTest {

    private static String text(Activity rank, int id) {
        View v = TestSupport.shown(rank, id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    @Test
    public void rankingsByKindAndPeriod() {
        Activity main = TestSupport.startHome("13800000001");
        main.findViewById(R.id.iv_rank).performClick();
        Activity rank = TestSupport.awaitNext();
        assertTrue(rank instanceof RankActivity);
        // Today's contribution: 阿明 300 ahead of 小夜 120, who is second.
        TestSupport.waitFor(() -> "阿明".equals(text(rank, R.id.rank_name1)));
        assertEquals("300", text(rank, R.id.rank_exp1));
        assertEquals("小夜", text(rank, R.id.rank_name2));
        assertEquals("虚位以待", text(rank, R.id.rank_name3));
        assertEquals("2", text(rank, R.id.text1));
        assertEquals("120", text(rank, R.id.text_num));

        // All time (总榜) puts 小夜 first.
        ViewGroup page = (ViewGroup) TestSupport.shown(rank, R.id.view_top_ran).getParent();
        ((ViewGroup) page.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        TestSupport.waitFor(() -> "小夜".equals(text(rank, R.id.rank_name1)));
        assertEquals("5200", text(rank, R.id.rank_exp1));
        assertEquals("1", text(rank, R.id.text1));

        // The charm ranking (魅力榜) is the second page: 小夜 leads today with 90.
        ((ViewGroup) rank.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        TestSupport.waitFor(() -> "90".equals(text(rank, R.id.rank_exp1)));
        assertEquals("小夜", text(rank, R.id.rank_name1));
        assertEquals("阿明", text(rank, R.id.rank_name2));

        // A tap on the podium's first place opens 小夜's homepage.
        TestSupport.shown(rank, R.id.tou1).performClick();
        assertEquals("10001", TestSupport.awaitNext().getIntent().getStringExtra("from_id"));
    }
}
