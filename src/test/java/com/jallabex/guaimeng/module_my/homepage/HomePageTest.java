/*
 * A user's homepage opened from a post's avatar in the community feed: profile, follow and
 * unfollow, block and unblock, voice intro, gift wall, their posts and their room; a message
 * typed in the chat opened from it reaches her and the message tab's conversation list.
 */
package com.jallabex.guaimeng.module_my.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jallabex.host.TestSupport;
import com.jallabex.yeban.R;
import com.lzx.starrysky.StarrySky;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import stub.backend.Store;

/**
 * The homepage is reached as 阿明 or another seeded user. Follows, blocks, albums and chats are then
 * checked both on screen and in the backend store or IM history.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /** As 阿明, taps 小夜's avatar on her post in the community feed. */
    public static Activity openXiaoYe(Activity main) {
        // radio_center switches to the community feed. The known post text marks that the feed has
        // loaded.
        main.findViewById(R.id.radio_center).performClick();
        TestSupport.waitFor(() -> TestSupport.visibleTexts(main).contains("新的一周开始啦"));
        RecyclerView feed = (RecyclerView) TestSupport.shown(main, R.id.my_list1);
        // Only rows the RecyclerView has laid out are its children, so 小夜's post has to be among
        // them.
        for (int i = 0; i < feed.getChildCount(); i++) {
            View row = feed.getChildAt(i);
            if ("小夜".contentEquals(((TextView) row.findViewById(R.id.dy_name_text)).getText())) {
                row.findViewById(R.id.dy_head_image).performClick();
                break;
            }
        }
        return TestSupport.awaitNext();
    }

    @Test
    public void homepageShowsTheUserAndFollowsBlocksPlaysAndOpens() {
        Store store = TestSupport.backend().store();
        JsonObject xiaoYe = store.findUser("10001");
        // The voice intro URL and its 15 s length are set before the page opens, so its first load
        // shows them.
        xiaoYe.addProperty("record", store.baseUrl + "files/voice_10001.mp3");
        xiaoYe.addProperty("record_time", 15);
        // 阿明 (10002) starts not following 小夜 (10001), which is why 关注 appears in the texts checked
        // below.
        store.setFollowing("10002", "10001", false);
        Activity page = openXiaoYe(TestSupport.startHome("13800000002"));
        assertTrue(page instanceof UserHomePageActivity);
        TestSupport.waitFor(() -> TestSupport.visibleTexts(page).containsAll(List.of(
                "小夜", "一起来聊天吧", "女", "已实名认证", "杭州", "金牛座", "8", "15s", "关注", "1998-05-20")));

        page.findViewById(R.id.iv_follow).performClick();
        // Following is checked first in the store and then on the button text.
        TestSupport.waitFor(() -> store.isFollowing("10002", "10001"));
        TestSupport.waitFor(() -> "已关注".contentEquals(((TextView) page.findViewById(R.id.tv_follow)).getText()));
        // A second tap unfollows.
        page.findViewById(R.id.iv_follow).performClick();
        TestSupport.waitFor(() -> !store.isFollowing("10002", "10001"));

        JsonObject aMing = store.findUser("10002");
        page.findViewById(R.id.iv_add_black).performClick();
        // Waiting for the view model's block answer makes sure the backend has handled the request
        // before 阿明's blacklist is read.
        TestSupport.waitFor(() -> ((UserHomePageActivity) page).getViewModel().getAddBlack().getValue() != null);
        assertEquals(1, aMing.getAsJsonArray("blacklist").size());
        page.findViewById(R.id.iv_add_black).performClick();
        // A second tap removes the block.
        TestSupport.waitFor(() -> aMing.getAsJsonArray("blacklist").size() == 0);

        page.findViewById(R.id.ll_audio).performClick();
        TestSupport.idle(50);
        // StarrySky identifies the playing song by the MD5 of its URL, so the same URL is hashed
        // here.
        assertTrue(StarrySky.with().isCurrMusicIsPlaying(com.lzx.starrysky.utils.Md5Kt.md5(store.baseUrl + "files/voice_10001.mp3")));
        StarrySky.with().stopMusic();
        TestSupport.idle(50);
        // After stopping, the voice label goes back to the 15s length.
        assertEquals("15s", ((TextView) page.findViewById(R.id.tv_voice)).getText().toString());

        // 动态: her posts.
        ViewGroup tabs = page.findViewById(R.id.tab_layout);
        // The third tab, at index 2.
        tabs.getChildAt(2).performClick();
        TestSupport.waitFor(() -> page.findViewById(R.id.rv_dt).isShown()
                && TestSupport.visibleTexts(page).contains("新的一周开始啦"));
        // The posts tab hides the photo grid.
        assertFalse(page.findViewById(R.id.rv_pic).isShown());

        page.findViewById(R.id.iv_room).performClick();
        // The room entry is checked with the room test's own steps for room 1.
        com.jallabex.guaimeng.module_home.RoomsTest.entersRoom("1");

        page.findViewById(R.id.user_gift_wall).performClick();
        Activity wall = TestSupport.awaitNext();
        assertTrue(wall instanceof UserGiftWallActivity);
        TestSupport.waitFor(() -> TestSupport.visibleTexts(wall).containsAll(List.of("小夜", "玫瑰", "x5", "跑车")));
        wall.findViewById(R.id.tv_select_unnormal).performClick();
        // The other filter shows 幸运星 and no longer shows 玫瑰.
        TestSupport.waitFor(() -> TestSupport.visibleTexts(wall).contains("幸运星"));
        assertFalse(TestSupport.visibleTexts(wall).contains("玫瑰"));
    }

    @Test
    public void ownHomepageHidesFollowChatAndReportAndManagesTheAlbum() {
        // Granting these permissions beforehand lets the picker start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = TestSupport.startHome("13800000003");
        main.findViewById(R.id.radio_my).performClick();
        TestSupport.idle(100);
        TestSupport.shown(main, R.id.iv_head).performClick();
        Activity page = TestSupport.awaitNext();
        TestSupport.waitFor(() -> TestSupport.visibleTexts(page).contains("用户0003"));
        // On the user's own page the bottom bar, report and block controls are all GONE.
        assertEquals(View.GONE, page.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_jubao).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_add_black).getVisibility());

        // The album's add tile opens the picker; the picked photo is uploaded and added, then deleted
        JsonArray albums = TestSupport.backend().store().findUser("10003").getAsJsonArray("albums");
        // The user may have no albums array yet, which counts as 0.
        int before = albums == null ? 0 : albums.size();
        RecyclerView grid = page.findViewById(R.id.rv_pic);
        // The grid holds the photos plus one add tile, which sits at index before.
        TestSupport.waitFor(() -> grid.getChildCount() == before + 1);
        grid.getChildAt(before).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        // The picker is built directly from the requested intent. Its result is then delivered to
        // the homepage as if the picker had returned.
        Activity picker = Robolectric.buildActivity(ImageGridActivity.class, asked.intent).setup().get();
        shadowOf(page).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestSupport.waitFor(() -> grid.getChildCount() == before + 2);
        JsonArray added = TestSupport.backend().store().findUser("10003").getAsJsonArray("albums");
        // One photo uploaded adds one entry to the user's albums in the store.
        assertEquals(before + 1, added.size());
        grid.getChildAt(before).findViewById(R.id.iv_del).performClick();
        TestSupport.waitFor(() -> grid.getChildCount() == before + 1);
        // The same array object is checked after the delete, so this relies on the backend
        // shrinking it in place.
        assertEquals(before, added.size());
    }

    @Test
    public void chatFromTheHomepageSendsToHerAndTheMessageTab() {
        Activity main = TestSupport.startHome("13800000002");
        // Waits for the IM login as 10002 before using the IM manager.
        TestSupport.waitFor(() -> "10002".equals(V2TIMManager.getInstance().getLoginUser()));
        // An incoming message from 10003 to 10002 is placed before the chat, so the conversation
        // list has two chats to show.
        V2TIMManager.standInSendC2CTextMessage("10003", "10002", "在吗？");
        Activity page = openXiaoYe(main);
        TestSupport.waitFor(() -> TestSupport.visibleTexts(page).contains("一起来聊天吧"));
        page.findViewById(R.id.iv_liaotian).performClick();
        Activity chat = TestSupport.awaitNext();
        ((EditText) chat.findViewById(android.R.id.edit)).setText("你好呀");
        chat.findViewById(android.R.id.button1).performClick();
        TestSupport.waitFor(() -> TestSupport.visibleTexts(chat).contains("你好呀"));
        // The message is in the IM history between 10001 and 10002 as its first item.
        assertEquals("你好呀", V2TIMManager.standInC2CHistory("10001", "10002").get(0).getTextElem().getText());
        main.findViewById(R.id.radio_message).performClick();
        // The message tab must list both conversations, the one from 10003 and the new one with
        // 小夜.
        TestSupport.waitFor(() -> TestSupport.visibleTexts(main).stream().anyMatch(t -> t.contains("在吗？"))
                && TestSupport.visibleTexts(main).stream().anyMatch(t -> t.contains("你好呀")));
    }
}
