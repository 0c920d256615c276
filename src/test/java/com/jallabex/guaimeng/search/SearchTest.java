/*
 * Searching users and rooms from the home screen's search icon, the history LitePal keeps,
 * following a found user and entering a found room.
 */
package com.jallabex.guaimeng.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallabex.guaimeng.module_home.RoomsTest;
import com.jallabex.host.TestSupport;
import com.jallabex.lib_base.model.SearchHis;
import com.jallabex.yeban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Logs in as the seed user with phone 13800000002, taps the home search icon and waits for the
     * history screen, then types the words and taps search and waits for the result screen, which
     * it returns. Each awaitNext waits up to twenty seconds for the app to start the next
     * activity, so the screens must open in exactly this order.
     */
    private Activity search(String words) {
        Activity main = TestSupport.startHome("13800000002");
        main.findViewById(R.id.iv_search).performClick();
        Activity his = TestSupport.awaitNext();
        ((EditText) his.findViewById(R.id.editName)).setText(words);
        his.findViewById(R.id.search).performClick();
        return TestSupport.awaitNext();
    }

    @Test
    public void findsUsersAndRoomsFollowsAndEnters() {
        Activity result = search("小夜");
        RecyclerView users = result.findViewById(R.id.myList1);
        ListView rooms = result.findViewById(R.id.myList2);
        // Both lists fill from backend calls that finish later, so the main looper runs until the
        // user list and the room list each hold exactly one match.
        TestSupport.waitFor(() -> users.getAdapter().getItemCount() == 1 && rooms.getAdapter().getCount() == 1);
        assertTrue(TestSupport.visibleTexts(result).containsAll(java.util.List.of("小夜", "小夜的交友厅", "已关注")));
        assertEquals("小夜", LitePal.findFirst(SearchHis.class).getText());

        Store store = TestSupport.backend().store();
        // The found user was shown as already followed, so this tap unfollows. The test therefore
        // waits for the store to stop recording 10002 following 10001, and then for the button
        // label to change back.
        users.getChildAt(0).findViewById(R.id.ivPass).performClick();
        TestSupport.waitFor(() -> !store.isFollowing("10002", "10001"));
        TestSupport.waitFor(() -> TestSupport.visibleTexts(result).contains("关注"));

        // performItemClick passes position 0 and id 0 to the room list's listener;
        // RoomsTest.entersRoom then checks that room "1" is opened.
        rooms.performItemClick(rooms.getChildAt(0), 0, 0);
        RoomsTest.entersRoom("1");
    }

    @Test
    public void nothingFoundShowsNoDataAndHistoryKeepsTheWords() {
        Activity result = search("没有这个人");
        TestSupport.waitFor(() -> result.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, result.findViewById(R.id.scrollView).getVisibility());

        // Back on the history screen: the search is kept as a tag; a blank search is refused.
        result.finish();
        // Finishing the result screen does not bring the history screen back here, so a fresh
        // SearchHisActivity is built; it shows the words because they were saved in LitePal.
        Activity his = Robolectric.buildActivity(SearchHisActivity.class).setup().get();
        assertTrue(TestSupport.visibleTexts(his).contains("没有这个人"));
        // The fresh screen's input is empty, so search is refused with a toast and nothing is
        // saved: one history row remains until the delete icon clears it.
        his.findViewById(R.id.search).performClick();
        assertEquals("请填写搜索内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, LitePal.findAll(SearchHis.class).size());
        his.findViewById(R.id.imgDelete).performClick();
        assertEquals(0, LitePal.findAll(SearchHis.class).size());
    }
}
