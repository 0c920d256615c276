// Stand-in for the backend's voice-room money endpoints: gifts (list, send, backpack, blind boxes); balances move, gift records are kept and the room's channel hears each gift.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import android.os.Looper;

import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stub.backend.Api.EMPTY;
import static stub.backend.Api.Fail;
import static stub.backend.Api.Handler;
import static stub.backend.Api.Reply;
import static stub.backend.Api.Req;
import static stub.backend.Api.num;
import static stub.backend.Store.s;

/**
 * Diamonds (a user's integral) pay for gifts; a gift adds its value to the receiver's charm_value
 * and the sender's contribution_value, and is written to the gift records (me.gift_logs) that the
 * gift-log screens read. A user's backpack is seed.json's pack_gifts ({uid, gid, num}); the blind
 * boxes (blind_boxes) each open one of their gifts at random, which is what the receiver gets.
 * After each send the room's channel gets the gift message (code 302) and the new seats (301), as
 * the server's signalling account.
 */
final class GiftApi {
    private GiftApi() {
    }

    private static final Random RANDOM = new Random();

    static void register(Map<String, Handler> t) {
        t.put("room/get_gift_list", r -> {
            JsonObject u = r.user();
            JsonObject o = new JsonObject();
            o.addProperty("integral", s(u, "integral").isEmpty() ? "0" : s(u, "integral"));
            o.add("gift_list", r.store.gifts);
            JsonArray pack = new JsonArray();
            long total = 0;
            for (JsonObject p : pack(r.store, s(u, "uid"))) {
                JsonObject g = gift(r.store, s(p, "gid")).deepCopy();
                g.addProperty("num", num(s(p, "num")));
                pack.add(g);
                total += num(s(g, "gift_price")).longValue() * num(s(p, "num")).longValue();
            }
            o.add("user_pack_gift_list", pack);
            o.addProperty("user_pack_gift_total_price", String.valueOf(total));
            JsonArray boxes = new JsonArray();
            for (JsonElement e : array(r.store, "blind_boxes")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.remove("gifts");
                boxes.add(b);
            }
            o.add("blind_box_list", boxes);
            o.add("nobility_box_list", new JsonArray());
            o.add("like_box_list", new JsonArray());
            return o;
        });
        t.put("gift/send_gift", r -> {
            JsonObject u = r.user(), room = room(r);
            JsonObject gift = gift(r.store, r.need("gid", "请选择礼物"));
            List<JsonObject> to = receivers(r.store, r.p("to_uid_list"));
            long n = num(r.p("num")).longValue();
            if (n <= 0) throw new Fail(0, "请选择礼物数量");
            boolean fromPack = "2".equals(r.p("pack"));
            long count = n * to.size();
            if (fromPack) {
                JsonObject p = packEntry(r.store, s(u, "uid"), s(gift, "gid"));
                if (p == null || num(s(p, "num")).longValue() < count) throw new Fail(0, "背包礼物数量不足");
                p.addProperty("num", num(s(p, "num")).longValue() - count);
            } else {
                BigDecimal cost = new BigDecimal(s(gift, "gift_price")).multiply(BigDecimal.valueOf(count));
                if (new BigDecimal(s(u, "integral").isEmpty() ? "0" : s(u, "integral")).compareTo(cost) < 0)
                    throw new Fail(0, "钻石不足，请先充值");
                WalletApi.change(u, "integral", cost.negate(), "赠送" + s(gift, "gift_name"));
            }
            JsonArray sent = new JsonArray();
            for (JsonObject x : to) {
                // a blind box gives the receiver one of its gifts
                JsonObject got = gift.has("gifts") ? pick(gift.getAsJsonArray("gifts")) : gift;
                sent.add(give(r.store, u, x, got, n, fromPack, gift.has("gifts") ? gift : null));
            }
            push(r.store, room, sent);
            return new Reply(200, "赠送成功", EMPTY);
        });
        t.put("gift/send_all_pack_gift", r -> {
            JsonObject u = r.user(), room = room(r);
            List<JsonObject> to = receivers(r.store, r.p("recived_uid"));
            if (to.size() != 1) throw new Fail(0, "一键送出礼物只能选择一个人！");
            JsonArray sent = new JsonArray();
            for (JsonObject p : pack(r.store, s(u, "uid"))) {
                long n = num(s(p, "num")).longValue();
                if (n <= 0) continue;
                p.addProperty("num", 0);
                sent.add(give(r.store, u, to.get(0), gift(r.store, s(p, "gid")), n, true, null));
            }
            if (sent.size() == 0) throw new Fail(0, "我的背包空空如也~");
            push(r.store, room, sent);
            return new Reply(200, "赠送成功", EMPTY);
        });
        t.put("gift/get_cate_blind_box_gift_by_gid", r -> {
            r.user();
            JsonObject box = gift(r.store, r.p("gid"));
            JsonArray o = new JsonArray();
            if (box.has("gifts")) for (JsonElement e : box.getAsJsonArray("gifts")) {
                JsonObject i = new JsonObject();
                i.addProperty("base_image", s(e.getAsJsonObject(), "base_image"));
                o.add(i);
            }
            return o;
        });
        t.put("gift/get_cate_blind_box_gift", r -> {
            r.user();
            JsonArray boxes = array(r.store, "blind_boxes");
            if (boxes.size() < 3) throw new Fail(0, "暂无盲盒");
            JsonObject o = new JsonObject();
            String[] keys = {"one_cate_blind_box", "two_cate_blind_box", "three_cate_blind_box"};
            for (int i = 0; i < 3; i++) {
                JsonObject b = boxes.get(i).getAsJsonObject();
                JsonObject c = new JsonObject();
                c.addProperty("base_image", s(b, "base_image"));
                c.addProperty("open_price", s(b, "gift_price"));
                JsonArray gifts = b.getAsJsonArray("gifts");
                c.add("gift_list", gifts);
                JsonObject max = gifts.get(gifts.size() - 1).getAsJsonObject();
                JsonObject m = new JsonObject();
                m.addProperty("gift_name", s(max, "gift_name"));
                m.addProperty("gift_price", s(max, "gift_price"));
                c.add("max_gift", m);
                o.add(keys[i], c);
            }
            return o;
        });
        t.put("gift/get_cate_blind_box_note", r -> {
            r.user();
            return r.store.seed.getAsJsonObject("blind_box_note");
        });
    }

    private static JsonObject room(Req r) throws Fail {
        JsonObject room = r.store.findRoom(r.p("rid"));
        if (room == null) throw new Fail(0, "房间不存在");
        return room;
    }

    static JsonArray array(Store st, String key) {
        if (!st.seed.has(key)) st.seed.add(key, new JsonArray());
        return st.seed.getAsJsonArray(key);
    }

    /** A gift of the room's gift list or a blind box, by gid. */
    private static JsonObject gift(Store st, String gid) throws Fail {
        for (JsonElement e : st.gifts) if (s(e.getAsJsonObject(), "gid").equals(gid)) return e.getAsJsonObject();
        for (JsonElement e : array(st, "blind_boxes")) if (s(e.getAsJsonObject(), "gid").equals(gid)) return e.getAsJsonObject();
        throw new Fail(0, "礼物不存在");
    }

    private static List<JsonObject> pack(Store st, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(st, "pack_gifts")) {
            JsonObject p = e.getAsJsonObject();
            if (s(p, "uid").equals(uid) && num(s(p, "num")).longValue() > 0) out.add(p);
        }
        return out;
    }

    private static JsonObject packEntry(Store st, String uid, String gid) {
        for (JsonObject p : pack(st, uid)) if (s(p, "gid").equals(gid)) return p;
        return null;
    }

    /** The users of a comma-separated uid list ("3,5" or "3,"). */
    private static List<JsonObject> receivers(Store st, String list) throws Fail {
        List<JsonObject> out = new ArrayList<>();
        for (String uid : list.split(",")) {
            if (uid.trim().isEmpty()) continue;
            JsonObject x = st.findUser(uid.trim());
            if (x == null) throw new Fail(0, "用户不存在");
            out.add(x);
        }
        if (out.isEmpty()) throw new Fail(0, "请选择要送的麦位或者用户！");
        return out;
    }

    private static JsonObject pick(JsonArray gifts) {
        return gifts.get(RANDOM.nextInt(gifts.size())).getAsJsonObject();
    }

    /** Moves charm and contribution, writes the gift record; the room message item (code 302). */
    private static JsonObject give(Store st, JsonObject from, JsonObject to, JsonObject gift, long n, boolean fromPack, JsonObject box) {
        long value = num(s(gift, "gift_price")).longValue() * n;
        to.addProperty("charm_value", num(s(to, "charm_value")).longValue() + value);
        from.addProperty("contribution_value", num(s(from, "contribution_value")).longValue() + value);
        JsonObject log = new JsonObject();
        log.addProperty("from_uid", num(s(from, "uid")));
        log.addProperty("to_uid", num(s(to, "uid")));
        for (String k : new String[]{"gid", "gift_name", "gift_price", "base_image"}) log.addProperty(k, s(gift, k));
        log.addProperty("gift_num", String.valueOf(n));
        log.addProperty("gift_from_type", fromPack ? "2" : "1");
        log.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        st.me.getAsJsonArray("gift_logs").add(log);
        JsonObject m = new JsonObject();
        for (String k : new String[]{"gift_name", "gift_price", "base_image", "play_image"}) m.addProperty(k, s(gift, k));
        m.addProperty("gift_type", s(gift, "type"));
        m.addProperty("num", String.valueOf(n));
        m.addProperty("is_blind_box", box == null ? 0 : 1);
        m.addProperty("blind_box_name", box == null ? "" : s(box, "gift_name"));
        m.add("send_user_info", user(from));
        m.add("recived_user_info", user(to));
        return m;
    }

    private static JsonObject user(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", s(u, "uid"));
        o.addProperty("nick_name", s(u, "nick_name"));
        return o;
    }

    /** The gift message (302) and the seats with their new charm (301) to the room's channel. */
    private static void push(Store st, JsonObject room, JsonArray sent) {
        JsonObject gifts = new JsonObject();
        gifts.addProperty("code", 302);
        gifts.add("data", sent);
        JsonObject seats = new JsonObject();
        seats.addProperty("code", 301);
        seats.add("data", RoomApi.seatsView(st, room));
        send(s(room, "rid"), gifts, seats);
    }

    /** Sends the messages to channel rid as the server's signalling account. */
    static void send(String rid, JsonObject... messages) {
        new android.os.Handler(Looper.getMainLooper()).post(() -> {
            RtmClient server = RtmClient.createInstance(null, "", null);
            server.login("", "system", null);
            RtmChannel channel = server.createChannel(rid, null);
            channel.join(null);
            for (JsonObject m : messages) channel.sendMessage(server.createMessage(m.toString()), null);
            channel.release();
            server.release();
        });
    }
}
