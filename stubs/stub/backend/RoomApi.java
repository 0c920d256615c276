// Stand-in for the backend's voice-room endpoints: seats, room users, chat status, emoji, room info, gifts; seat changes are pushed to the room's RTM channel.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import android.os.Looper;

import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.backend.Api.Fail;
import static stub.backend.Api.Handler;
import static stub.backend.Api.Reply;
import static stub.backend.Api.Req;
import static stub.backend.Api.EMPTY;
import static stub.backend.Api.num;
import static stub.backend.Api.visitors;
import static stub.backend.Api.array;
import static stub.backend.Store.s;

final class RoomApi {
    private RoomApi() {
    }

    /** Guest seats of a room (the host seat is apart). */
    static final int SEATS = 8;

    static void register(Map<String, Handler> t) {
        t.put("room/get_room_micro_info", r -> {
            r.user();
            return seatsView(r.store, room(r));
        });
        t.put("room/user_up_micro", r -> {
            JsonObject u = r.user(), room = room(r);
            int seat = (int) num(r.p("micro_id")).longValue();
            JsonArray seats = seats(room);
            if (seat < 0 || seat >= SEATS) throw new Fail(0, "麦位不存在");
            String holder = seats.get(seat).getAsString();
            if (holder.equals("locked")) throw new Fail(0, "该麦位已锁定");
            if (!holder.isEmpty() && !holder.equals(s(u, "uid"))) throw new Fail(0, "该麦位已有人");
            leaveSeats(room, s(u, "uid"));
            seats.set(seat, new com.google.gson.JsonPrimitive(s(u, "uid")));
            push(r.store, room);
            return new Reply(200, "上麦成功", EMPTY);
        });
        t.put("room/user_down_micro", r -> {
            JsonObject u = r.user(), room = room(r);
            if (!leaveSeats(room, s(u, "uid"))) throw new Fail(0, "你不在麦上");
            push(r.store, room);
            return new Reply(200, "下麦成功", EMPTY);
        });
        t.put("room/host_up_micro", r -> {
            JsonObject u = r.user(), room = room(r);
            if (!s(room, "host_seat").isEmpty() && !s(room, "host_seat").equals(s(u, "uid"))) throw new Fail(0, "主持麦已有人");
            leaveSeats(room, s(u, "uid"));
            room.addProperty("host_seat", s(u, "uid"));
            push(r.store, room);
            return new Reply(200, "上麦成功", EMPTY);
        });
        t.put("room/host_down_micro", r -> {
            JsonObject u = r.user(), room = room(r);
            if (!leaveSeats(room, s(u, "uid"))) throw new Fail(0, "你不在麦上");
            push(r.store, room);
            return new Reply(200, "下麦成功", EMPTY);
        });
        t.put("room/get_room_user_list", r -> {
            r.user();
            JsonObject room = room(r);
            JsonArray on = new JsonArray(), off = new JsonArray();
            List<String> seated = new ArrayList<>();
            if (!s(room, "host_seat").isEmpty()) seated.add(s(room, "host_seat"));
            for (int i = 0; i < SEATS; i++) seated.add(seats(room).get(i).getAsString());
            String wanted = r.p("uid"); // a search by user id: that user alone
            for (int i = 0; i < seated.size(); i++) {
                JsonObject u = r.store.findUser(seated.get(i));
                if (u != null && (wanted.isEmpty() || wanted.equals(s(u, "uid")))) on.add(userSub(u, String.valueOf(i)));
            }
            JsonArray v = visitors(room);
            for (int i = 0; i < v.size(); i++) {
                JsonObject u = r.store.findUser(v.get(i).getAsString());
                if (u != null && !seated.contains(s(u, "uid")) && (wanted.isEmpty() || wanted.equals(s(u, "uid")))) off.add(userSub(u, ""));
            }
            JsonObject o = new JsonObject();
            o.add("micro_user_list", on);
            o.add("unmicro_user_list", off);
            return o;
        });
        t.put("room/get_room_user_vip", r -> {
            r.user();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"charm_level_image", "contribution_level_image", "nobilitys_img", "novility_name",
                    "qp_play_image", "tw_play_image", "zq_play_image"}) o.addProperty(k, "");
            return o;
        });
        t.putIfAbsent("gift/is_open_box", r -> {
            r.user();
            JsonObject o = new JsonObject();
            o.addProperty("is_open_box", 2);
            return o;
        });
        t.putIfAbsent("room/get_room_rank", r -> {
            r.user();
            JsonObject o = new JsonObject();
            o.add("list", new JsonArray());
            return o;
        });
        t.put("room/get_user_world_status", r -> {
            JsonObject u = r.user(), room = room(r);
            JsonObject o = new JsonObject();
            o.addProperty("lock_status", Api.has(array(room, "world_locked"), s(u, "uid")) ? 2 : 1);
            return o;
        });
        t.put("room/get_room_emoji_list", r -> {
            r.user();
            return Api.page(r.store.emojis, r.page());
        });
        t.put("room/get_room_emoji_info", r -> {
            r.user();
            for (JsonObject e : r.store.emojis) {
                if (!s(e, "eid").equals(r.p("eid"))) continue;
                JsonObject o = e.deepCopy();
                // a dice-like emoji (with results) lands on one of its faces
                if (e.has("results")) {
                    JsonArray faces = e.getAsJsonArray("results");
                    o.remove("results");
                    o.addProperty("image", faces.get((int) (Math.random() * faces.size())).getAsString());
                    o.addProperty("result", "1");
                }
                return o;
            }
            throw new Fail(0, "表情不存在");
        });
        t.put("room/room_info", r -> {
            JsonObject u = r.user(), room = room(r);
            JsonObject owner = r.store.findUser(s(room, "room_owner_uid"));
            JsonObject o = Api.roomListView(r.store, room);
            o.addProperty("room_intro", s(room, "room_intro"));
            o.addProperty("nickname", owner == null ? "" : s(owner, "nick_name"));
            o.addProperty("head_pic", owner == null ? "" : s(owner, "head_pic"));
            o.addProperty("is_collect", Api.has(Api.collected(u), s(room, "rid")) ? 1 : 0); // RoomDetailsDialog reads 1 as collected
            int fans = 0;
            for (JsonObject x : r.store.users) if (Api.has(Api.collected(x), s(room, "rid"))) fans++;
            o.addProperty("collect_count", fans);
            o.addProperty("visitor_count", visitors(room).size());
            o.add("room_admin_list", new JsonArray());
            o.add("receive_gift_list", new JsonArray());
            return o;
        });
        t.put("room/get_gift_list", r -> {
            r.user();
            JsonObject o = new JsonObject();
            o.addProperty("integral", s(r.user(), "integral"));
            o.add("gift_list", r.store.gifts);
            for (String k : new String[]{"user_pack_gift_list", "blind_box_list", "nobility_box_list", "like_box_list"})
                o.add(k, new JsonArray());
            return o;
        });
    }

    static JsonObject room(Req r) throws Fail {
        JsonObject room = r.store.findRoom(r.p("rid"));
        if (room == null) throw new Fail(0, "房间不存在");
        return room;
    }

    /** The guest seats: a uid, "" when free, "locked" when closed. */
    static JsonArray seats(JsonObject room) {
        JsonArray seats = array(room, "seats");
        while (seats.size() < SEATS) seats.add("");
        return seats;
    }

    /** Takes uid off every seat of the room; true when it held one. */
    static boolean leaveSeats(JsonObject room, String uid) {
        boolean held = false;
        if (s(room, "host_seat").equals(uid)) {
            room.addProperty("host_seat", "");
            held = true;
        }
        JsonArray seats = seats(room);
        for (int i = 0; i < SEATS; i++) {
            if (seats.get(i).getAsString().equals(uid)) {
                seats.set(i, new com.google.gson.JsonPrimitive(""));
                held = true;
            }
        }
        return held;
    }

    static JsonObject seatsView(Store st, JsonObject room) {
        JsonObject o = new JsonObject();
        o.add("host_info", seat(st, "0", s(room, "host_seat")));
        JsonArray list = new JsonArray();
        JsonArray seats = seats(room);
        for (int i = 0; i < SEATS; i++) list.add(seat(st, String.valueOf(i), seats.get(i).getAsString()));
        o.add("mc_list", list);
        RoomCtlApi.roomCharm(st, room, o);
        return o;
    }

    /** mc_status 1 locked, 2 free, 3 taken; is_forbid_micro 1 means the mic is allowed. */
    private static JsonObject seat(Store st, String id, String holder) {
        JsonObject o = new JsonObject();
        o.addProperty("micro_id", id);
        JsonObject u = holder.isEmpty() || holder.equals("locked") ? null : st.findUser(holder);
        o.addProperty("mc_status", holder.equals("locked") ? 1 : u == null ? 2 : 3);
        JsonObject info = new JsonObject();
        if (u != null) {
            info.addProperty("uid", s(u, "uid"));
            info.addProperty("nick_name", s(u, "nick_name"));
            info.addProperty("head_pic", s(u, "head_pic"));
            info.addProperty("sex", num(s(u, "sex")));
            info.addProperty("charm_value", String.valueOf(num(s(u, "charm_value"))));
            info.addProperty("is_forbid_micro", 1);
        }
        o.add("mc_user_info", info);
        return o;
    }

    private static JsonObject userSub(JsonObject u, String microId) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", s(u, "uid"));
        o.addProperty("special_uid", s(u, "special_uid"));
        o.addProperty("nick_name", s(u, "nick_name"));
        o.addProperty("head_pic", s(u, "head_pic"));
        o.addProperty("sex", num(s(u, "sex")));
        o.addProperty("micro_id", microId);
        return o;
    }

    /** Tells the room's channel the new seats (code 301), as the server's signalling account. */
    static void push(Store st, JsonObject room) {
        JsonObject msg = new JsonObject();
        msg.addProperty("code", 301);
        msg.add("data", seatsView(st, room));
        send(s(room, "rid"), msg);
    }

    /** Sends the messages to an RTM channel (a room id, or every room's) as the server's signalling account. */
    static void send(String channelId, JsonObject... messages) {
        new android.os.Handler(Looper.getMainLooper()).post(() -> {
            RtmClient server = RtmClient.createInstance(null, "", null);
            server.login("", "system", null);
            RtmChannel channel = server.createChannel(channelId, null);
            channel.join(null);
            for (JsonObject m : messages) channel.sendMessage(server.createMessage(m.toString()), null);
            channel.release();
            server.release();
        });
    }
}
