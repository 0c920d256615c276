// Stand-in for the backend's guild (家族) endpoints: guilds, members, managers, join applications, guild rooms and turnover, kept in Store.guilds.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.Api.EMPTY;
import static stub.backend.Api.Fail;
import static stub.backend.Api.Handler;
import static stub.backend.Api.Reply;
import static stub.backend.Api.Req;
import static stub.backend.Api.array;
import static stub.backend.Store.s;

/**
 * A guild is one JsonObject of Store.guilds, in seed.json's shape: guild_id, guild_name, cover,
 * desc, uid (the chairman), members [{id, uid, is_admin}], applications [{id, uid, status: 1
 * waiting, 2 agreed, 3 refused}], rooms [{gr_id, rid, members [uid], applications [{apply_id, uid,
 * status}], today_enter}] and money_log [{uid, rid, amount, time (epoch seconds) or days_ago}].
 * A user is in at most one guild; the chairman and the managers (is_admin 1) run it; a guild
 * room's owner (the room's room_owner_uid) also audits its room. Every answer is computed from
 * these lists.
 */
final class GuildApi {
    private GuildApi() {
    }

    static void register(Map<String, Handler> t) {
        t.put("guild/get_guild_list", r -> {
            String kw = r.p("keywords");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : r.store.guilds) {
                if (kw.isEmpty() || s(g, "guild_name").contains(kw) || s(g, "guild_id").equals(kw)) found.add(g);
            }
            found.sort((a, b) -> Long.compare(total(b, null, null, null), total(a, null, null, null)));
            JsonArray out = new JsonArray();
            for (JsonObject g : page(found, r.page(), 10)) out.add(guildRow(r.store, g, s(g, "guild_id")));
            return out;
        });
        t.put("guild/get_my_apply_guild_list", r -> {
            String uid = s(r.user(), "uid");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : r.store.guilds) {
                for (JsonObject a : list(g, "applications")) {
                    if (s(a, "uid").equals(uid)) rows.add(guildRow(r.store, g, s(a, "id")));
                }
            }
            return page(rows, r.page(), limit(r, 10));
        });
        t.put("guild/get_guild_info", r -> {
            JsonObject g = guild(r.store, r.p("guild_id"));
            JsonObject chairman = r.store.findUser(s(g, "uid"));
            JsonObject info = new JsonObject();
            info.addProperty("guild_id", s(g, "guild_id"));
            info.addProperty("uid", s(g, "uid"));
            info.addProperty("nick_name", s(chairman, "nick_name"));
            info.addProperty("guild_name", s(g, "guild_name"));
            info.addProperty("cover", s(g, "cover"));
            info.addProperty("desc", s(g, "desc"));
            info.addProperty("num", String.valueOf(list(g, "members").size()));
            info.addProperty("total_amount", String.valueOf(total(g, null, null, null)));
            JsonObject o = new JsonObject();
            o.add("guild_info", info);
            return o;
        });
        t.put("guild/get_user_guild_info", r -> {
            String uid = s(r.user(), "uid");
            JsonObject g = find(r.store, r.p("guild_id"));
            JsonObject m = g == null ? null : member(g, uid);
            boolean ownsRoom = false;
            if (g != null) for (JsonObject gr : list(g, "rooms")) ownsRoom |= uid.equals(roomOwner(r.store, gr));
            JsonObject o = new JsonObject();
            o.addProperty("is_deacon", g != null && s(g, "uid").equals(uid) ? 1 : 0);
            o.addProperty("is_guild_admin", m != null && s(m, "is_admin").equals("1") ? 1 : 0);
            o.addProperty("is_room_owner", ownsRoom ? 1 : 0);
            o.addProperty("guild_id", guildIdOf(r.store, uid));
            return o;
        });
        t.put("guild/user_is_deacon", r -> {
            String uid = s(r.user(), "uid");
            JsonObject g = guild(r.store, r.p("guild_id"));
            JsonObject o = new JsonObject();
            o.addProperty("is_deacon", s(g, "uid").equals(uid) ? 1 : 0);
            o.addProperty("guild_id", s(g, "guild_id"));
            return o;
        });
        t.put("guild/join_guild", r -> {
            String uid = s(r.user(), "uid");
            JsonObject g = guild(r.store, r.p("guild_id"));
            if (!guildIdOf(r.store, uid).equals("0")) throw new Fail(0, "您已加入家族");
            for (JsonObject a : list(g, "applications")) {
                if (s(a, "uid").equals(uid) && s(a, "status").equals("1")) throw new Fail(0, "已申请，请等待审核");
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", nextId(r.store));
            a.addProperty("uid", Long.parseLong(uid));
            a.addProperty("status", 1);
            array(g, "applications").add(a);
            return new Reply(200, "申请已提交，请等待审核", EMPTY);
        });
        t.put("guild/quit_guild", r -> {
            String uid = s(r.user(), "uid");
            JsonObject g = guild(r.store, r.p("guild_id"));
            if (member(g, uid) == null) throw new Fail(0, "您不是该家族成员");
            if (s(g, "uid").equals(uid)) throw new Fail(0, "族长不能退出家族");
            leave(g, uid);
            return new Reply(200, "已退出家族", EMPTY);
        });
        t.put("guild/update_guild", r -> {
            JsonObject g = managed(r, r.p("guild_id"));
            g.addProperty("desc", r.need("desc", "请输入简介"));
            return new Reply(200, "修改成功", EMPTY);
        });
        t.put("guild/get_apply_guild_list", r -> {
            String gid = r.p("guild_id");
            JsonObject g = managed(r, gid);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : list(g, "applications")) {
                if (s(a, "status").equals("3")) continue;
                JsonObject u = r.store.findUser(s(a, "uid"));
                JsonObject o = person(u);
                o.addProperty("id", s(a, "id"));
                o.addProperty("status", Api.num(s(a, "status")));
                o.addProperty("total_gift_total_price", "0");
                rows.add(o);
            }
            return page(rows, r.page(), 10);
        });
        t.put("guild/operate_guild", r -> {
            JsonObject g = null, a = null;
            for (JsonObject x : r.store.guilds) {
                for (JsonObject y : list(x, "applications")) if (s(y, "id").equals(r.p("apply_id"))) { g = x; a = y; }
            }
            if (a == null) throw new Fail(0, "申请不存在");
            managed(r, s(g, "guild_id"));
            if (!s(a, "status").equals("1")) throw new Fail(0, "该申请已处理");
            String type = r.p("type");
            if (type.equals("2")) {
                if (!guildIdOf(r.store, s(a, "uid")).equals("0")) throw new Fail(0, "该用户已加入其他家族");
                JsonObject m = new JsonObject();
                m.addProperty("id", nextId(r.store));
                m.addProperty("uid", Long.parseLong(s(a, "uid")));
                m.addProperty("is_admin", 0);
                array(g, "members").add(m);
            } else if (!type.equals("3")) {
                throw new Fail(0, "参数错误");
            }
            a.addProperty("status", Integer.parseInt(type));
            return new Reply(200, type.equals("2") ? "已同意" : "已拒绝", EMPTY);
        });
        t.put("guild/get_guild_admin_list", r -> {
            JsonObject g = guild(r.store, r.p("guild_id"));
            JsonArray out = new JsonArray();
            for (JsonObject m : list(g, "members")) if (s(m, "is_admin").equals("1")) out.add(memberRow(r.store, g, m));
            return out;
        });
        t.put("guild/get_guild_user_list", r -> {
            JsonObject g = guild(r.store, r.p("guild_id"));
            String kw = r.p("keywords");
            List<JsonObject> rows = new ArrayList<>();
            // The chairman comes first (the managers screen leaves the first row out).
            for (JsonObject m : list(g, "members")) if (s(m, "uid").equals(s(g, "uid"))) rows.add(memberRow(r.store, g, m));
            for (JsonObject m : list(g, "members")) if (!s(m, "uid").equals(s(g, "uid"))) rows.add(memberRow(r.store, g, m));
            if (!kw.isEmpty()) rows.removeIf(o -> !s(o, "nick_name").contains(kw) && !s(o, "uid").equals(kw));
            return page(rows, r.page(), limit(r, 20));
        });
        t.put("guild/set_guild_admin", r -> {
            String me = s(r.user(), "uid");
            for (JsonObject g : r.store.guilds) {
                for (JsonObject m : list(g, "members")) {
                    if (!s(m, "id").equals(r.p("id"))) continue;
                    if (!s(g, "uid").equals(me)) throw new Fail(0, "只有族长可以设置管理员");
                    if (s(m, "uid").equals(me)) throw new Fail(0, "不能设置族长");
                    boolean on = r.p("status").equals("1");
                    m.addProperty("is_admin", on ? 1 : 0);
                    return new Reply(200, on ? "已设为管理员" : "已取消管理员", EMPTY);
                }
            }
            throw new Fail(0, "成员不存在");
        });
        t.put("guild/kick_out_guild", r -> {
            JsonObject g = managed(r, r.p("guild_id"));
            String uid = r.p("user_id");
            if (member(g, uid) == null) throw new Fail(0, "该用户不是家族成员");
            if (s(g, "uid").equals(uid)) throw new Fail(0, "不能踢出族长");
            leave(g, uid);
            return new Reply(200, "已踢出家族", EMPTY);
        });
        t.put("guild/get_guild_money_log_list", r -> {
            JsonObject g = guild(r.store, r.p("guild_id"));
            LocalDateTime[] range = range(r.p("time"), r.p("start_time"), r.p("end_time"));
            boolean rooms = r.p("type").equals("1");
            Map<String, Long> sums = new LinkedHashMap<>();
            long all = 0;
            for (JsonObject e : list(g, "money_log")) {
                if (!within(e, range)) continue;
                String key = rooms ? s(e, "rid") : s(e, "uid");
                if (rooms ? room(g, key) == null : member(g, key) == null) continue;
                long amount = Api.num(s(e, "amount")).longValue();
                sums.merge(key, amount, Long::sum);
                all += amount;
            }
            List<Map.Entry<String, Long>> sorted = new ArrayList<>(sums.entrySet());
            sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Long> e : page(sorted, r.page(), limit(r, 10))) {
                JsonObject o;
                if (rooms) {
                    JsonObject room = r.store.findRoom(e.getKey());
                    o = new JsonObject();
                    o.addProperty("rid", e.getKey());
                    o.addProperty("room_name", s(room, "room_name"));
                    o.addProperty("room_cover", s(room, "room_cover"));
                } else {
                    JsonObject u = r.store.findUser(e.getKey());
                    o = person(u);
                    o.addProperty("sex", Api.num(s(u, "sex")));
                }
                o.addProperty("total_gift_total_price", String.valueOf(e.getValue()));
                list.add(o);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total_amount", String.valueOf(all));
            out.add("list", list);
            return out;
        });

        // ---- guild rooms
        t.put("guild_room/get_guild_room_list", r -> {
            String uid = s(r.user(), "uid");
            JsonObject g = guild(r.store, r.p("guild_id"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject gr : list(g, "rooms")) {
                JsonObject room = r.store.findRoom(s(gr, "rid"));
                JsonObject o = new JsonObject();
                o.addProperty("id", s(gr, "gr_id"));
                o.addProperty("rid", s(gr, "rid"));
                o.addProperty("room_name", s(room, "room_name"));
                o.addProperty("room_cover", s(room, "room_cover"));
                o.addProperty("user_num", String.valueOf(array(gr, "members").size()));
                o.addProperty("total_amount", String.valueOf(roomTotal(g, s(gr, "rid"), null)));
                // 1 may apply, 2 is in the room, 3 has applied.
                o.addProperty("apply_status", inRoom(gr, uid) ? 2 : waiting(gr, uid) != null ? 3 : 1);
                rows.add(o);
            }
            return page(rows, r.page(), limit(r, 10));
        });
        t.put("guild_room/apply_guild_room", r -> {
            String uid = s(r.user(), "uid");
            JsonObject[] gg = guildRoom(r.store, r.p("gr_id"));
            if (member(gg[0], uid) == null) throw new Fail(0, "请先加入该家族");
            if (inRoom(gg[1], uid)) throw new Fail(0, "您已在该房间");
            if (waiting(gg[1], uid) != null) throw new Fail(0, "已申请，请等待审核");
            JsonObject a = new JsonObject();
            a.addProperty("apply_id", nextId(r.store));
            a.addProperty("uid", Long.parseLong(uid));
            a.addProperty("status", 1);
            array(gg[1], "applications").add(a);
            return new Reply(200, "申请成功", EMPTY);
        });
        t.put("guild_room/get_guild_room_info", r -> {
            JsonObject[] gg = guildRoom(r.store, r.p("gr_id"));
            JsonObject room = r.store.findRoom(s(gg[1], "rid"));
            JsonObject o = new JsonObject();
            o.addProperty("rid", s(gg[1], "rid"));
            o.addProperty("room_name", s(room, "room_name"));
            o.addProperty("room_cover", s(room, "room_cover"));
            // The screen shows this as the room's member count.
            o.addProperty("room_number", String.valueOf(array(gg[1], "members").size()));
            o.addProperty("today_enter_room_num", s(gg[1], "today_enter").isEmpty() ? "0" : s(gg[1], "today_enter"));
            o.addProperty("today_total_amount", String.valueOf(roomTotal(gg[0], s(gg[1], "rid"), range("1", "", ""))));
            return o;
        });
        t.put("guild_room/get_guild_room_user_list", r -> {
            JsonObject[] gg = guildRoom(r.store, r.p("gr_id"));
            String owner = roomOwner(r.store, gg[1]);
            List<JsonObject> rows = new ArrayList<>();
            if (r.p("type").equals("2")) {
                for (JsonObject a : list(gg[1], "applications")) {
                    JsonObject o = person(r.store.findUser(s(a, "uid")));
                    o.addProperty("apply_id", s(a, "apply_id"));
                    o.addProperty("status", Api.num(s(a, "status")));
                    rows.add(o);
                }
            } else {
                for (JsonElement e : array(gg[1], "members")) {
                    String uid = e.getAsString();
                    JsonObject o = person(r.store.findUser(uid));
                    JsonObject m = member(gg[0], uid);
                    o.addProperty("is_admin", s(gg[0], "uid").equals(uid) || (m != null && s(m, "is_admin").equals("1")) ? 1 : 0);
                    o.addProperty("is_room_owner", uid.equals(owner) ? 1 : 0);
                    rows.add(o);
                }
            }
            return page(rows, r.page(), limit(r, 20));
        });
        t.put("guild_room/out_guild_room", r -> {
            JsonObject[] gg = guildRoom(r.store, r.p("gr_id"));
            auditor(r, gg);
            String uid = r.p("uid");
            if (!inRoom(gg[1], uid)) throw new Fail(0, "该用户不在房间");
            if (uid.equals(roomOwner(r.store, gg[1]))) throw new Fail(0, "不能移出房主");
            array(gg[1], "members").remove(indexOf(array(gg[1], "members"), uid));
            return new Reply(200, "已移出", EMPTY);
        });
        t.put("guild_room/audit_guild_room_apply", r -> {
            for (JsonObject g : r.store.guilds) {
                for (JsonObject gr : list(g, "rooms")) {
                    for (JsonObject a : list(gr, "applications")) {
                        if (!s(a, "apply_id").equals(r.p("apply_id"))) continue;
                        auditor(r, new JsonObject[]{g, gr});
                        if (!s(a, "status").equals("1")) throw new Fail(0, "该申请已处理");
                        String status = r.p("status");
                        if (!status.equals("2") && !status.equals("3")) throw new Fail(0, "参数错误");
                        if (status.equals("2")) {
                            if (member(g, s(a, "uid")) == null) throw new Fail(0, "该用户已不在家族");
                            array(gr, "members").add(Long.parseLong(s(a, "uid")));
                        }
                        a.addProperty("status", Integer.parseInt(status));
                        return new Reply(200, status.equals("2") ? "已同意" : "已拒绝", EMPTY);
                    }
                }
            }
            throw new Fail(0, "申请不存在");
        });
    }

    /**
     * The id of the guild the user is a member of (user_info's guild_id): from the guilds, else
     * the user's own guild_id field when set, else "0".
     */
    static String guildIdOf(Store st, String uid) {
        for (JsonObject g : st.guilds) if (member(g, uid) != null) return s(g, "guild_id");
        String own = s(st.findUser(uid), "guild_id");
        return own.isEmpty() ? "0" : own;
    }

    // ---- helpers

    static JsonObject find(Store st, String gid) {
        for (JsonObject g : st.guilds) if (s(g, "guild_id").equals(gid)) return g;
        return null;
    }

    static JsonObject guild(Store st, String gid) throws Fail {
        JsonObject g = find(st, gid);
        if (g == null) throw new Fail(0, "家族不存在");
        return g;
    }

    /** The guild, when the requesting user is its chairman or one of its managers. */
    static JsonObject managed(Req r, String gid) throws Fail {
        String uid = s(r.user(), "uid");
        JsonObject g = guild(r.store, gid);
        JsonObject m = member(g, uid);
        if (!s(g, "uid").equals(uid) && (m == null || !s(m, "is_admin").equals("1"))) throw new Fail(0, "没有权限");
        return g;
    }

    /** The chairman, the managers and the room's owner may remove members and audit applications. */
    static void auditor(Req r, JsonObject[] gg) throws Fail {
        String uid = s(r.user(), "uid");
        if (uid.equals(roomOwner(r.store, gg[1]))) return;
        managed(r, s(gg[0], "guild_id"));
    }

    /** {guild, guild room} for a gr_id. */
    static JsonObject[] guildRoom(Store st, String grId) throws Fail {
        for (JsonObject g : st.guilds) {
            for (JsonObject gr : list(g, "rooms")) if (s(gr, "gr_id").equals(grId)) return new JsonObject[]{g, gr};
        }
        throw new Fail(0, "房间不存在");
    }

    /** The objects of o's array at key, as a copy to read. */
    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(o, key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** o's array at key itself (made when missing), to change. */

    static JsonObject member(JsonObject g, String uid) {
        for (JsonObject m : list(g, "members")) if (s(m, "uid").equals(uid)) return m;
        return null;
    }

    static JsonObject room(JsonObject g, String rid) {
        for (JsonObject gr : list(g, "rooms")) if (s(gr, "rid").equals(rid)) return gr;
        return null;
    }

    static String roomOwner(Store st, JsonObject gr) {
        return s(st.findRoom(s(gr, "rid")), "room_owner_uid");
    }

    static boolean inRoom(JsonObject gr, String uid) {
        return indexOf(array(gr, "members"), uid) >= 0;
    }

    static JsonObject waiting(JsonObject gr, String uid) {
        for (JsonObject a : list(gr, "applications")) if (s(a, "uid").equals(uid) && s(a, "status").equals("1")) return a;
        return null;
    }

    static int indexOf(JsonArray a, String uid) {
        for (int i = 0; i < a.size(); i++) if (a.get(i).getAsString().equals(uid)) return i;
        return -1;
    }

    /** Takes the user out of the guild and out of its rooms. */
    static void leave(JsonObject g, String uid) {
        JsonArray members = array(g, "members");
        for (int i = members.size() - 1; i >= 0; i--) {
            if (s(members.get(i).getAsJsonObject(), "uid").equals(uid)) members.remove(i);
        }
        for (JsonObject gr : list(g, "rooms")) {
            if (inRoom(gr, uid)) array(gr, "members").remove(indexOf(array(gr, "members"), uid));
        }
    }

    /** One more than every member, application and room application id in the store. */
    static long nextId(Store st) {
        long max = 0;
        for (JsonObject g : st.guilds) {
            for (JsonObject m : list(g, "members")) max = Math.max(max, Api.num(s(m, "id")).longValue());
            for (JsonObject a : list(g, "applications")) max = Math.max(max, Api.num(s(a, "id")).longValue());
            for (JsonObject gr : list(g, "rooms")) {
                for (JsonObject a : list(gr, "applications")) max = Math.max(max, Api.num(s(a, "apply_id")).longValue());
            }
        }
        return max + 1;
    }

    static int limit(Req r, int fallback) {
        long n = Api.num(r.p("page_limit")).longValue();
        return n > 0 ? (int) n : fallback;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static JsonObject person(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", s(u, "uid"));
        o.addProperty("nick_name", s(u, "nick_name"));
        o.addProperty("head_pic", s(u, "head_pic"));
        return o;
    }

    /** A guild list row; id is the guild's own, or an application's in the user's applications. */
    static JsonObject guildRow(Store st, JsonObject g, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("guild_id", s(g, "guild_id"));
        o.addProperty("guild_name", s(g, "guild_name"));
        o.addProperty("cover", s(g, "cover"));
        o.addProperty("desc", s(g, "desc"));
        o.addProperty("num", String.valueOf(list(g, "members").size()));
        o.addProperty("total_amount", String.valueOf(total(g, null, null, null)));
        return o;
    }

    static JsonObject memberRow(Store st, JsonObject g, JsonObject m) {
        JsonObject o = person(st.findUser(s(m, "uid")));
        o.addProperty("id", s(m, "id"));
        o.addProperty("room_owner_uid", s(m, "uid"));
        o.addProperty("is_deacon", s(g, "uid").equals(s(m, "uid")) ? 1 : 0);
        o.addProperty("is_admin", Api.num(s(m, "is_admin")));
        return o;
    }

    /** The guild's turnover in the range (all of it for null), of one user or one room when given. */
    static long total(JsonObject g, LocalDateTime[] range, String uid, String rid) {
        long sum = 0;
        for (JsonObject e : list(g, "money_log")) {
            if (!within(e, range) || (uid != null && !s(e, "uid").equals(uid)) || (rid != null && !s(e, "rid").equals(rid))) continue;
            sum += Api.num(s(e, "amount")).longValue();
        }
        return sum;
    }

    static long roomTotal(JsonObject g, String rid, LocalDateTime[] range) {
        return total(g, range, null, rid);
    }

    static LocalDateTime when(JsonObject e) {
        LocalDateTime now = LocalDateTime.now();
        if (e.has("time")) {
            return LocalDateTime.ofInstant(java.time.Instant.ofEpochSecond(Api.num(s(e, "time")).longValue()), ZoneId.systemDefault());
        }
        return now.minusDays(Api.num(s(e, "days_ago")).longValue());
    }

    static boolean within(JsonObject e, LocalDateTime[] range) {
        if (range == null) return true;
        LocalDateTime t = when(e);
        return !t.isBefore(range[0]) && t.isBefore(range[1]);
    }

    /**
     * [from, to) for the period chips (time 1 today, 2 this week, 3 last week, 4 this month,
     * 5 last month); start_time and end_time (yyyy-MM-dd, either may be empty) take precedence.
     */
    static LocalDateTime[] range(String time, String start, String end) {
        if (!start.isEmpty() || !end.isEmpty()) {
            LocalDateTime from = start.isEmpty() ? LocalDateTime.MIN : LocalDate.parse(start).atStartOfDay();
            LocalDateTime to = end.isEmpty() ? LocalDateTime.MAX : LocalDate.parse(end).plusDays(1).atStartOfDay();
            return new LocalDateTime[]{from, to};
        }
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        LocalDate first = today.withDayOfMonth(1);
        switch (time) {
            case "2": return new LocalDateTime[]{monday.atStartOfDay(), today.plusDays(1).atStartOfDay()};
            case "3": return new LocalDateTime[]{monday.minusWeeks(1).atStartOfDay(), monday.atStartOfDay()};
            case "4": return new LocalDateTime[]{first.atStartOfDay(), today.plusDays(1).atStartOfDay()};
            case "5": return new LocalDateTime[]{first.minusMonths(1).atStartOfDay(), first.atStartOfDay()};
            default: return new LocalDateTime[]{today.atStartOfDay(), today.plusDays(1).atStartOfDay()};
        }
    }
}
