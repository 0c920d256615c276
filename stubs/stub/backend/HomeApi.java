// Stand-in for the backend's search, ranking and community endpoints (player/search, room/get_*_rank, user_zone/*).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.backend.Api.num;
import static stub.backend.Store.s;

/** Search over users and rooms, the contribution/charm rankings of everyone or of one room, and the community posts. */
final class HomeApi {
    private HomeApi() {
    }

    /** The period keys of rank_values for the app's time codes 1..5. */
    private static final String[] PERIODS = {"day", "week", "total", "yesterday", "last_week"};

    static void register(Map<String, Api.Handler> t) {
        t.put("player/search", r -> {
            JsonObject me = r.user();
            String words = r.need("keywords", "请填写搜索内容！");
            JsonArray users = new JsonArray();
            for (JsonObject u : r.store.users) {
                if (u == me) continue;
                if (!s(u, "nick_name").contains(words) && !s(u, "uid").equals(words) && !s(u, "special_uid").equals(words)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("uid", s(u, "uid"));
                o.addProperty("nick_name", s(u, "nick_name"));
                o.addProperty("head_pic", s(u, "head_pic"));
                o.addProperty("sex", s(u, "sex"));
                o.addProperty("special_uid", s(u, "special_uid"));
                o.addProperty("is_follow", r.store.isFollowing(s(me, "uid"), s(u, "uid")) ? 1 : 0);
                users.add(o);
            }
            JsonArray rooms = new JsonArray();
            for (JsonObject room : r.store.rooms) {
                if (s(room, "room_name").contains(words) || s(room, "room_number").equals(words)) {
                    rooms.add(Api.roomListView(r.store, room));
                }
            }
            JsonObject o = new JsonObject();
            o.add("user", users);
            o.add("room", rooms);
            return o;
        });
        Api.Handler rank = r -> {
            JsonObject me = r.user();
            String type = "1".equals(r.p("type")) ? "1" : "2";
            int time = (int) num(r.p("time")).longValue();
            String period = time >= 1 && time <= PERIODS.length ? PERIODS[time - 1] : "day";
            List<JsonObject> who = new ArrayList<>(r.store.users);
            if (!r.p("rid").isEmpty()) {
                JsonObject room = r.store.findRoom(r.p("rid"));
                if (room == null) throw new Api.Fail(0, "房间不存在");
                JsonArray v = Api.visitors(room);
                who.removeIf(u -> !Api.has(v, s(u, "uid")) && !s(u, "uid").equals(s(room, "room_owner_uid")));
            }
            List<long[]> ranked = new ArrayList<>();   // {index in who, value}
            for (int i = 0; i < who.size(); i++) {
                long v = value(r.store, who.get(i), type, period);
                if (v > 0) ranked.add(new long[]{i, v});
            }
            ranked.sort((a, b) -> Long.compare(b[1], a[1]));
            JsonArray list = new JsonArray();
            JsonObject mine = new JsonObject();
            mine.addProperty("is_rank", "2");
            mine.addProperty("my_rank", "");
            mine.addProperty("rank_value", String.valueOf(value(r.store, me, type, period)));
            for (int i = 0; i < ranked.size(); i++) {
                JsonObject u = who.get((int) ranked.get(i)[0]);
                JsonObject o = person(r.store, u);
                o.addProperty("rank_value", String.valueOf(ranked.get(i)[1]));
                list.add(o);
                if (u == me) {
                    mine.addProperty("is_rank", "1");
                    mine.addProperty("my_rank", String.valueOf(i + 1));
                }
            }
            for (Map.Entry<String, com.google.gson.JsonElement> e : person(r.store, me).entrySet()) mine.add(e.getKey(), e.getValue());
            JsonObject o = new JsonObject();
            o.addProperty("hot_value_day", 0);
            o.add("list", list);
            o.add("user_info", mine);
            return o;
        };
        t.put("room/get_room_rank", rank);
        t.put("room/get_user_rank", rank);

        t.put("user_zone/get_zone_list", r -> {
            JsonObject me = r.user();
            String uid = s(me, "uid");
            List<JsonObject> all = new ArrayList<>();
            for (int i = r.store.zones.size() - 1; i >= 0; i--) {
                JsonObject z = r.store.zones.get(i);
                if ("2".equals(r.p("is_recommend")) && !"2".equals(s(z, "is_recommend"))) continue;
                if ("1".equals(r.p("is_follow")) && !r.store.isFollowing(uid, s(z, "uid"))) continue;
                JsonObject author = r.store.findUser(s(z, "uid"));
                if (author == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("zid", s(z, "zid"));
                o.addProperty("uid", num(s(z, "uid")));
                o.addProperty("nick_name", s(author, "nick_name"));
                o.addProperty("head_pic", s(author, "head_pic"));
                o.addProperty("sex", num(s(author, "sex")));
                o.addProperty("rid", s(z, "rid"));
                o.addProperty("content", s(z, "content"));
                o.addProperty("add_time", SocialApi.seconds(s(z, "add_time")));
                o.add("images", z.has("images") ? z.get("images") : new JsonArray());
                o.addProperty("praise_num", praises(z).size());
                o.addProperty("comment_num", SocialApi.comments(z).size());
                o.addProperty("is_follow", r.store.isFollowing(uid, s(z, "uid")) ? 1 : 0);
                o.addProperty("is_praise", Api.has(praises(z), uid) ? 1 : 2);
                all.add(o);
            }
            int size = (int) Math.max(1, num(r.p("page_limit")).longValue());
            int from = (r.page() - 1) * size;
            return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        });
        t.put("user_zone/praise_zone", r -> {
            String uid = s(r.user(), "uid");
            JsonObject z = zone(r.store, r.need("zid", "参数错误"));
            JsonArray p = praises(z);
            for (int i = p.size() - 1; i >= 0; i--) if (p.get(i).getAsString().equals(uid)) p.remove(i);
            if ("1".equals(r.p("type"))) p.add(num(uid));
            return Api.EMPTY;
        });
        t.put("user_zone/delete_zone", r -> {
            JsonObject me = r.user();
            JsonObject z = zone(r.store, r.need("zid", "参数错误"));
            if (!s(z, "uid").equals(s(me, "uid"))) throw new Api.Fail(0, "只能删除自己的动态");
            r.store.zones.remove(z);
            return new Api.Reply(200, "删除成功", Api.EMPTY);
        });
        t.put("user_zone/publish_zone", r -> {
            JsonObject me = r.user();
            if (r.p("content").isEmpty() && r.p("images").isEmpty()) throw new Api.Fail(0, "请输入内容");
            JsonObject z = new JsonObject();
            z.addProperty("zid", String.valueOf(r.store.zones.stream().mapToLong(x -> num(s(x, "zid")).longValue()).max().orElse(0) + 1));
            z.addProperty("uid", num(s(me, "uid")));
            z.addProperty("content", r.p("content"));
            JsonArray images = new JsonArray();
            for (String img : r.p("images").split(",")) if (!img.isEmpty()) images.add(img);
            z.add("images", images);
            z.addProperty("add_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            JsonObject room = r.store.roomOf(s(me, "uid"));
            z.addProperty("rid", room == null ? "0" : s(room, "rid"));
            r.store.zones.add(z);
            return new Api.Reply(200, "发布成功", Api.EMPTY);
        });
    }

    private static JsonObject zone(Store st, String zid) throws Api.Fail {
        for (JsonObject z : st.zones) if (s(z, "zid").equals(zid)) return z;
        throw new Api.Fail(0, "动态不存在");
    }

    private static JsonArray praises(JsonObject z) {
        if (!z.has("praise_uids")) z.add("praise_uids", new JsonArray());
        return z.getAsJsonArray("praise_uids");
    }

    /** The user's value in the period: the seeded value plus, for current periods, what gifts added since. */
    private static long value(Store st, JsonObject u, String type, String period) {
        long v = 0;
        for (JsonObject e : st.rankValues) {
            if (s(e, "uid").equals(s(u, "uid")) && s(e, "type").equals(type)) v += num(s(e, period)).longValue();
        }
        if (!period.equals("yesterday") && !period.equals("last_week")) {
            v += num(s(u, type.equals("1") ? "contribution_value" : "charm_value")).longValue();
        }
        return v;
    }

    private static JsonObject person(Store st, JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", s(u, "uid"));
        o.addProperty("nick_name", s(u, "nick_name"));
        o.addProperty("head_pic", s(u, "head_pic"));
        o.addProperty("contribution_image", st.baseUrl + "files/contribution_lv1.png");
        o.addProperty("charm_image", st.baseUrl + "files/charm_lv1.png");
        return o;
    }
}
