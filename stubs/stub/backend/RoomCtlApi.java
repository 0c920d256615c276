// Stand-in for the backend's room-control endpoints: another user's card in a room (room/get_room_user_info), the
// givers behind a seat's charm (room/get_room_send_gift_list), moderation by the owner or an admin, the admins, the
// room settings and the room's money log.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.backend.Api.Fail;
import static stub.backend.RoomApi.room;
import static stub.backend.Api.Handler;
import static stub.backend.Api.Reply;
import static stub.backend.Api.Req;
import static stub.backend.Api.EMPTY;
import static stub.backend.Api.num;
import static stub.backend.Store.s;

final class RoomCtlApi {
    private RoomCtlApi() {
    }

    static void register(Map<String, Handler> t) {
        t.put("room/get_room_user_info", r -> {
            JsonObject me = r.user();
            JsonObject room = r.store.findRoom(r.p("rid"));
            if (room == null) throw new Fail(0, "房间不存在");
            JsonObject u = r.store.findUser(r.p("uid"));
            if (u == null) throw new Fail(0, "用户不存在");
            String uid = s(u, "uid");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"uid", "special_uid", "nick_name", "head_pic", "autograph"}) o.addProperty(k, s(u, k));
            o.addProperty("sex", num(s(u, "sex")));
            for (String k : new String[]{"avatar_play_image", "charm_level_image", "contribution_level_image", "nobilitys_img", "record"})
                o.addProperty(k, "");
            JsonArray gifts = new JsonArray();
            long count = 0;
            JsonArray all = r.store.seed.has("received_gifts") ? r.store.seed.getAsJsonArray("received_gifts") : new JsonArray();
            for (JsonElement e : all) {
                JsonObject g = e.getAsJsonObject();
                if (!s(g, "uid").equals(uid)) continue;
                JsonObject v = new JsonObject();
                for (String k : new String[]{"gid", "gift_name", "base_image"}) v.addProperty(k, s(g, k));
                gifts.add(v);
                count += num(s(g, "num")).longValue();
            }
            o.addProperty("receive_gift_count", String.valueOf(count));
            o.add("receive_gift_list", gifts);
            // is_follow 1: not followed yet
            o.addProperty("is_follow", r.store.isFollowing(s(me, "uid"), uid) ? 2 : 1);
            o.addProperty("is_can_recharge", uid.equals(s(me, "uid")) ? 2 : 1);
            o.addProperty("is_super_admin", Api.has(Api.array(room, "super_admins"), uid) ? 1 : 2);
            o.addProperty("user_type", uid.equals(s(room, "room_owner_uid")) ? 1 : 5);
            o.addProperty("user_micro_status", Api.has(Api.array(room, "micro_locked"), uid) ? 2 : 1);
            o.addProperty("user_world_status", Api.has(Api.array(room, "world_locked"), uid) ? 2 : 1);
            return o;
        });
        // who gave uid gifts in room rid, the largest giver first (seed key "room_charm_gifts": {rid, uid, from_uid, price})
        t.put("room/get_room_send_gift_list", r -> {
            r.user();
            Map<String, Long> sums = new java.util.LinkedHashMap<>();
            JsonArray all = Api.array(r.store.seed, "room_charm_gifts");
            for (JsonElement e : all) {
                JsonObject g = e.getAsJsonObject();
                if (s(g, "rid").equals(r.p("rid")) && s(g, "uid").equals(r.p("uid")))
                    sums.merge(s(g, "from_uid"), num(s(g, "price")).longValue(), Long::sum);
            }
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (Map.Entry<String, Long> x : sums.entrySet()) {
                JsonObject u = r.store.findUser(x.getKey());
                if (u == null) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"uid", "nick_name", "head_pic"}) o.addProperty(k, s(u, k));
                o.addProperty("contribution_level_image", "");
                o.addProperty("gift_total_price", String.valueOf(x.getValue()));
                rows.add(o);
            }
            rows.sort((a, b) -> Long.compare(num(s(b, "gift_total_price")).longValue(), num(s(a, "gift_total_price")).longValue()));
            return Api.page(rows, r.page());
        });
        // moderation: each changes the room in the store; seat changes go to the room's channel
        t.put("room/out_room", r -> {
            JsonObject room = managed(r);
            String uid = r.need("uid", "参数错误");
            remove(Api.visitors(room), uid);
            if (RoomApi.leaveSeats(room, uid)) RoomApi.push(r.store, room);
            return new Reply(200, "已踢出房间", EMPTY);
        });
        t.put("room/lock_user_world", r -> mark(r, "world_locked", true, "已禁言"));
        t.put("room/unlock_user_world", r -> mark(r, "world_locked", false, "已解除禁言"));
        t.put("room/lock_user_micro", r -> mark(r, "micro_locked", true, "已闭麦"));
        t.put("room/unlock_user_micro", r -> mark(r, "micro_locked", false, "已开麦"));
        t.put("room/room_owner_up_micro", r -> {
            JsonObject room = managed(r);
            String uid = r.need("uid", "参数错误");
            int seat = (int) num(r.p("micro_id")).longValue();
            if (r.store.findUser(uid) == null) throw new Fail(0, "用户不存在");
            if (seat < 0 || seat >= RoomApi.SEATS) throw new Fail(0, "麦位不存在");
            if (!RoomApi.seats(room).get(seat).getAsString().isEmpty()) throw new Fail(0, "该麦位不可用");
            RoomApi.leaveSeats(room, uid);
            RoomApi.seats(room).set(seat, new com.google.gson.JsonPrimitive(uid));
            RoomApi.push(r.store, room);
            return new Reply(200, "已抱上麦", EMPTY);
        });
        t.put("room/room_owner_down_micro", r -> {
            JsonObject room = managed(r);
            if (!RoomApi.leaveSeats(room, r.need("uid", "参数错误"))) throw new Fail(0, "该用户不在麦上");
            RoomApi.push(r.store, room);
            return new Reply(200, "已抱下麦", EMPTY);
        });
        t.put("room/lock_room_micro", r -> seat(r, "locked", "已锁麦"));
        t.put("room/unlock_room_micro", r -> seat(r, "", "已开放麦位"));
        t.put("room/clear_user_charm", r -> clearCharm(r, r.need("uid", "参数错误")));
        t.put("room/clear_user_charm_all", r -> clearCharm(r, null));

        // admins (owner only): room "admins" and "super_admins"
        t.put("room/get_room_admin_list", r -> {
            JsonObject room = owned(r);
            JsonArray admins = Api.array(room, "admins");
            JsonArray others = new JsonArray();
            for (JsonElement v : Api.visitors(room))
                if (!Api.has(admins, v.getAsString()) && !v.getAsString().equals(s(room, "room_owner_uid"))) others.add(v);
            JsonObject o = new JsonObject();
            o.add("room_admin_list", users(r, admins));
            o.add("room_visitor_list", users(r, others));
            return o;
        });
        t.put("room/get_room_super_admin_list", r -> {
            JsonObject o = new JsonObject();
            o.add("room_super_admin_list", users(r, Api.array(owned(r), "super_admins")));
            return o;
        });
        t.put("room/set_room_admin", r -> appoint(r, "admins", true));
        t.put("room/unset_room_admin", r -> appoint(r, "admins", false));
        t.put("room/set_room_super_admin", r -> appoint(r, "super_admins", true));
        t.put("room/unset_room_super_admin", r -> appoint(r, "super_admins", false));

        // room settings (owner only); backgrounds: seed key "room_backgrounds" {bid, title, image}
        t.put("room/get_room_background_list", r -> {
            r.user();
            return r.store.seed.has("room_backgrounds") ? r.store.seed.getAsJsonArray("room_backgrounds") : new JsonArray();
        });
        t.put("room/modify_room_info", r -> {
            JsonObject room = owned(r);
            String name = r.need("room_name", "房间名称不能为空"), intro = r.need("room_intro", "房间公告不能为空");
            room.addProperty("room_name", name);
            room.addProperty("room_intro", intro);
            if (!r.p("cate_id").isEmpty()) room.addProperty("cate_id", r.p("cate_id"));
            if (!r.p("room_cover").isEmpty()) room.addProperty("room_cover", r.p("room_cover"));
            room.addProperty("password", r.p("room_password"));
            JsonArray bgs = r.store.seed.has("room_backgrounds") ? r.store.seed.getAsJsonArray("room_backgrounds") : new JsonArray();
            for (JsonElement e : bgs) {
                if (!s(e.getAsJsonObject(), "bid").equals(r.p("room_background_id"))) continue;
                room.addProperty("room_background_id", r.p("room_background_id"));
                room.addProperty("room_background_image", s(e.getAsJsonObject(), "image"));
            }
            return new Reply(200, "修改成功", EMPTY);
        });
        // the money log of a room (owner only): seed key "room_money_log" {rid, uid, gift_name, gift_num, money,
        // days_ago}, newest first, between start_time and end_time ("yyyy-MM-dd HH:mm"), with today's and this week's sums
        t.put("Suggest/get_room_money_log_list", r -> {
            JsonObject room = owned(r);
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA);
            java.util.Calendar day = java.util.Calendar.getInstance();
            for (int field : new int[]{java.util.Calendar.HOUR_OF_DAY, java.util.Calendar.MINUTE, java.util.Calendar.SECOND, java.util.Calendar.MILLISECOND})
                day.set(field, 0);
            long today = day.getTimeInMillis(), week = today - 6 * 86400000L, now = System.currentTimeMillis();
            JsonArray all = r.store.seed.has("room_money_log") ? r.store.seed.getAsJsonArray("room_money_log") : new JsonArray();
            List<JsonObject> rows = new ArrayList<>();
            long todaySum = 0, weekSum = 0;
            for (JsonElement e : all) {
                JsonObject g = e.getAsJsonObject();
                if (!s(g, "rid").equals(s(room, "rid"))) continue;
                long at = now - num(s(g, "days_ago")).longValue() * 86400000L;
                long money = num(s(g, "money")).longValue();
                if (at >= today) todaySum += money;
                if (at >= week) weekSum += money;
                String time = f.format(new java.util.Date(at));
                if (!r.p("start_time").isEmpty() && time.compareTo(r.p("start_time")) < 0) continue;
                if (!r.p("end_time").isEmpty() && time.compareTo(r.p("end_time")) > 0) continue;
                JsonObject u = r.store.findUser(s(g, "uid"));
                JsonObject o = new JsonObject();
                o.addProperty("uid", s(g, "uid"));
                o.addProperty("nick_name", u == null ? "" : s(u, "nick_name"));
                o.addProperty("head_pic", u == null ? "" : s(u, "head_pic"));
                for (String k : new String[]{"gift_name", "gift_num", "money"}) o.addProperty(k, s(g, k));
                o.addProperty("add_time", time);
                rows.add(o);
            }
            rows.sort((a, b) -> s(b, "add_time").compareTo(s(a, "add_time")));
            JsonArray list = new JsonArray();
            for (JsonObject o : Api.page(rows, r.page())) list.add(o);
            JsonObject o = new JsonObject();
            o.addProperty("today_money_log", String.valueOf(todaySum));
            o.addProperty("week_money_log", String.valueOf(weekSum));
            o.add("list", list);
            return o;
        });
    }

    /** The room rid when the caller may moderate it: its owner, an admin or a super admin. */
    private static JsonObject managed(Req r) throws Fail {
        JsonObject room = room(r);
        if (role(room, s(r.user(), "uid")) == 5) throw new Fail(0, "没有权限");
        return room;
    }

    /** The room rid when the caller owns it. */
    private static JsonObject owned(Req r) throws Fail {
        JsonObject room = room(r);
        if (role(room, s(r.user(), "uid")) != 1) throw new Fail(0, "只有房主可以操作");
        return room;
    }

    /** 1 owner, 2 admin or super admin, 5 anyone else (the app's enter_user_type). */
    static int role(JsonObject room, String uid) {
        if (uid.equals(s(room, "room_owner_uid"))) return 1;
        return Api.has(Api.array(room, "admins"), uid) || Api.has(Api.array(room, "super_admins"), uid) ? 2 : 5;
    }

    private static Reply mark(Req r, String list, boolean on, String msg) throws Fail {
        JsonObject room = managed(r);
        String uid = r.need("uid", "参数错误");
        remove(Api.array(room, list), uid);
        if (on) Api.array(room, list).add(num(uid));
        return new Reply(200, msg, EMPTY);
    }

    private static Reply seat(Req r, String holder, String msg) throws Fail {
        JsonObject room = managed(r);
        int seat = (int) num(r.p("micro_id")).longValue();
        if (seat < 0 || seat >= RoomApi.SEATS) throw new Fail(0, "麦位不存在");
        RoomApi.seats(room).set(seat, new com.google.gson.JsonPrimitive(holder));
        RoomApi.push(r.store, room);
        return new Reply(200, msg, EMPTY);
    }

    /** Takes away the charm uid (everyone's when null) got in the room: their room_charm_gifts there. */
    private static Reply clearCharm(Req r, String uid) throws Fail {
        JsonObject room = managed(r);
        JsonArray all = Api.array(r.store.seed, "room_charm_gifts");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject g = all.get(i).getAsJsonObject();
            if (s(g, "rid").equals(s(room, "rid")) && (uid == null || s(g, "uid").equals(uid))) all.remove(i);
        }
        RoomApi.push(r.store, room);
        return new Reply(200, "魅力值已清空", EMPTY);
    }

    /** A seat's charm in the room: what its user got there (room_charm_gifts), put into the seats view. */
    static void roomCharm(Store st, JsonObject room, JsonObject seatsView) {
        java.util.List<JsonElement> seats = new java.util.ArrayList<>();
        seatsView.getAsJsonArray("mc_list").forEach(seats::add);
        seats.add(seatsView.get("host_info"));
        JsonArray all = Api.array(st.seed, "room_charm_gifts");
        for (JsonElement e : seats) {
            JsonObject info = e.getAsJsonObject().getAsJsonObject("mc_user_info");
            if (!info.has("uid")) continue;
            long sum = 0;
            for (JsonElement x : all) {
                JsonObject g = x.getAsJsonObject();
                if (s(g, "rid").equals(s(room, "rid")) && s(g, "uid").equals(s(info, "uid"))) sum += num(s(g, "price")).longValue();
            }
            info.addProperty("charm_value", String.valueOf(sum));
        }
    }

    private static Reply appoint(Req r, String list, boolean on) throws Fail {
        JsonObject room = owned(r);
        String uid = r.need("uid", "参数错误");
        if (r.store.findUser(uid) == null || uid.equals(s(room, "room_owner_uid"))) throw new Fail(0, "用户不存在");
        remove(Api.array(room, list), uid);
        if (on) Api.array(room, list).add(num(uid));
        return new Reply(200, "操作成功", EMPTY);
    }

    private static void remove(JsonArray ids, String uid) {
        for (int i = ids.size() - 1; i >= 0; i--) if (ids.get(i).getAsString().equals(uid)) ids.remove(i);
    }

    private static JsonArray users(Req r, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement v : ids) {
            JsonObject u = r.store.findUser(v.getAsString());
            if (u == null) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"uid", "special_uid", "nick_name", "head_pic"}) o.addProperty(k, s(u, k));
            o.addProperty("sex", num(s(u, "sex")));
            out.add(o);
        }
        return out;
    }
}
