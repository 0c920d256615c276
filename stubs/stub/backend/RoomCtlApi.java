// Stand-in for the backend's room-control endpoints: another user's card in a room (room/get_room_user_info) and the
// givers behind a seat's charm (room/get_room_send_gift_list).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static stub.backend.Api.Fail;
import static stub.backend.Api.Handler;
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
            o.addProperty("is_super_admin", Api.has(RoomApi.list(room, "super_admins"), uid) ? 1 : 2);
            o.addProperty("user_type", uid.equals(s(room, "room_owner_uid")) ? 1 : 5);
            o.addProperty("user_micro_status", Api.has(RoomApi.list(room, "micro_locked"), uid) ? 2 : 1);
            o.addProperty("user_world_status", Api.has(RoomApi.list(room, "world_locked"), uid) ? 2 : 1);
            return o;
        });
        // who gave uid gifts in room rid, the largest giver first (seed key "room_charm_gifts": {rid, uid, from_uid, price})
        t.put("room/get_room_send_gift_list", r -> {
            r.user();
            Map<String, Long> sums = new java.util.LinkedHashMap<>();
            JsonArray all = r.store.seed.has("room_charm_gifts") ? r.store.seed.getAsJsonArray("room_charm_gifts") : new JsonArray();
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
    }
}
