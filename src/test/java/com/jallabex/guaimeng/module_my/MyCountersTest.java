/*
 * The 我 tab's header counters: 访客 opens the visitor list with whoever opened one's homepage,
 * 关注 and 粉丝 open the follow/fans screen on their own list; each counter shows the backend's count.
 */
package com.jallabex.guaimeng.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jallabex.guaimeng.module_my.fangke.VisitorActivity;
import com.jallabex.guaimeng.module_my.homepage.HomePageTest;
import com.jallabex.guaimeng.module_my.homepage.UserHomePageActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.lib_base.ui.followfans.FollowFansActivity;
import com.jallabex.yeban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class MyCountersTest {

    /** Starts the app as the user with this phone and opens the 我 tab once the header has loaded. */
    private static Activity meTab(String phone, String nick) {
        Activity main = TestSupport.startHome(phone);
        main.findViewById(R.id.radio_my).performClick();
        TestSupport.waitFor(() -> {
            View name = TestSupport.shown(main, R.id.iv_username);
            return name != null && nick.contentEquals(((TextView) name).getText());
        });
        return main;
    }

    /**
     * Returns the text of the view with this id as shown on the activity.
     */
    private static String shownText(Activity a, int id) {
        return ((TextView) TestSupport.shown(a, id)).getText().toString();
    }

    @Test
    public void visitorCounterOpensWhoVisitedTheHomepage() {
        Store store = TestSupport.backend().store();
        // The user with phone 13800000002 opens 小夜's homepage, which the backend is expected to
        // log as a visit.
        Activity page = HomePageTest.openXiaoYe(TestSupport.startHome("13800000002"));
        assertTrue(page instanceof UserHomePageActivity);
        TestSupport.waitFor(() -> TestSupport.visibleTexts(page).contains("一起来聊天吧"));

        Activity main = meTab("13800000001", "小夜");
        // The visit count is read from the store after that visit, so the header must show the
        // current total.
        int visits = store.findUser("10001").getAsJsonArray("visitors_log").size();
        TestSupport.waitFor(() -> String.valueOf(visits).equals(shownText(main, R.id.tv_visitor_num)));
        Me.click(main.getWindow().getDecorView(), "访客");
        Activity visitors = TestSupport.awaitNext();
        assertTrue(visitors instanceof VisitorActivity);
        // The visitor list must include 阿明 and the id 10002.
        TestSupport.waitFor(() -> TestSupport.visibleTexts(visitors).containsAll(List.of("阿明", "10002")));
    }

    @Test
    public void followAndFansCountersOpenTheirLists() {
        Store store = TestSupport.backend().store();
        // The current follow state is saved so the finally block can put the shared store back as
        // it was.
        boolean follows1 = store.isFollowing("10003", "10001"), fan2 = store.isFollowing("10002", "10003");
        store.setFollowing("10003", "10001", true);
        store.setFollowing("10002", "10003", true);
        // Restoring in finally keeps these follow changes from reaching other tests that use the
        // same store, even when an assertion fails.
        try {
            followAndFans(store);
        } finally {
            store.setFollowing("10003", "10001", follows1);
            store.setFollowing("10002", "10003", fan2);
        }
    }

    private static void followAndFans(Store store) {
        Activity main = meTab("13800000003", store.findUser("10003").get("nick_name").getAsString());
        // Both counters must equal the counts the store computes for user 10003.
        assertEquals(String.valueOf(store.followCount("10003")), shownText(main, R.id.text_collection));
        assertEquals(String.valueOf(store.fansCount("10003")), shownText(main, R.id.text_fans));

        Me.click(main.getWindow().getDecorView(), "关注");
        Activity follows = TestSupport.awaitNext();
        assertTrue(follows instanceof FollowFansActivity);
        // The follow list must show 小夜 marked 已关注.
        TestSupport.waitFor(() -> TestSupport.visibleTexts(follows).containsAll(List.of("关注", "小夜", "已关注")));
        follows.finish();

        // After the follow screen finishes, the wait gives the home screen time to come back
        // before the next click.
        TestSupport.idle(600);
        Me.click(main.getWindow().getDecorView(), "粉丝");
        Activity fans = TestSupport.awaitNext();
        assertTrue(fans instanceof FollowFansActivity);
        // The fans list must show 阿明 and ID 8888.
        TestSupport.waitFor(() -> TestSupport.visibleTexts(fans).containsAll(List.of("粉丝", "阿明", "ID 8888")));
    }
}
