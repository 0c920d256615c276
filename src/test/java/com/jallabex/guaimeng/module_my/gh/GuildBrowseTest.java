/*
 * A real-named user browses and searches the guilds (我的家族), opens a guild's home, applies
 * to join through the guild agreement and finds the application under 我的申请; a member quits;
 * the chairman gets no join or quit button.
 */
package com.jallabex.guaimeng.module_my.gh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jallabex.guaimeng.module_my.gh.home.GHHomeActivity;
import com.jallabex.guaimeng.module_my.gh.set.GuildApplyActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.yeban.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Guild lookups go through the backend store, so joining, quitting and applying can be checked
 * there as well as on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GuildBrowseTest {

    /**
     * Looks up a guild by its guild_id string. An unknown id fails the test with the id as the
     * message.
     */
    private static JsonObject guild(String id) {
        for (JsonObject g : TestSupport.backend().store().guilds) {
            if (g.get("guild_id").getAsString().equals(id)) return g;
        }
        throw new AssertionError(id);
    }

    @Test
    public void searchOpenAndApplyToJoin() {
        String phone = Guilds.newRealUser("晚星");
        Activity guilds = Guilds.openGuilds(phone);
        // A user in no guild sees 我的申请 here. A member sees 我的家族 (memberQuitsTheGuild).
        assertEquals("我的申请", Guilds.text(guilds, R.id.tvMyGH));
        ((SmartRefreshLayout) guilds.findViewById(R.id.smart)).autoRefresh();
        Guilds.awaitText(guilds, "星光家族");
        assertTrue(Guilds.shows(guilds, "小夜家族"));

        EditText search = guilds.findViewById(R.id.et_content);
        search.setText("星光");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // 小夜家族 dropping out marks the search answer.
        TestSupport.waitFor(() -> !Guilds.shows(guilds, "小夜家族"));
        assertTrue(Guilds.shows(guilds, "星光家族"));

        assertTrue(Guilds.clickRow(guilds, "星光家族"));
        Activity home = TestSupport.awaitNext();
        assertTrue(home instanceof GHHomeActivity);
        Guilds.awaitText(home, "星光不问赶路人");
        assertTrue(Guilds.shows(home, "成员 1"));
        // A non-member gets the join button and no quit button.
        TestSupport.waitFor(() -> home.findViewById(R.id.tv_join).isShown());
        assertFalse(home.findViewById(R.id.tv_quit).isShown());

        home.findViewById(R.id.tv_join).performClick();
        assertTrue(Guilds.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我已阅读并同意签署共享协议"));
        TestSupport.waitFor(() -> "申请已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // The application is stored on guild "2" with the user's uid and pending status 1.
        JsonObject application = guild("2").getAsJsonArray("applications").get(0).getAsJsonObject();
        assertEquals(Guilds.uid(phone), application.get("uid").getAsString());
        assertEquals(1, application.get("status").getAsInt());

        // A second application to the same guild is refused while the first waits.
        home.findViewById(R.id.tv_join).performClick();
        Guilds.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我已阅读并同意签署共享协议");
        TestSupport.waitFor(() -> "已申请，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // The refused second try leaves one application.
        assertEquals(1, guild("2").getAsJsonArray("applications").size());

        // The guild list is still alive under the home. For this user tvMyGH opens the application
        // list.
        guilds.findViewById(R.id.tvMyGH).performClick();
        Activity applications = TestSupport.awaitNext();
        assertTrue(applications instanceof GuildApplyActivity);
        Guilds.awaitText(applications, "星光家族");
    }

    @Test
    public void memberQuitsTheGuild() {
        String phone = Guilds.newRealUser("清风");
        JsonObject member = new JsonObject();
        member.addProperty("id", 900);
        member.addProperty("uid", Long.parseLong(Guilds.uid(phone)));
        member.addProperty("is_admin", 0);
        // The membership is added before the list opens, so the first load already shows the user
        // as a member.
        guild("1").getAsJsonArray("members").add(member);

        Activity guilds = Guilds.openGuilds(phone);
        assertEquals("我的家族", Guilds.text(guilds, R.id.tvMyGH));
        guilds.findViewById(R.id.tvMyGH).performClick();
        Activity home = TestSupport.awaitNext();
        Guilds.awaitText(home, "小夜家族");
        Guilds.awaitText(home, "小夜(520)");
        TestSupport.waitFor(() -> home.findViewById(R.id.tv_quit).isShown());
        // A plain member gets no admin area and no join button.
        assertFalse(home.findViewById(R.id.ll_manage).isShown());
        assertFalse(home.findViewById(R.id.tv_join).isShown());

        home.findViewById(R.id.tv_quit).performClick();
        TestSupport.waitFor(() -> home.findViewById(R.id.tv_join).isShown());
        assertEquals("已退出家族", ShadowToast.getTextOfLatestToast());
        assertFalse(home.findViewById(R.id.tv_quit).isShown());
        // Searches the guild's JSON text for "uid": followed by the uid, for example "uid":10005,
        // so no member or other entry there still holds it.
        assertFalse(guild("1").toString().contains("\"uid\":" + Guilds.uid(phone)));
    }

    @Test
    public void theChairmanNeitherJoinsNorQuits() {
        Activity guilds = Guilds.openGuilds("13800000001");
        ((SmartRefreshLayout) guilds.findViewById(R.id.smart)).autoRefresh();
        Guilds.awaitText(guilds, "星光家族");
        Guilds.clickRow(guilds, "星光家族");
        Activity other = TestSupport.awaitNext();
        Guilds.awaitText(other, "星光家族");
        // Buttons that stay hidden cannot be waited for, so the test idles to let the home's
        // answers arrive before checking.
        TestSupport.idle(300);
        assertFalse(other.findViewById(R.id.tv_join).isShown());
        assertFalse(other.findViewById(R.id.tv_quit).isShown());

        guilds.findViewById(R.id.tvMyGH).performClick();
        Activity own = TestSupport.awaitNext();
        TestSupport.waitFor(() -> own.findViewById(R.id.ll_manage).isShown());
        // GONE, not just hidden: the chairman's own home does not lay out a quit button at all.
        assertEquals(View.GONE, own.findViewById(R.id.tv_quit).getVisibility());
        assertFalse(own.findViewById(R.id.tv_join).isShown());
    }
}
