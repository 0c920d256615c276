/*
 * The voice room (AdminRoomActivity) entered from the home screen's room lists as a logged-in user,
 * against the backend and the Agora RTC/RTM and Tencent IM stand-ins: enter (password 202) and
 * leave, seats and sound, chat, emoji, room events over RTM.
 */
package com.jallabex.module_live.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.jallabex.guaimeng.module_home.MainActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.lib_base.App;
import com.jallabex.lib_base.base.UserManager;
import com.jallabex.lib_base.view.KeybordWindow;
import com.jallabex.lib_base.view.RoomDialog;
import com.jallabex.lib_base.view.floatingview.FloatingView;
import com.jallabex.module_live.model.RoomMessageBean;
import com.jallabex.yeban.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMManager;

import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcEngine;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Works against in-process RTM, IM and RTC engines and the backend store, reaching each room the
 * way a user would. Several other room test classes build a RoomTest to run resetStandIns and
 * reuse its static helpers: home, enter, pause, find, messages, member and send. The room and its
 * engine are found by rid, and engines from rooms of earlier tests may still exist. Most room and
 * seat taps come after pause, because taps closer than half a second apart are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomTest {

    @Before
    public void resetStandIns() {
        // Clears the RTM, IM and RTC state, user 10001's favourites and every room's seats and
        // host seat, so each test starts with empty seats.
        RtmClient.standInReset();
        V2TIMManager.standInReset();
        RtcEngine.standInReset();
        TestSupport.backend().store().findUser("10001").remove("collect_rooms");
        // Other classes set seats directly on the store, so the seats of every room are removed,
        // not just those of room 1.
        for (com.google.gson.JsonObject room : TestSupport.backend().store().rooms) {
            room.remove("seats");
            room.remove("host_seat");
        }
    }

    /** Logs in and starts the app; the home screen logs into IM itself once the user's info is in. */
    static Activity home(String phone) {
        Activity main = TestSupport.startHome(phone);
        // The home screen is ready only once IM reports a login under the app user's uid; tests
        // that enter a room right away depend on this.
        TestSupport.waitFor(() -> String.valueOf(UserManager.INSTANCE.getUser().getUid()).equals(V2TIMManager.getInstance().getLoginUser()));
        return main;
    }

    /** Taps the row showing this room's name in the shown room list (RecyclerView rv_view or rv_container). */
    static void tapRoom(Activity main, int list, String name) {
        // A one-element array lets the lambda below hand back the row it found, since a lambda
        // cannot assign a local variable.
        View[] row = new View[1];
        TestSupport.waitFor(() -> (row[0] = roomRow(main, list, name)) != null);
        pause(); // the last test's room buttons may have just taken a tap
        row[0].performClick();
    }

    private static View roomRow(Activity main, int list, String name) {
        // TestSupport.shown gives null while the list is not shown, and then the loop never runs
        // and null is returned.
        ViewGroup rows = (ViewGroup) TestSupport.shown(main, list);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            if (find(rows.getChildAt(i), name) != null) return rows.getChildAt(i);
        }
        return null;
    }

    /** Room rows and room buttons share one guard (ClickUtil): one tap per half second of real time. */
    static void pause() {
        try {
            // 600 ms leaves a margin over the half second the tap guard waits.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // Thread.sleep's checked exception is turned into a test failure, so callers need no
            // throws clause.
            throw new AssertionError(e);
        }
    }

    /** Enters a hot room from the home screen's list, as a user would. */
    static AdminRoomActivity enter(String phone, String rid) {
        Activity main = home(phone);
        // The row is matched by the name the store holds for the rid, so the tap follows any name
        // a test writes into the store.
        tapRoom(main, R.id.rv_container, TestSupport.backend().store().findRoom(rid).get("room_name").getAsString());
        AdminRoomActivity room = (AdminRoomActivity) TestSupport.awaitNext();
        // Entry is complete once an engine is in this room's channel and the seat list has loaded;
        // engine(rid) ignores engines left in other channels.
        TestSupport.waitFor(() -> engine(rid) != null && room.viewModel.getMcListBean().getValue() != null);
        // Leaves a pause after entering, so the test's first tap on a room button is not dropped.
        pause();
        return room;
    }

    /** The RTC engine in the room's channel (a late-starting room of an earlier test may hold another). */
    public static RtcEngine engine(String rid) {
        // Returns the first engine whose channel equals rid, and null if none has joined it yet.
        for (RtcEngine e : RtcEngine.standInEngines()) if (rid.equals(e.standInChannel())) return e;
        return null;
    }

    static List<String> messages(AdminRoomActivity room) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's data, not the laid-out rows, so messages scrolled out of view still
        // count.
        for (RoomMessageBean m : room.roomMessageAdapter.getData()) out.add(m.getMessage());
        return out;
    }

    /** A second user in the room's RTM channel, as the server or another member. */
    static RtmChannel member(String uid, String rid) {
        // Each call makes a new client that logs in as uid and joins the channel named rid, so
        // what it sends arrives as from that member.
        RtmClient client = RtmClient.createInstance(null, "", null);
        client.login("", uid, null);
        RtmChannel channel = client.createChannel(rid, null);
        channel.join(null);
        return channel;
    }

    static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search that checks the root first, returning the first view of the type in
        // that order or null.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    static TextView find(View root, String text) {
        // Needs an exact match of the whole text; use messageRow for a match on the end of the
        // text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The chat input popup, when one is showing. */
    static KeybordWindow keyboard() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Null when the latest popup is another kind or has been dismissed, so a refused chat
        // reads as null.
        return w instanceof KeybordWindow && w.isShowing() ? (KeybordWindow) w : null;
    }

    static void send(RtmChannel channel, String json) {
        // The message object comes from a new client instance, and idle(100) gives the room time
        // to handle it before the caller asserts.
        channel.sendMessage(RtmClient.createInstance(null, "", null).createMessage(json), null);
        TestSupport.idle(100);
    }

    @Test
    public void passwordRoomOpensWithItsPasswordThenMinimizesAndQuits() throws Exception {
        Activity main = home("13800000001");
        main.findViewById(R.id.radio_rank).performClick();
        // The list is only tapped after the rank tab has shown rv_view.
        TestSupport.waitFor(() -> TestSupport.shown(main, R.id.rv_view) != null);
        ((RecyclerView) main.findViewById(R.id.rv_category)).getChildAt(4).performClick(); // 派对
        tapRoom(main, R.id.rv_view, "密码派对");
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_pwd) != null);
        Dialog pwd = ShadowDialog.getLatestDialog();
        assertTrue(pwd.isShowing());
        pwd.findViewById(R.id.tv_confirm).performClick();
        // An empty password is refused at once, without a request.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("1111");
        pwd.findViewById(R.id.tv_confirm).performClick();
        TestSupport.waitFor(() -> "房间密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password closes the dialog and starts no room, as the next assertion checks.
        assertFalse(pwd.isShowing());
        assertTrue(TestSupport.startNext() == null);

        tapRoom(main, R.id.rv_view, "密码派对");
        // Waits for a new dialog, not the closed one, before typing the right password.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != pwd && ShadowDialog.getLatestDialog().isShowing());
        Dialog pwd2 = ShadowDialog.getLatestDialog();
        ((EditText) pwd2.findViewById(R.id.et_pwd)).setText("8888");
        pwd2.findViewById(R.id.tv_confirm).performClick();
        AdminRoomActivity room = (AdminRoomActivity) TestSupport.awaitNext();
        TestSupport.waitFor(() -> engine("3") != null);
        RtcEngine rtc = engine("3");
        assertEquals("3", room.getRid());
        assertEquals("密码派对", ((TextView) room.findViewById(R.id.roomName)).getText().toString());
        // Both texts are in the message list on entry.
        assertTrue(messages(room).contains("欢迎"));
        assertTrue(messages(room).contains("需要密码"));
        JsonArray visitors = TestSupport.backend().store().findRoom("3").getAsJsonArray("visitors");
        // Entering adds the user to the room's stored visitors.
        assertTrue(visitors.toString().contains("10001"));

        // minimize: the room stays open behind the home screen
        room.findViewById(R.id.iv_base_back2).performClick();
        // Minimizing keeps the room alive, but App no longer reports it as on top.
        assertFalse(room.isFinishing());
        assertFalse(App.Companion.isTop());
        Activity home = TestSupport.startNext();
        assertTrue(home instanceof MainActivity);
        // the home screen shows the room's bubble; a tap on it goes back to the room: the room is
        // singleTask, so the system hands the bubble's intent to the running room
        View bubble = FloatingView.get().getView();
        assertTrue(bubble.isShown());
        bubble.performClick();
        Intent back = shadowOf(home).getNextStartedActivity();
        assertEquals(AdminRoomActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, room.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // Robolectric does not route the intent to the running activity, so the test calls
        // onNewIntent and onResume itself, as the system would.
        new Instrumentation().callActivityOnNewIntent(room, back);
        new Instrumentation().callActivityOnResume(room);
        assertFalse(room.isFinishing());
        assertTrue(App.Companion.isTop());
        assertEquals("3", room.getRid());

        // quit from the room's more menu: channels left
        room.findViewById(R.id.textRight).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        more.findViewById(R.id.tv_quite).performClick();
        TestSupport.idle(100);
        assertTrue(room.isFinishing());
        // After quitting, the RTC engine reports no channel.
        assertEquals(null, rtc.standInChannel());
    }

    @Test
    public void entersTheOwnRoomThenAFavouriteFromTheMeTab() {
        JsonArray favourites = new JsonArray();
        favourites.add(2);
        favourites.add(3);
        TestSupport.backend().store().findUser("10001").add("collect_rooms", favourites);
        Activity main = TestSupport.tapMyMenu("13800000001", "我的房间");
        AdminRoomActivity own = (AdminRoomActivity) TestSupport.awaitNext();
        TestSupport.waitFor(() -> engine("1") != null);
        assertEquals("1", own.getRid());
        // Waits out the tap guard before the more button.
        pause();
        own.findViewById(R.id.textRight).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_quite).performClick();

        ((View) find(main.getWindow().getDecorView(), "收藏").getParent()).performClick();
        Activity list = TestSupport.awaitNext();
        TestSupport.waitFor(() -> TestSupport.visibleTexts(list).containsAll(List.of("阿明电台", "密码派对")));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Row 1 is 密码派对 here, because the list follows the order of the array 2, 3.
        rows.getChildAt(1).findViewById(R.id.tv_enter).performClick(); // unfavourites 密码派对
        TestSupport.waitFor(() -> !TestSupport.visibleTexts(list).contains("密码派对"));
        // Only room 2 is left in the stored array once the row is gone.
        assertEquals("[2]", favourites.toString());
        pause();
        // Tapping the remaining row enters room 2, which the rid check confirms.
        rows.getChildAt(0).performClick();
        AdminRoomActivity room = (AdminRoomActivity) TestSupport.awaitNext();
        assertEquals("2", room.getRid());
        TestSupport.waitFor(() -> engine("2") != null && room.viewModel.getMcListBean().getValue() != null);
    }

    @Test
    public void twoQuickUnfavouritesEachRemoveTheirOwnRow() {
        JsonArray favourites = new JsonArray();
        favourites.add(1);
        favourites.add(2);
        favourites.add(3);
        TestSupport.backend().store().findUser("10001").add("collect_rooms", favourites);
        Activity main = TestSupport.startHome("13800000001");
        main.findViewById(R.id.radio_my).performClick();
        // text_vip gets text once the Me tab has loaded, which means the 收藏 entry can be found.
        TestSupport.waitFor(() -> {
            View id = TestSupport.shown(main, R.id.text_vip);
            return id != null && ((TextView) id).getText().length() > 0;
        });
        ((View) find(main.getWindow().getDecorView(), "收藏").getParent()).performClick();
        Activity list = TestSupport.awaitNext();
        // The list shows rooms 1, 2 and 3 in order, so rows 0 and 1 are rooms 1 and 2.
        TestSupport.waitFor(() -> TestSupport.visibleTexts(list).containsAll(List.of("小夜的交友厅", "阿明电台", "密码派对")));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Both taps go out before the first answer is back.
        rows.getChildAt(0).findViewById(R.id.tv_enter).performClick();
        rows.getChildAt(1).findViewById(R.id.tv_enter).performClick();
        // Read under the store's lock, which the backend holds while it answers and edits the list.
        TestSupport.waitFor(() -> {
            synchronized (TestSupport.backend().store()) {
                return "[3]".equals(favourites.toString());
            }
        });
        // Lets the list redraw after both answers before reading what it shows.
        TestSupport.idle(200);
        List<String> shown = TestSupport.visibleTexts(list);
        assertTrue(shown.toString(), shown.contains("密码派对"));
        // Each tap removed its own row, leaving only room 3.
        assertFalse(shown.toString(), shown.contains("小夜的交友厅") || shown.contains("阿明电台"));
    }

    @Test
    public void takeASeatMuteMicAndRoomSoundThenLeaveTheSeat() throws InterruptedException {
        AdminRoomActivity room = enter("13800000002", "1");
        RtcEngine rtc = engine("1");
        // Phone 13800000002 is user 10002 here, who enters as audience.
        assertEquals(Constants.CLIENT_ROLE_AUDIENCE, rtc.standInClientRole());

        room.findViewById(R.id.imgShangmai).performClick();
        TestSupport.waitFor(() -> room.findViewById(R.id.imgBimai).getVisibility() == View.VISIBLE);
        assertTrue(room.findViewById(R.id.imgShangmai).isSelected());
        // Taking a seat writes the uid into the first stored seat and makes the engine a
        // broadcaster.
        assertEquals("10002", TestSupport.backend().store().findRoom("1").getAsJsonArray("seats").get(0).getAsString());
        assertEquals("阿明", ((TextView) room.findViewById(R.id.mw1).findViewById(R.id.v_username)).getText().toString());
        assertEquals(Constants.CLIENT_ROLE_BROADCASTER, rtc.standInClientRole());

        // seated with the mic off; the mic button turns it on and off again
        assertTrue(room.findViewById(R.id.imgBimai).isSelected());
        // The seat starts with the mic off, and imgBimai selected means off.
        assertFalse(rtc.standInLocalAudioEnabled());
        room.findViewById(R.id.imgBimai).performClick();
        assertFalse(room.findViewById(R.id.imgBimai).isSelected());
        assertTrue(rtc.standInLocalAudioEnabled());
        room.findViewById(R.id.imgBimai).performClick();
        assertTrue(room.findViewById(R.id.imgBimai).isSelected());
        assertFalse(rtc.standInLocalAudioEnabled());

        // the listen button: selected means the room's sound is off, as in the settings menu
        room.findViewById(R.id.imgTing).performClick();
        assertTrue(room.findViewById(R.id.imgTing).isSelected());
        assertTrue(rtc.standInRemoteAudioMuted());
        room.findViewById(R.id.imgTing).performClick();
        assertFalse(room.findViewById(R.id.imgTing).isSelected());
        assertFalse(rtc.standInRemoteAudioMuted());

        Thread.sleep(600); // the seat button takes one tap per half second
        room.findViewById(R.id.imgShangmai).performClick();
        // Leaving the seat clears the button, and mw1 falls back to its empty-seat name.
        TestSupport.waitFor(() -> !room.findViewById(R.id.imgShangmai).isSelected());
        TestSupport.waitFor(() -> "1号麦".equals(((TextView) room.findViewById(R.id.mw1).findViewById(R.id.v_username)).getText().toString()));
        assertEquals("", TestSupport.backend().store().findRoom("1").getAsJsonArray("seats").get(0).getAsString());
        // Off the seat, the engine returns to audience.
        assertEquals(Constants.CLIENT_ROLE_AUDIENCE, rtc.standInClientRole());
    }

    @Test
    public void chatMessageShowsInTheListAndReachesTheRoom() {
        AdminRoomActivity room = enter("13800000002", "1");
        room.findViewById(R.id.imgMessage).performClick();
        TestSupport.waitFor(() -> keyboard() != null);
        KeybordWindow keys = keyboard();
        keys.btn_ok.performClick();
        // An empty message is refused with a toast and sends nothing.
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        keys.editMessage.setText("大家好");
        keys.btn_ok.performClick();
        TestSupport.idle(100);
        assertTrue(messages(room).contains("大家好"));
        // The sent text is in the room group's IM history, inside a custom element carrying the
        // same messageType value as the incoming chat below.
        assertTrue(V2TIMManager.standInGroupHistory("1").stream().map(m -> new String(m.getCustomElem().getData(), StandardCharsets.UTF_8))
                .anyMatch(t -> t.contains("\"60004\"") && t.contains("大家好")));

        // another member's chat in the room's group shows in the list
        V2TIMManager.standInSendGroupCustomMessage("10001", "1",
                "{\"messageType\":\"60004\",\"nickName\":\"小夜\",\"message\":\"晚上好\"}".getBytes(StandardCharsets.UTF_8));
        // The message arrives over IM, so the test waits for it.
        TestSupport.waitFor(() -> messages(room).contains("晚上好"));
    }

    /** The text view (a chat row's tv_send_chat_text1, say) of a row shown in the room's list, whose text ends with the given text. */
    static TextView messageRow(AdminRoomActivity room, int id, String text) {
        ViewGroup rows = room.findViewById(R.id.rv_msg);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(id);
            // Matches on the end of the text, because level pictures and the sender's name come
            // first.
            if (t.getText().toString().endsWith(text)) return t;
        }
        return null;
    }

    /** How many loaded level pictures a chat text shows. */
    static long icons(TextView row) {
        Spanned text = (Spanned) row.getText();
        // Only spans whose drawable is a BitmapDrawable count, which the javadoc above calls
        // loaded pictures.
        return Arrays.stream(text.getSpans(0, text.length(), ImageSpan.class)).filter(s -> s.getDrawable() instanceof BitmapDrawable).count();
    }

    @Test
    public void chatRowsShowTheLevelIconsNameAndTextOnce() {
        AdminRoomActivity room = enter("13800000002", "1");
        // Both level pictures are served from the backend's files path, so they can load.
        String files = TestSupport.backend().baseUrl() + "files/";
        V2TIMManager.standInSendGroupCustomMessage("10001", "1", ("{\"messageType\":\"60004\",\"nickName\":\"小夜\",\"message\":\"晚上好\",\"user_id\":\"10001\","
                + "\"contribution_level_image\":\"" + files + "contribution_lv1.png\",\"charm_level_image\":\"" + files + "charm_lv1.png\"}").getBytes(StandardCharsets.UTF_8));
        TestSupport.waitFor(() -> messageRow(room, R.id.tv_send_chat_text1, "小夜：晚上好") != null);
        // Both the contribution and the charm picture show in the row.
        assertEquals(2, icons(messageRow(room, R.id.tv_send_chat_text1, "小夜：晚上好")));

        // a sender without level pictures: both loads fail, and the name and text still show
        V2TIMManager.standInSendGroupCustomMessage("10003", "1", "{\"messageType\":\"60004\",\"nickName\":\"用户0003\",\"message\":\"你好\"}".getBytes(StandardCharsets.UTF_8));
        // Without picture URLs the row still ends with name and text.
        TestSupport.waitFor(() -> messageRow(room, R.id.tv_send_chat_text1, "用户0003：你好") != null);

        // a row bound again before its pictures arrive shows them, the name and the text once
        RecyclerView list = room.findViewById(R.id.rv_msg);
        int at = messages(room).indexOf("晚上好");
        // A holder built outside the list, bound twice in a row, acts as a rebind before the first
        // loads finish.
        BaseViewHolder holder = room.roomMessageAdapter.onCreateViewHolder(list, room.roomMessageAdapter.getItemViewType(at));
        room.roomMessageAdapter.onBindViewHolder(holder, at);
        room.roomMessageAdapter.onBindViewHolder(holder, at);
        TextView row = holder.itemView.findViewById(R.id.tv_send_chat_text1);
        TestSupport.waitFor(() -> row.getText().toString().endsWith("晚上好"));
        for (int i = 0; i < 2; i++) {
            // Each round pauses 600 ms and then runs the main looper, so the picture loads can
            // finish.
            pause();
            TestSupport.idle(50);
        }
        // Each picture stands on the four characters icon, so the text is exactly two of them plus
        // the name and message once, with no duplicate from the second bind.
        assertEquals("iconicon小夜：晚上好", row.getText().toString());
        assertEquals(2, icons(row));
    }

    @Test
    public void worldMutedUserCannotOpenTheChat() {
        // Room 2 lists user 10001 as chat-muted before phone 13800000001 enters.
        TestSupport.backend().store().findRoom("2").add("world_locked", new com.google.gson.JsonParser().parse("[10001]"));
        AdminRoomActivity room = enter("13800000001", "2");
        room.findViewById(R.id.imgMessage).performClick();
        TestSupport.waitFor(() -> "你已被禁言".equals(ShadowToast.getTextOfLatestToast()));
        // The mute check runs before any chat input opens.
        assertEquals(null, keyboard());
    }

    @Test
    public void emojiPlaysOnOwnSeat() {
        AdminRoomActivity room = enter("13800000002", "1");
        room.findViewById(R.id.imgShangmai).performClick();
        TestSupport.waitFor(() -> room.findViewById(R.id.imgBiaoqing).getVisibility() == View.VISIBLE);
        room.findViewById(R.id.imgBiaoqing).performClick();
        TestSupport.waitFor(() -> room.findViewById(R.id.rlEmoji).getVisibility() == View.VISIBLE);
        TestSupport.waitFor(() -> find(room.findViewById(R.id.view_pager_emoji), GridView.class) != null);
        GridView grid = find(room.findViewById(R.id.view_pager_emoji), GridView.class);
        // The first page holds two emojis.
        assertEquals(2, grid.getAdapter().getCount());
        // A view built by the adapter is clicked, so the test does not depend on the grid's
        // layout.
        grid.getAdapter().getView(0, null, grid).performClick();
        // The emoji plays on mw1, the seat taken above.
        TestSupport.waitFor(() -> room.findViewById(R.id.mw1).findViewById(R.id.v_emoji).getVisibility() == View.VISIBLE);
    }

    @Test
    public void roomEventsOverRtm() {
        AdminRoomActivity room = enter("13800000002", "1");
        // A member logged in as system stands for the server in room 1's channel; idle(50) lets it
        // join before sending.
        RtmChannel server = member("system", "1");
        TestSupport.idle(50);

        send(server, "{\"code\":210,\"data\":{\"onilne_num\":\"12\"}}");
        // The count is matched as exact text anywhere in the room's window.
        TestSupport.waitFor(() -> find(room.getWindow().getDecorView(), "12") != null);

        send(server, "{\"code\":301,\"data\":{\"host_info\":{\"micro_id\":\"0\",\"mc_status\":3,\"mc_user_info\":"
                + "{\"uid\":\"10001\",\"nick_name\":\"小夜\",\"is_forbid_micro\":1}},\"mc_list\":[{\"micro_id\":\"0\",\"mc_status\":1}]}}");
        assertEquals("小夜", ((TextView) room.findViewById(R.id.mw0).findViewById(R.id.v_username)).getText().toString());
        // The message carries host_info plus a one-item mc_list, and the seat list ends with two
        // entries.
        assertEquals(2, room.viewModel.getMcListBean().getValue().size());

        send(server, "{\"content\":\"http://127.0.0.1/enter_effect.svga\"}");
        SVGAImageView effect = room.findViewById(R.id.svga_image);
        // A message with only a content URL plays that file once.
        assertEquals(1, effect.getLoops());
        assertNotNull(effect.getVideoItem());

        // kicked by an admin: the IM private code closes the room
        V2TIMManager.standInSendC2CCustomMessage("10001", "10002", "700001".getBytes(StandardCharsets.UTF_8), "");
        TestSupport.waitFor(room::isFinishing);
        // The room finishes on the code and shows the kick toast.
        assertEquals("你已被管理员踢出房间!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverCloseCodeEndsTheRoom() {
        AdminRoomActivity room = enter("13800000002", "2");
        send(member("system", "2"), "{\"code\":388}");
        // send idles 100 ms, so the room has already finished when it returns, and its rid is
        // still set.
        assertTrue(room.isFinishing());
        assertNotNull(room.getRid());
    }

    @Test
    public void favouriteNoticeShareAndReportFromTheRoom() {
        AdminRoomActivity room = enter("13800000001", "2");
        TextView collect = room.findViewById(R.id.imgCollection);
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        // The room id is stored in the user's favourites, and a notice row is added to the chat.
        TestSupport.waitFor(() -> "已收藏".equals(collect.getText().toString()));
        assertTrue(TestSupport.backend().store().findUser("10001").getAsJsonArray("collect_rooms").toString().contains("2"));
        assertTrue(messages(room).contains("收藏了本房间"));
        // the name in that row opens the user's card
        TestSupport.waitFor(() -> messageRow(room, R.id.tv_collect_room_text1, " 收藏了本房间") != null);
        TextView row = messageRow(room, R.id.tv_collect_room_text1, " 收藏了本房间");
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up just inside the text's padding hit the name at the start of the row,
            // which opens the user's RoomDialog.
            row.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, row.getTotalPaddingLeft() + 2, row.getTotalPaddingTop() + 2, 0));
        }
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof RoomDialog);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        collect.performClick();
        TestSupport.waitFor(() -> "收藏".equals(collect.getText().toString()));
        // A second tap removes the room from favourites again.
        assertFalse(TestSupport.backend().store().findUser("10001").getAsJsonArray("collect_rooms").toString().contains("2"));

        // a visitor may read no notice editor; the more menu shares and reports the room
        room.findViewById(R.id.imgGongGao).performClick();
        assertEquals("您不是管理员", ShadowToast.getTextOfLatestToast());
        room.findViewById(R.id.textRight).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.jallabex.lib_base.view.ShareDialog);
        room.findViewById(R.id.textRight).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        // Reporting opens a route through ARouter, so only its log shows that the report path was
        // asked for.
        assertTrue(ShadowLog.getLogsForTag("ARouter").stream().anyMatch(l -> l.msg.contains("/lib/jubao")));
    }

    @Test
    public void ownerReadsTheNoticeAndTheInfoOfTheOwnRoom() {
        // Phone 13800000001 owns room 1, so the notice opens for reading, unlike the visitor case
        // above.
        AdminRoomActivity room = enter("13800000001", "1");
        room.findViewById(R.id.imgGongGao).performClick();
        PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(notice.isShowing());
        assertNotNull(find(notice.getContentView(), TextView.class));
        List<String> texts = new ArrayList<>();
        ViewGroup box = (ViewGroup) notice.getContentView();
        // The popup's content is a flat ViewGroup of TextViews, each read in turn.
        for (int i = 0; i < box.getChildCount(); i++) texts.add(((TextView) box.getChildAt(i)).getText().toString());
        assertTrue(texts.contains("欢迎来到交友厅"));
        notice.dismiss();

        // 房间信息 opens the room's details
        room.findViewById(R.id.tvRoomInfo).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RoomDetailsDialog);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        // The details dialog shows the room name, the id 10001, the notice and the favourite
        // state.
        assertEquals("小夜的交友厅", ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("10001", ((TextView) info.findViewById(R.id.text_id)).getText().toString());
        assertEquals("欢迎来到交友厅", ((TextView) info.findViewById(R.id.tv_announcement)).getText().toString());
        assertEquals("收藏", ((TextView) info.findViewById(R.id.img_collection)).getText().toString());
    }
}
