// Stand-in for the backend's voice-room money endpoints: gifts (list, send, backpack, blind boxes), red packets and the room PK; balances move, gift records are kept and the room's channel hears each gift, packet and PK change.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stub.backend.Api.EMPTY;
import static stub.backend.Api.Fail;
import static stub.backend.RoomApi.room;
import static stub.backend.RoomApi.send;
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
 * A red packet takes its diamonds from the sender at once, split at random into its number of
 * shares (at least 1 each); each user opens one share once. A packet lives ten minutes; what is
 * left after that goes back to the sender (code 230 to the room) the next time the room's packets
 * are asked for. The channel hears a new packet (209) and the number of packets left (240).
 * A room PK (owner or admin starts it) sets the guest seats 1-4 (group a) against 5-8 (group b):
 * gifts to a seat add their diamond value (pk_type 1) or their number (2) to its group. Every
 * change goes to the room as code 220; the owner ends it early, or it ends when its time is over
 * (at the next request about it), and is kept in the room's PK records.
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
                sent.add(give(r.store, room, u, x, got, n, fromPack, gift.has("gifts") ? gift : null));
                pkGift(r.store, room, x, num(s(got, "gift_price")).longValue() * n, n);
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
                sent.add(give(r.store, room, u, to.get(0), gift(r.store, s(p, "gid")), n, true, null));
                pkGift(r.store, room, to.get(0), num(s(gift(r.store, s(p, "gid")), "gift_price")).longValue() * n, n);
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

        // ---- red packets (the app sends the room's rid as room_number)
        t.put("packet/packet_add", r -> {
            JsonObject u = r.user(), room = packetRoom(r);
            long money = num(r.p("money")).longValue(), sum = num(r.p("sum")).longValue();
            if (money <= 0) throw new Fail(0, "请输入红包钻石数");
            if (sum <= 0) throw new Fail(0, "请输入红包个数");
            if (money < sum) throw new Fail(0, "每个红包至少1钻石");
            if (num(s(u, "integral")).longValue() < money) throw new Fail(0, "钻石不足，请先充值");
            WalletApi.change(u, "integral", BigDecimal.valueOf(-money), "发红包");
            JsonArray shares = new JsonArray();
            long left = money - sum;
            for (long i = sum; i > 0; i--) {
                long extra = i == 1 ? left : (long) (RANDOM.nextDouble() * left);
                left -= extra;
                shares.add(1 + extra);
            }
            JsonObject p = new JsonObject();
            JsonArray all = array(r.store, "red_packets");
            p.addProperty("id", all.size() + 1);
            p.addProperty("rid", s(room, "rid"));
            p.addProperty("uid", s(u, "uid"));
            p.addProperty("money", String.valueOf(money));
            p.addProperty("remark", r.p("remark"));
            p.addProperty("end_time", System.currentTimeMillis() / 1000 + 600);
            p.add("shares", shares);
            p.add("opened_by", new JsonArray());
            all.add(p);
            JsonObject m = new JsonObject();
            m.addProperty("code", 209);
            m.add("data", packetView(r.store, p));
            send(s(room, "rid"), m);
            return new Reply(200, "红包发送成功", EMPTY);
        });
        t.put("packet/packet_list", r -> {
            r.user();
            JsonObject room = packetRoom(r);
            giveBack(r.store, room);
            JsonArray o = new JsonArray();
            for (JsonObject p : livePackets(r.store, s(room, "rid"))) o.add(packetView(r.store, p));
            return o;
        });
        t.put("packet/packet_edit", r -> {
            JsonObject u = r.user(), room = packetRoom(r);
            giveBack(r.store, room);
            JsonObject p = null;
            for (JsonElement e : array(r.store, "red_packets"))
                if (s(e.getAsJsonObject(), "id").equals(r.p("packet_id")) && s(e.getAsJsonObject(), "rid").equals(s(room, "rid"))) p = e.getAsJsonObject();
            if (p == null) throw new Fail(0, "红包不存在");
            if (p.has("given_back")) throw new Fail(0, "红包已过期");
            if (Api.has(p.getAsJsonArray("opened_by"), s(u, "uid"))) throw new Fail(0, "你已经抢过这个红包了");
            JsonArray shares = p.getAsJsonArray("shares");
            if (shares.size() == 0) throw new Fail(0, "红包已被抢完");
            long got = shares.remove(0).getAsLong();
            p.getAsJsonArray("opened_by").add(s(u, "uid"));
            WalletApi.change(u, "integral", BigDecimal.valueOf(got), "抢红包");
            packetCount(r.store, s(room, "rid"));
            JsonObject o = new JsonObject();
            o.addProperty("money", String.valueOf(got));
            return new Reply(200, "恭喜抢到" + got + "钻石", o);
        });

        // ---- the room PK
        t.put("room/launch_room_pk", r -> {
            JsonObject u = r.user(), room = room(r);
            if (!manager(room, s(u, "uid"))) throw new Fail(0, "只有房主或管理员可以发起PK");
            pkEndIfOver(r.store, room);
            if (room.has("pk")) throw new Fail(0, "当前已有PK进行中");
            String theme = r.need("pk_theme", "请输入PK主题");
            long time = num(r.p("pk_time")).longValue();
            if (time <= 0) throw new Fail(0, "请选择PK时长");
            JsonObject pk = new JsonObject();
            pk.addProperty("pkid", array(r.store, "pk_records").size() + 1);
            pk.addProperty("uid", s(u, "uid"));
            pk.addProperty("pk_type", "2".equals(r.p("pk_type")) ? 2 : 1);
            pk.addProperty("pk_theme", theme);
            pk.addProperty("pk_time", time);
            pk.addProperty("add_time", System.currentTimeMillis() / 1000);
            pk.addProperty("end", System.currentTimeMillis() / 1000 + time);
            pk.addProperty("a", 0);
            pk.addProperty("b", 0);
            pk.add("left", new JsonArray());
            pk.add("right", new JsonArray());
            room.add("pk", pk);
            pkPush(r.store, room, pk);
            return new Reply(200, "PK已发起", EMPTY);
        });
        t.put("room/get_room_pk_info", r -> {
            r.user();
            JsonObject room = room(r);
            pkEndIfOver(r.store, room);
            if (!room.has("pk")) throw new Fail(0, "当前没有PK");
            return pkView(room.getAsJsonObject("pk"));
        });
        t.put("room/close_room_pk_by_rid", r -> {
            JsonObject u = r.user(), room = room(r);
            if (!manager(room, s(u, "uid"))) throw new Fail(0, "只有房主或管理员可以结束PK");
            pkEndIfOver(r.store, room);
            if (!room.has("pk")) throw new Fail(0, "当前没有PK");
            pkEnd(r.store, room);
            return new Reply(200, "PK已结束", EMPTY);
        });
        t.put("room/get_room_pk_list", r -> {
            r.user();
            JsonObject room = room(r);
            pkEndIfOver(r.store, room);
            List<JsonObject> mine = new ArrayList<>();
            JsonArray all = array(r.store, "pk_records");
            for (int i = all.size() - 1; i >= 0; i--)
                if (s(all.get(i).getAsJsonObject(), "rid").equals(s(room, "rid"))) mine.add(all.get(i).getAsJsonObject());
            return Api.page(mine, r.page());
        });

        // the room's entry answer tells of a running PK and of red packets to open
        Handler enter = t.get("room/enter_room_info");
        t.put("room/enter_room_info", r -> {
            Object o = enter.handle(r);
            JsonObject room = r.store.findRoom(r.p("rid"));
            if (o instanceof JsonObject && room != null) {
                pkEndIfOver(r.store, room);
                giveBack(r.store, room);
                ((JsonObject) o).addProperty("is_pk", room.has("pk") ? 1 : 2);
                ((JsonObject) o).addProperty("packet_status", livePackets(r.store, s(room, "rid")).isEmpty() ? 2 : 1);
            }
            return o;
        });
    }

    private static JsonObject packetRoom(Req r) throws Fail {
        JsonObject room = r.store.findRoom(r.p("room_number"));
        if (room == null) throw new Fail(0, "房间不存在");
        return room;
    }

    private static List<JsonObject> livePackets(Store st, String rid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(st, "red_packets")) {
            JsonObject p = e.getAsJsonObject();
            if (s(p, "rid").equals(rid) && !p.has("given_back") && p.getAsJsonArray("shares").size() > 0) out.add(p);
        }
        return out;
    }

    private static JsonObject packetView(Store st, JsonObject p) {
        JsonObject from = st.findUser(s(p, "uid"));
        JsonObject o = new JsonObject();
        o.addProperty("id", num(s(p, "id")));
        o.addProperty("head_pic", s(from, "head_pic"));
        o.addProperty("nickname", s(from, "nick_name"));
        o.addProperty("money", s(p, "money"));
        o.addProperty("remark", s(p, "remark"));
        o.addProperty("end_time", num(s(p, "end_time")));
        return o;
    }

    /** Expired packets of the room give what is left back to their senders. */
    private static void giveBack(Store st, JsonObject room) {
        long now = System.currentTimeMillis() / 1000;
        boolean any = false;
        for (JsonObject p : livePackets(st, s(room, "rid"))) {
            if (num(s(p, "end_time")).longValue() > now) continue;
            long left = 0;
            for (JsonElement e : p.getAsJsonArray("shares")) left += e.getAsLong();
            p.addProperty("given_back", left);
            WalletApi.change(st.findUser(s(p, "uid")), "integral", BigDecimal.valueOf(left), "红包退回");
            JsonObject d = new JsonObject();
            d.addProperty("id", s(p, "id"));
            d.addProperty("remnant", String.valueOf(left));
            JsonObject m = new JsonObject();
            m.addProperty("code", 230);
            m.add("data", d);
            send(s(room, "rid"), m);
            any = true;
        }
        if (any) packetCount(st, s(room, "rid"));
    }

    private static void packetCount(Store st, String rid) {
        JsonObject d = new JsonObject();
        d.addProperty("count", livePackets(st, rid).size());
        JsonObject m = new JsonObject();
        m.addProperty("code", 240);
        m.add("data", d);
        send(rid, m);
    }

    private static boolean manager(JsonObject room, String uid) {
        return s(room, "room_owner_uid").equals(uid) || Api.has(Api.array(room, "admins"), uid)
                || Api.has(Api.array(room, "super_admins"), uid);
    }

    private static JsonObject pkView(JsonObject pk) {
        long a = num(s(pk, "a")).longValue(), b = num(s(pk, "b")).longValue();
        boolean over = pk.has("closed");
        JsonObject o = new JsonObject();
        o.addProperty("end_seconds", over ? 0 : Math.max(0, num(s(pk, "end")).longValue() - System.currentTimeMillis() / 1000));
        o.addProperty("group_a_value", String.valueOf(a));
        o.addProperty("group_b_value", String.valueOf(b));
        o.addProperty("is_close", over ? 2 : 1);
        o.addProperty("pk_theme", s(pk, "pk_theme"));
        o.addProperty("pk_type", num(s(pk, "pk_type")));
        o.addProperty("winner_group", a == b ? 0 : a > b ? 1 : 2);
        return o;
    }

    private static void pkPush(Store st, JsonObject room, JsonObject pk) {
        JsonObject m = new JsonObject();
        m.addProperty("code", 220);
        m.add("data", pkView(pk));
        send(s(room, "rid"), m);
    }

    private static void pkEndIfOver(Store st, JsonObject room) {
        if (room.has("pk") && num(s(room.getAsJsonObject("pk"), "end")).longValue() <= System.currentTimeMillis() / 1000) pkEnd(st, room);
    }

    /** Ends the room's PK: the end goes to the room and the PK to the records. */
    private static void pkEnd(Store st, JsonObject room) {
        JsonObject pk = room.remove("pk").getAsJsonObject();
        pk.addProperty("closed", 1);
        pkPush(st, room, pk);
        JsonObject rec = new JsonObject();
        rec.addProperty("rid", s(room, "rid"));
        for (String k : new String[]{"pkid", "add_time", "pk_theme", "pk_time", "pk_type"}) rec.add(k, pk.get(k));
        rec.addProperty("is_close", 2);
        rec.addProperty("uid", s(pk, "uid"));
        rec.addProperty("receive_uid", s(pk, "uid"));
        rec.addProperty("receive_uid_value", s(pk, "a"));
        rec.addProperty("uid_value", s(pk, "b"));
        rec.add("left_user_list", heads(st, pk.getAsJsonArray("left")));
        rec.add("right_user_list", heads(st, pk.getAsJsonArray("right")));
        array(st, "pk_records").add(rec);
    }

    private static JsonArray heads(Store st, JsonArray uids) {
        JsonArray o = new JsonArray();
        for (JsonElement e : uids) {
            JsonObject u = st.findUser(e.getAsString());
            JsonObject h = new JsonObject();
            h.addProperty("uid", num(s(u, "uid")));
            h.addProperty("head_pic", s(u, "head_pic"));
            o.add(h);
        }
        return o;
    }

    /** A gift to a seat of a room with a running PK counts for that seat's group. */
    private static void pkGift(Store st, JsonObject room, JsonObject to, long value, long n) {
        pkEndIfOver(st, room);
        if (!room.has("pk")) return;
        JsonObject pk = room.getAsJsonObject("pk");
        JsonArray seats = RoomApi.seats(room);
        for (int i = 0; i < RoomApi.SEATS; i++) {
            if (!seats.get(i).getAsString().equals(s(to, "uid"))) continue;
            String g = i < RoomApi.SEATS / 2 ? "a" : "b";
            pk.addProperty(g, num(s(pk, g)).longValue() + ("2".equals(s(pk, "pk_type")) ? n : value));
            JsonArray side = pk.getAsJsonArray(g.equals("a") ? "left" : "right");
            if (!Api.has(side, s(to, "uid"))) side.add(s(to, "uid"));
            pkPush(st, room, pk);
        }
    }

    static JsonArray array(Store st, String key) {
        return Api.array(st.seed, key);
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

    /** Moves charm (also the receiver's in this room) and contribution, writes the gift record; the room message item (code 302). */
    private static JsonObject give(Store st, JsonObject room, JsonObject from, JsonObject to, JsonObject gift, long n, boolean fromPack, JsonObject box) {
        long value = num(s(gift, "gift_price")).longValue() * n;
        to.addProperty("charm_value", num(s(to, "charm_value")).longValue() + value);
        JsonObject charm = new JsonObject();
        charm.addProperty("rid", num(s(room, "rid")));
        charm.addProperty("uid", num(s(to, "uid")));
        charm.addProperty("from_uid", num(s(from, "uid")));
        charm.addProperty("price", value);
        array(st, "room_charm_gifts").add(charm);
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
}
