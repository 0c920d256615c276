/*
 * The chairman (13800000001, 小夜家族) runs the guild from its home: settings and intro,
 * approving an application, managers, members and kicking, guild rooms with their members and
 * applications, and the turnover by room and by person.
 */
package com.jallabex.guaimeng.module_my.gh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jallabex.guaimeng.module_my.gh.home.GHHomeActivity;
import com.jallabex.guaimeng.module_my.gh.president.GuildRoomUserActivity;
import com.jallabex.guaimeng.module_my.gh.set.GuildInfoActivity;
import com.jallabex.guaimeng.module_my.gh.set.GuildManagerActivity;
import com.jallabex.guaimeng.module_my.gh.turnover.TurnoverActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.yeban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test acts as the chairman 13800000001 and checks the backend's guild JSON after every
 * action, to confirm the store changed as well as the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GuildAdminTest {

    /**
     * The first guild in the store's list. These tests treat it as 小夜家族: ownHome opens that home,
     * and memberOf and the intro check read this object.
     */
    private static JsonObject guild1() {
        return TestSupport.backend().store().guilds.get(0);
    }

    /** The chairman's own guild home, from 我的家族. */
    private static Activity ownHome() {
        Activity guilds = Guilds.openGuilds("13800000001");
        // For the chairman, tvMyGH opens the chairman's own guild home.
        guilds.findViewById(R.id.tvMyGH).performClick();
        Activity home = TestSupport.awaitNext();
        // ll_manage is the admin area. Waiting for it to be shown means the home knows the user
        // manages it.
        TestSupport.waitFor(() -> home.findViewById(R.id.ll_manage).isShown());
        Guilds.awaitText(home, "小夜家族");
        // 设置 hands on the chairman flag of user_is_deacon, so that answer has to have arrived.
        TestSupport.waitFor(() -> ((com.jallabex.guaimeng.module_my.gh.home.GHHomeActivity) home).getViewModel().getGhSet().getValue() != null);
        return home;
    }

    /** A new member of 小夜家族 (or, with member false, an applicant to it); returns the phone. */
    private static String newcomer(String nick, boolean member) {
        // newRealUser picks the first free 1360000xxxx phone and adds that user to the store.
        String phone = Guilds.newRealUser(nick);
        JsonObject o = new JsonObject();
        // The id is 800 plus the user count, read after newRealUser has added a user. With 5 users
        // it is 805. Each call adds a user first, so two newcomers in one test get different ids.
        o.addProperty("id", 800 + TestSupport.backend().store().users.size());
        o.addProperty("uid", Long.parseLong(Guilds.uid(phone)));
        // One call picks both key and value: a member gets is_admin 0 and an applicant gets status
        // 1. Status 1 is also what GuildBrowseTest expects after applying.
        o.addProperty(member ? "is_admin" : "status", member ? 0 : 1);
        guild1().getAsJsonArray(member ? "members" : "applications").add(o);
        return phone;
    }

    /**
     * Scans the first guild's members, comparing uid as a string. It returns null when absent,
     * which the kick step waits for.
     */
    private static JsonObject memberOf(String uid) {
        for (var e : guild1().getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void introAndApprovingAnApplication() {
        // The applicant is added before the home opens, so the application list has it on its
        // first load.
        String applicant = newcomer("远山", false);
        Activity home = ownHome();
        home.findViewById(R.id.tv_set).performClick();
        Activity set = TestSupport.awaitNext();
        // The settings screen shows the manager entry to the chairman.
        assertTrue(set.findViewById(R.id.rl_manager).isShown());

        set.findViewById(R.id.rl_info).performClick();
        Activity info = TestSupport.awaitNext();
        assertTrue(info instanceof GuildInfoActivity);
        // Waits for the info screen to fill in from the backend before reading the name.
        TestSupport.waitFor(() -> "10001".equals(Guilds.text(info, R.id.tv_id)));
        assertEquals("小夜家族", Guilds.text(info, R.id.tv_name));
        info.findViewById(R.id.butt_ok).performClick();
        // An empty intro is refused locally. The toast is checked without waiting.
        assertEquals("请输入简介", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.et_content)).setText("每晚九点开唱");
        info.findViewById(R.id.butt_ok).performClick();
        TestSupport.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The saved intro lands in the store's desc field for the guild.
        assertEquals("每晚九点开唱", guild1().get("desc").getAsString());

        // The settings screen is still alive under the info screen, so its entries can be clicked
        // again.
        set.findViewById(R.id.rl_apply).performClick();
        Activity apply = TestSupport.awaitNext();
        Guilds.awaitText(apply, "远山");
        assertTrue(Guilds.clickText(apply, "同意"));
        Guilds.awaitText(apply, "已同意");
        // Approving moves the applicant into the guild's members.
        assertTrue(memberOf(Guilds.uid(applicant)) != null);
    }

    @Test
    public void managersMembersAndKicking() {
        // Joins as a plain member (is_admin 0), so 南风 can be promoted below.
        String phone = newcomer("南风", true);
        String uid = Guilds.uid(phone);
        Activity home = ownHome();
        home.findViewById(R.id.tv_set).performClick();
        Activity set = TestSupport.awaitNext();
        set.findViewById(R.id.rl_manager).performClick();
        Activity managers = TestSupport.awaitNext();
        assertTrue(managers instanceof GuildManagerActivity);
        Guilds.awaitText(managers, "家族管理员");
        // 暂无数据 is the empty list's view, there before the first answer too: wait for that answer, or it
        // could land after the refresh below and empty the list again.
        TestSupport.waitFor(() -> ((GuildManagerActivity) managers).getViewModel().getGhListBean().getValue() != null);
        // Checked only after the first answer, so the empty view now reflects an empty manager
        // list.
        assertTrue(Guilds.shows(managers, "暂无数据"));

        managers.findViewById(R.id.tv_add_manager).performClick();
        Activity add = TestSupport.awaitNext();
        Guilds.awaitText(add, "南风");
        assertFalse(Guilds.shows(add, "小夜")); // the chairman's row is left out
        // clickRowButton finds the RecyclerView row that contains 南风 and clicks its own 设置管理, not
        // another row's.
        assertTrue(Guilds.clickRowButton(add, "南风", "设置管理"));
        TestSupport.waitFor(() -> memberOf(uid).get("is_admin").getAsInt() == 1);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) managers.findViewById(R.id.srl_view)).autoRefresh();
        Guilds.awaitText(managers, "南风");
        assertTrue(Guilds.clickRowButton(managers, "南风", "取消管理"));
        // Removing the role puts is_admin back to 0 in the store.
        TestSupport.waitFor(() -> memberOf(uid).get("is_admin").getAsInt() == 0);

        // The home is still alive under the settings screens, so its member entry opens the member
        // list.
        home.findViewById(R.id.tv_member).performClick();
        Activity members = TestSupport.awaitNext();
        Guilds.awaitText(members, "南风");
        members.findViewById(R.id.iv_search).performClick();
        EditText search = members.findViewById(R.id.et_content);
        search.setText("南风");
        // IME_ACTION_DONE on the search field is what starts the search.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        // 阿明 dropping out of the list shows the filtered answer has arrived.
        TestSupport.waitFor(() -> !Guilds.shows(members, "阿明"));
        assertTrue(Guilds.clickRowButton(members, "南风", "踢出"));
        // Kicking removes the member from the store, then from the shown list.
        TestSupport.waitFor(() -> memberOf(uid) == null);
        TestSupport.waitFor(() -> !Guilds.shows(members, "南风"));
    }

    @Test
    public void guildRoomsTheirMembersAndApplications() {
        Activity home = ownHome();
        home.findViewById(R.id.tv_room).performClick();
        Activity rooms = TestSupport.awaitNext();
        Guilds.awaitText(rooms, "阿明电台");
        assertTrue(Guilds.shows(rooms, "小夜的交友厅"));
        // 阿明电台 is index 1 in the guild's rooms. Its first application is the chairman's, with
        // pending status 1.
        assertTrue(Guilds.clickRowButton(rooms, "阿明电台", "立即申请"));
        Guilds.awaitText(rooms, "已申请");
        JsonObject radio = guild1().getAsJsonArray("rooms").get(1).getAsJsonObject();
        assertEquals(1, radio.getAsJsonArray("applications").get(0).getAsJsonObject().get("status").getAsInt());

        // With no button text, clickRow clicks the row itself and so opens the room.
        assertTrue(Guilds.clickRow(rooms, "阿明电台"));
        Activity room = TestSupport.awaitNext();
        assertTrue(room instanceof GuildRoomUserActivity);
        // ll_total holds the day's figures. It is shown once the room's data has loaded.
        TestSupport.waitFor(() -> room.findViewById(R.id.ll_total).isShown());
        Guilds.awaitText(room, "房主");
        assertEquals("300", Guilds.text(room, R.id.today_total_amount));
        assertEquals("3", Guilds.text(room, R.id.today_enter_room_num));

        room.findViewById(R.id.constrain_apply).performClick();
        Guilds.awaitText(room, "小夜");
        // Approving 小夜's application puts uid 10001 into the room's members. This is checked by
        // searching the array's JSON text.
        assertTrue(Guilds.clickRowButton(room, "小夜", "同意"));
        Guilds.awaitText(room, "已同意");
        JsonArray inRoom = radio.getAsJsonArray("members");
        assertTrue(inRoom.toString().contains("10001"));

        room.findViewById(R.id.constrain_room).performClick();
        Guilds.awaitText(room, "小夜");
        assertTrue(Guilds.clickRowButton(room, "小夜", "移出"));
        TestSupport.waitFor(() -> !radio.getAsJsonArray("members").toString().contains("10001"));
        // Removing the owner is refused by the backend, which shows a toast.
        assertTrue(Guilds.clickRowButton(room, "阿明", "移出"));
        TestSupport.waitFor(() -> "不能移出房主".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void turnoverByRoomAndByPerson() {
        Activity home = ownHome();
        home.findViewById(R.id.tv_turnover).performClick();
        Activity turnover = TestSupport.awaitNext();
        assertTrue(turnover instanceof TurnoverActivity);
        Guilds.awaitText(turnover, "小夜的交友厅");
        // The room view lists turnover figures per room.
        assertTrue(Guilds.shows(turnover, "820"));
        assertTrue(Guilds.shows(turnover, "520"));

        turnover.findViewById(R.id.fl_personal).performClick();
        Guilds.awaitText(turnover, "阿明");
        assertTrue(Guilds.shows(turnover, "300"));
        // Switching to 上月 reloads the list. 阿明 disappearing marks the new answer, after which a
        // total of 0 is shown.
        assertTrue(Guilds.clickRow(turnover, "上月"));
        TestSupport.waitFor(() -> !Guilds.shows(turnover, "阿明"));
        assertTrue(Guilds.shows(turnover, "0"));

        turnover.findViewById(R.id.tv_sift).performClick();
        // The filter dialog's root is kept, because each time field opens its own picker dialog on
        // top and ShadowDialog.getLatestDialog then returns that picker.
        android.view.View sift = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Guilds.clickText(sift, "开始时间");
        Guilds.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Guilds.clickText(sift, "结束时间");
        Guilds.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Guilds.clickText(sift, "确定");
        // Confirming the filter shows the chosen range and hides the period tabs.
        TestSupport.waitFor(() -> turnover.findViewById(R.id.ll_sift).isShown());
        Guilds.awaitText(turnover, "阿明");
        assertFalse(turnover.findViewById(R.id.rv_indicator).isShown());
    }

    @Test
    public void roomMembersTabTappedBeforeTheScreensAnswers() {
        Activity home = ownHome();
        home.findViewById(R.id.tv_room).performClick();
        Activity rooms = TestSupport.awaitNext();
        Guilds.awaitText(rooms, "阿明电台");
        Activity room;
        // The backend answers nothing while the store is held: the tab is tapped before any answer.
        synchronized (TestSupport.backend().store()) {
            assertTrue(Guilds.clickRow(rooms, "阿明电台"));
            room = TestSupport.awaitNext();
            room.findViewById(R.id.constrain_room).performClick();
        }
        // Even though the tab was tapped early, the members list still fills in with the owner and
        // 阿明.
        Guilds.awaitText(room, "房主");
        assertTrue(Guilds.shows(room, "阿明"));
    }
}
