/*
 * Official messages, follow and fans lists, blacklist: each opened from the message
 * tab's header as a logged-in user.
 */
package com.jallabex.guaimeng.module_home.tab.xiaoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.jallabex.guaimeng.module_home.tab.xiaoxi.black.BlackListActivity;
import com.jallabex.guaimeng.module_home.tab.xiaoxi.xitong.MessageOfficeActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.lib_base.ui.followfans.FollowFansActivity;
import com.jallabex.yeban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Store;

/**
 * Every test logs in with phone 13800000003, the account the store calls below treat as user
 * 10003, then opens one screen from the message tab's header.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Switches the home screen to the message tab, clicks the header icon with the given id and
     * returns the activity that click starts; the tab switch must come first so the icon can be
     * found shown.
     */
    private static Activity open(Activity main, int icon) {
        main.findViewById(R.id.radio_message).performClick();
        // The pause lets the tab's content settle before the icon is looked up.
        TestSupport.idle(100);
        TestSupport.shown(main, icon).performClick();
        return TestSupport.awaitNext();
    }

    @Test
    public void officialMessagesGreetTheUser() {
        Activity office = open(TestSupport.startHome("13800000003"), R.id.gf);
        assertTrue(office instanceof MessageOfficeActivity);
        // The greeting carries the default nickname, 用户 plus the phone's last four digits:
        // 13800000003 gives 用户0003.
        TestSupport.waitFor(() -> TestSupport.visibleTexts(office).contains("欢迎来到语音派对，用户0003！"));
        // Once the greeting is in, the empty-state view must stay hidden.
        assertEquals(View.GONE, office.findViewById(R.id.ll_nodata).getVisibility());
    }

    @Test
    public void blacklistShowsBlockedUsersAndRemovesThem() {
        // The blacklist is written straight onto user 10003's record before the screen opens, so
        // its first load already sees uid 10001.
        Store store = TestSupport.backend().store();
        JsonArray black = new JsonArray();
        black.add(10001);
        // Gson's add keeps this very array in the record, so the final size check sees what the
        // backend removed.
        store.findUser("10003").add("blacklist", black);
        Activity list = open(TestSupport.startHome("13800000003"), R.id.iv_black);
        assertTrue(list instanceof BlackListActivity);
        // User 10001 shows as 小夜, with its id after a full-width colon.
        TestSupport.waitFor(() -> TestSupport.visibleTexts(list).containsAll(java.util.List.of("小夜", "ID：10001")));

        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // tv_enter on the only row takes the user off the blacklist; the empty view then appears.
        rows.getChildAt(0).findViewById(R.id.tv_enter).performClick();
        TestSupport.waitFor(() -> list.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, black.size());
    }

    @Test
    public void followListUnfollowsAndFansListFollowsBack() {
        Store store = TestSupport.backend().store();
        // 10003 follows 10001, and 10002 follows 10003 without a follow back, so 10002 lands only
        // in the fans list, with a follow button.
        store.setFollowing("10003", "10001", true);
        store.setFollowing("10002", "10003", true);
        store.setFollowing("10003", "10002", false);
        Activity main = TestSupport.startHome("13800000003");

        Activity follows = open(main, R.id.iv_guanzhu);
        assertTrue(follows instanceof FollowFansActivity);
        TestSupport.waitFor(() -> TestSupport.visibleTexts(follows).containsAll(java.util.List.of("关注", "小夜", "已关注")));
        RecyclerView rows = (RecyclerView) TestSupport.shown(follows, R.id.recyclerview);
        // btn_no_ok unfollows 10001; with no row left the list shows ll_nodata.
        rows.getChildAt(0).findViewById(R.id.btn_no_ok).performClick();
        TestSupport.waitFor(() -> TestSupport.shown(follows, R.id.ll_nodata) != null);
        assertFalse(store.isFollowing("10003", "10001"));
        // Only the follow screen is closed; the same home activity opens the fans list next.
        follows.finish();

        Activity fans = open(main, R.id.iv_fensi);
        // User 10002 shows as 阿明 with the display id 8888, not its uid.
        TestSupport.waitFor(() -> TestSupport.visibleTexts(fans).containsAll(java.util.List.of("粉丝", "阿明", "ID 8888")));
        RecyclerView fanRows = (RecyclerView) TestSupport.shown(fans, R.id.recyclerview);
        // btn_ok follows the fan back; the store records it first, then the row's label becomes
        // 已关注.
        fanRows.getChildAt(0).findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor(() -> store.isFollowing("10003", "10002"));
        TestSupport.waitFor(() -> TestSupport.visibleTexts(fans).contains("已关注"));
    }

    @Test
    public void removingTheLastBlockedUserLeavesNoRow() {
        Store store = TestSupport.backend().store();
        JsonArray black = new JsonArray();
        black.add(10001);
        black.add(10002);
        store.findUser("10003").add("blacklist", black);
        Activity list = open(TestSupport.startHome("13800000003"), R.id.iv_black);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Both blocked users (10001 and 10002) must be bound as rows before the first removal.
        TestSupport.waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).findViewById(R.id.tv_enter).performClick();
        // Backend and list both have to drop to one entry before the remaining row is clicked.
        TestSupport.waitFor(() -> black.size() == 1 && rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.tv_enter).performClick();
        TestSupport.waitFor(() -> list.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        // The extra pause makes sure a pending list update can't undo the empty result; 阿明, user
        // 10002, must be gone as well.
        TestSupport.idle(100);
        assertEquals(0, rows.getChildCount());
        assertFalse(TestSupport.visibleTexts(list).contains("阿明"));
    }
}
