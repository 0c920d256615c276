/*
 * The community feed (likes, deleting one's own post), publishing a post with a picture,
 * a post's detail with comments, reporting a post's author from the feed with a picture.
 */
package com.jallabex.module_community.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jallabex.host.TestSupport;
import com.jallabex.lib_base.model.ImageItems;
import com.jallabex.lib_base.ui.jubao.JuBaoActivity;
import com.jallabex.lib_base.view.KeybordWindow;
import com.jallabex.module_community.ui.detail.DongTaiActivity;
import com.jallabex.module_community.ui.fabu.SocialReleaseActivity;
import com.jallabex.yeban.R;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Before
    public void grantPictures() {
        // Camera and external storage are granted before each test, so the picture-picking steps
        // run with both permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Answers the picker the screen opened with the gallery's picture, as the system would. */
    public static void pick(Activity screen) {
        // Reads the intent the screen passed to startActivityForResult; if the screen started
        // nothing that way, asked is null and the next line throws.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        // Only create() runs, and the result is read straight after it, so the picker's result
        // code and intent must already be set once onCreate returns.
        Activity picker = Robolectric.buildActivity(ImageGridActivity.class, asked.intent).create().get();
        shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Only the attached children are scanned, so a row scrolled off screen is not found. A row
     * must match both the author name and the content; otherwise null is returned, which callers
     * chaining findViewById turn into a NullPointerException and the delete test reads as "gone".
     */
    static View row(RecyclerView list, String author, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (author.contentEquals(((TextView) row.findViewById(R.id.dy_name_text)).getText())
                    && text.contentEquals(((TextView) row.findViewById(R.id.dy_content_tv)).getText())) return row;
        }
        return null;
    }

    /**
     * Switches to the center tab and waits until the given text is on screen, which shows the feed
     * has loaded with the post the test needs.
     */
    static Activity feed(String phone, String waitText) {
        Activity main = TestSupport.startHome(phone);
        main.findViewById(R.id.radio_center).performClick();
        TestSupport.waitFor(() -> TestSupport.visibleTexts(main).contains(waitText));
        return main;
    }

    /**
     * Appends a post straight into the store, so a feed loaded afterwards returns it. The uid is a
     * number, the images are empty and rid is "0". The object is returned so a test can attach
     * comments before the feed loads.
     */
    static JsonObject addZone(Store store, String zid, long uid, String content) {
        JsonObject z = new JsonObject();
        z.addProperty("zid", zid);
        z.addProperty("uid", uid);
        z.addProperty("content", content);
        z.add("images", new JsonArray());
        z.addProperty("add_time", "2024-05-03 10:00");
        z.addProperty("rid", "0");
        store.zones.add(z);
        return z;
    }

    @Test
    public void feedLikesAndDeletesOwnPost() {
        Store store = TestSupport.backend().store();
        addZone(store, "301", 10003, "我的第一条动态");
        Activity main = feed("13800000003", "我的第一条动态");
        RecyclerView list = (RecyclerView) TestSupport.shown(main, R.id.my_list1);

        View hers = row(list, "小夜", "新的一周开始啦");
        hers.findViewById(R.id.dianzan).performClick();
        // get() throws if the seed data has no zone "2".
        JsonObject zone2 = store.zones.stream().filter(z -> z.get("zid").getAsString().equals("2")).findFirst().get();
        // A like first reaches the store as 10003 in the zone's praise_uids. The row is then
        // looked up again for each check, because the list may rebind its views, until its counter
        // reads 1.
        TestSupport.waitFor(() -> zone2.has("praise_uids") && zone2.getAsJsonArray("praise_uids").toString().contains("10003"));
        TestSupport.waitFor(() -> "1".contentEquals(((TextView) row(list, "小夜", "新的一周开始啦").findViewById(R.id.dy_fabulous)).getText()));

        // The zhuanfa button opens a sheet dialog, and click finds the delete entry by its text in
        // the dialog's views.
        row(list, "用户0003", "我的第一条动态").findViewById(R.id.zhuanfa).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.getWindow().getDecorView(), "删除");
        // Reads the zones while holding the store's lock, because the backend removes the post on
        // another thread.
        TestSupport.waitFor(() -> { synchronized (store) { return store.zones.stream().noneMatch(z -> z.get("zid").getAsString().equals("301")); } });
        TestSupport.waitFor(() -> row(list, "用户0003", "我的第一条动态") == null);
    }

    @Test
    public void publishesAPostWithAPicture() {
        Store store = TestSupport.backend().store();
        Activity main = feed("13800000003", "新的一周开始啦");
        TestSupport.shown(main, R.id.iv_fabu).performClick();
        Activity fabu = TestSupport.awaitNext();
        assertTrue(fabu instanceof SocialReleaseActivity);

        // Confirming with empty content only shows a toast, so nothing is posted.
        fabu.findViewById(R.id.right_confirm).performClick();
        assertEquals("请输入发布内容", ShadowToast.getTextOfLatestToast());

        ((EditText) fabu.findViewById(R.id.sor_et)).setText("周末去爬山");
        ((RecyclerView) fabu.findViewById(R.id.sor_release_rv)).getChildAt(0).performClick();
        // Tapping the first cell of the grid asks for the picker, and pick answers it with the
        // gallery picture. The grid then holds two items.
        pick(fabu);
        TestSupport.idle(50);
        assertEquals(2, ((RecyclerView) fabu.findViewById(R.id.sor_release_rv)).getAdapter().getItemCount());
        fabu.findViewById(R.id.right_confirm).performClick();
        TestSupport.waitFor(fabu::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject post = store.zones.get(store.zones.size() - 1);
        assertEquals("周末去爬山", post.get("content").getAsString());
        assertEquals(1, post.getAsJsonArray("images").size());
        assertTrue(post.getAsJsonArray("images").get(0).getAsString().startsWith(store.baseUrl + "files/"));
    }

    @Test
    public void postDetailShowsCommentsAndTakesANewOne() {
        Store store = TestSupport.backend().store();
        JsonObject z = addZone(store, "302", 10001, "晚上一起听歌");
        // One comment by user 10002 is attached before the feed loads, so the detail screen opens
        // with a comment count of 1.
        JsonArray comments = new JsonArray();
        JsonObject c = new JsonObject();
        c.addProperty("cid", "1");
        c.addProperty("uid", "10002");
        c.addProperty("content", "好呀");
        c.addProperty("add_time", "1714700000");
        comments.add(c);
        z.add("comments", comments);
        Activity main = feed("13800000003", "晚上一起听歌");
        row((RecyclerView) TestSupport.shown(main, R.id.my_list1), "小夜", "晚上一起听歌").performClick();
        Activity detail = TestSupport.awaitNext();
        assertTrue(detail instanceof DongTaiActivity);
        TestSupport.waitFor(() -> TestSupport.visibleTexts(detail).containsAll(List.of("晚上一起听歌", "阿明", "好呀", "+关注")));
        assertEquals("1", ((TextView) detail.findViewById(R.id.dy_comment)).getText().toString());

        detail.findViewById(R.id.pinglun).performClick();
        // The comment button opens a KeybordWindow popup; its send button and input are used
        // directly.
        KeybordWindow input = (KeybordWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        input.btn_ok.performClick();
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        input.editMessage.setText("我也来");
        input.btn_ok.performClick();
        TestSupport.waitFor(() -> TestSupport.visibleTexts(detail).contains("我也来"));
        // The comments array is the same object the store holds, so the backend's append shows
        // here as size 2.
        assertEquals(2, comments.size());

        detail.findViewById(R.id.dianzan).performClick();
        TestSupport.waitFor(() -> "1".contentEquals(((TextView) detail.findViewById(R.id.dy_fabulous)).getText()));
        detail.findViewById(R.id.guanzhu_btn).performClick();
        TestSupport.waitFor(() -> store.isFollowing("10003", "10001"));
        // Removes the follow from the store so it does not carry into later tests.
        store.setFollowing("10003", "10001", false);
    }

    @Test
    public void reportsAPostsAuthorWithAPicture() {
        Store store = TestSupport.backend().store();
        Activity main = feed("13800000002", "新的一周开始啦");
        row((RecyclerView) TestSupport.shown(main, R.id.my_list1), "小夜", "新的一周开始啦").findViewById(R.id.zhuanfa).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报");
        Activity report = TestSupport.awaitNext();
        assertTrue(report instanceof JuBaoActivity);
        RecyclerView reasons = report.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> TestSupport.visibleTexts(report).contains("广告骚扰"));

        ((EditText) report.findViewById(R.id.sor_et)).setText("一直发广告");
        ((EditText) report.findViewById(R.id.edit_phone)).setText("1380000");
        // A seven-digit number is refused before the report type is checked. Once the number is
        // valid, the missing type gives the next toast, which shows the phone is validated before
        // the type.
        report.findViewById(R.id.rightConfirm).performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.edit_phone)).setText("13800000002");
        report.findViewById(R.id.rightConfirm).performClick();
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());

        // Choosing the third reason (child 2) is sent as type_id "3".
        reasons.getChildAt(2).performClick();
        ((RecyclerView) report.findViewById(R.id.sor_release_rv)).getChildAt(0).performClick();
        pick(report);
        TestSupport.idle(50);
        // The number of reports before sending gives the index where the new one must land, and
        // the size check confirms exactly one was added.
        int before = store.reports.size();
        report.findViewById(R.id.rightConfirm).performClick();
        TestSupport.waitFor(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = store.reports.get(before);
        assertEquals(sent.toString(), before + 1, store.reports.size());
        // to_uid is the post author's uid; module "1" marks a report made from a post.
        assertEquals("10001", sent.get("to_uid"));
        assertEquals("1", sent.get("module"));
        assertEquals("3", sent.get("type_id"));
        assertEquals("一直发广告", sent.get("content"));
        assertTrue(sent.get("image").startsWith(store.baseUrl + "files/"));
    }

    @Test
    public void aReportSendsTheNumberTypedInIt() {
        Store store = TestSupport.backend().store();
        Activity main = feed("13800000002", "新的一周开始啦");
        row((RecyclerView) TestSupport.shown(main, R.id.my_list1), "小夜", "新的一周开始啦").findViewById(R.id.zhuanfa).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报");
        Activity report = TestSupport.awaitNext();
        RecyclerView reasons = report.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> TestSupport.visibleTexts(report).contains("广告骚扰"));
        ((EditText) report.findViewById(R.id.sor_et)).setText("一直发广告");
        ((EditText) report.findViewById(R.id.edit_phone)).setText("13912345678");
        reasons.getChildAt(2).performClick();
        int before = store.reports.size();
        report.findViewById(R.id.rightConfirm).performClick();
        TestSupport.waitFor(report::isFinishing);
        // The typed number differs from the reporter's login phone 13800000002, and the report
        // carries the typed one.
        assertEquals("13912345678", store.reports.get(before).get("mobile"));
    }

    /**
     * Depth-first search that clicks the first TextView with exactly this text and returns
     * performClick's result. If that result is false, the search moves on to later siblings. It
     * returns false when nothing matches, and callers ignore the result.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void aPictureGoneBeforePublishingIsReportedNotCrashing() {
        Store store = TestSupport.backend().store();
        // The post count is recorded so the test can confirm the failed publish adds nothing.
        int posts = store.zones.size();
        Activity main = feed("13800000003", "新的一周开始啦");
        TestSupport.shown(main, R.id.iv_fabu).performClick();
        Activity fabu = TestSupport.awaitNext();
        ((EditText) fabu.findViewById(R.id.sor_et)).setText("周末去爬山");
        RecyclerView grid = fabu.findViewById(R.id.sor_release_rv);
        grid.getChildAt(0).performClick();
        pick(fabu);
        TestSupport.idle(50);
        // The picked photo is deleted from the gallery before the post is sent.
        ImageItems picked = (ImageItems) ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().get(0);
        // The first adapter item is the picked picture. Deleting its file (the assert proves it
        // existed) leaves the post pointing at a missing file.
        assertTrue(new File(picked.getImage().path).delete());
        fabu.findViewById(R.id.right_confirm).performClick();
        // The failure shows a toast, the screen stays open, and the store's post count is
        // unchanged.
        TestSupport.waitFor(() -> "图片处理失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!fabu.isFinishing());
        assertEquals(posts, store.zones.size());
    }
}
