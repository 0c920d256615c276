// Stand-in for the backend's search and ranking endpoints (player/search, room/get_room_rank, room/get_user_rank).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.backend.Api.num;
import static stub.backend.Store.s;

/** Search over users and rooms, and the contribution/charm rankings of everyone or of one room. */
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
