// Stand-in for the backend's room games: the treasure boxes (box/*, decorate/open_box_buy_decorate) and the monster (planet) game (monster/*), with its round events pushed to RTM.
package stub.backend;

import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static stub.backend.Api.EMPTY;
import static stub.backend.Api.Fail;
import static stub.backend.Api.Handler;
import static stub.backend.Api.Reply;
import static stub.backend.Api.Req;
import static stub.backend.Api.num;
import static stub.backend.Api.array;
import static stub.backend.Store.s;

/**
 * seed.json's "boxes": the prize gifts, each box type's pool of gids, the decoration that buys box
 * coupons and the monster game. Box types 1-4 cost diamonds (integral) at the config's price per
 * type; types 21/22 and the monster's planes cost coupons (the user's open_box_money), and a user
 * short of coupons is answered 206 with the decorations to buy (one diamond per coupon), or buys
 * them at once if an earlier purchase agreed to buy automatically. Each opening draws from the
 * pool at random and is written to the user's box_log (records, rank, today's counts). A monster
 * round lasts round_seconds on the main looper's clock; its winning planet is fixed when it starts,
 * and at its end each player's planes on that planet win the planet's prize times its multiple
 * (332 to the player's room), then a new round starts (331 to all rooms).
 */
final class BoxApi {
    private BoxApi() {
    }

    static final String ALL = "123456789";
    static final String[] PLANETS = {"火星", "木星", "地球", "金星", "月球", "水星", "海王星", "天王星"};
    static final Map<String, String> PRICES = Map.of("1", "silver_price", "2", "gold_price", "3", "drill_price",
            "4", "dial_price", "21", "five_box_price", "22", "dial_price");
    static final Random RANDOM = new Random();

    static void register(Map<String, Handler> t) {
        t.put("gift/is_open_box", r -> {
            r.user();
            return boxes(r.store).get("open");
        });
        t.put("box/get_box_list", r -> pool(r, r.p("tid")));
        t.put("box/get_box_lists", r -> {
            JsonObject o = new JsonObject();
            o.add("one", pool(r, "3"));
            o.add("two", pool(r, "4"));
            return o;
        });
        Handler note = r -> {
            r.user();
            String type = r.p("box_type");
            if (!PRICES.containsKey(type)) throw new Fail(0, "宝箱不存在");
            return "每次开启消耗" + price(r.store, type) + (coupons(type) ? "点券" : "钻石") + "，随机获得奖池中的一件礼物，连开次数越多几率越高。";
        };
        t.put("box/get_box_note", note);
        t.put("box/get_new_box_note", note);
        t.put("box/open_box", r -> {
            JsonObject u = r.user();
            String type = r.p("tid");
            JsonArray pool = pool(r, type);
            long n = num(r.p("open_num")).longValue();
            if (n <= 0) throw new Fail(0, "请选择开启次数");
            long cost = price(r.store, type) * n;
            if (coupons(type)) {
                Reply buy = payCoupons(r.store, u, cost, "开启宝箱");
                if (buy != null) return buy;
            } else {
                if (num(s(u, "integral")).longValue() < cost) throw new Fail(0, "钻石不足，请先充值");
                WalletApi.change(u, "integral", BigDecimal.valueOf(-cost), "开启宝箱");
            }
            Map<String, JsonObject> won = new LinkedHashMap<>();
            for (int i = 0; i < n; i++) {
                JsonObject g = pool.get(RANDOM.nextInt(pool.size())).getAsJsonObject();
                won.computeIfAbsent(s(g, "gid"), k -> copy(g, "0")).addProperty("num", num(s(won.get(s(g, "gid")), "num")).longValue() + 1);
            }
            JsonArray list = new JsonArray();
            long value = 0;
            for (JsonObject g : won.values()) {
                list.add(g);
                value += num(s(g, "gift_price")).longValue() * num(s(g, "num")).longValue();
                log(r.store, u, type, g, n);
            }
            spent(u, type, cost, value);
            JsonObject o = wallet(u);
            o.addProperty("user_money", num(s(u, "integral")));
            o.addProperty("user_win_gift_total_value", value);
            o.add("win_gift_list", list);
            return o;
        });
        t.put("decorate/open_box_buy_decorate", r -> {
            JsonObject u = r.user();
            long n = num(r.p("buy_decorate_num")).longValue();
            if (n <= 0) throw new Fail(0, "请选择购买数量");
            if (!buy(r.store, u, n)) throw new Fail(0, "钻石不足，请先充值");
            u.addProperty("box_auto_buy", "1".equals(r.p("agree_open_auto_buy")));
            return new Reply(200, "购买成功", EMPTY);
        });
        t.put("box/get_user_box_gift_list", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : array(r.user(), "box_log")) if (s(e.getAsJsonObject(), "box_type").equals(r.p("box_type"))) mine.add(0, e.getAsJsonObject());
            return Api.page(mine, r.page());
        });
        t.put("box/get_box_user_sqb_rank", r -> {
            r.user();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject u : r.store.users)
                for (JsonElement e : array(u, "box_log")) if (s(e.getAsJsonObject(), "box_type").equals(r.p("box_type"))) all.add(e.getAsJsonObject());
            all.sort((a, b) -> Long.compare(worth(b), worth(a)));
            return Api.page(all, r.page());
        });
        t.put("box/get_user_box_count", r -> {
            JsonObject day = sub(sub(r.user(), "box_spent"), today() + "/" + r.p("type"));
            long out = num(s(day, "out")).longValue(), in = num(s(day, "in")).longValue();
            JsonObject o = new JsonObject();
            o.addProperty("out_amount", String.valueOf(out));
            o.addProperty("in_amount", String.valueOf(in));
            o.addProperty("rate", out == 0 ? "0%" : (in * 100 / out) + "%");
            return o;
        });

        // ---- the monster game
        t.put("monster/get_monster_info", r -> {
            JsonObject u = r.user(), round = round(r.store);
            JsonObject o = roundView(r.store, round, u);
            o.addProperty("integral", s(u, "integral"));
            return o;
        });
        t.put("monster/choice_gold_list", r -> {
            r.user();
            JsonArray list = new JsonArray();
            for (JsonElement m : monster(r.store).getAsJsonArray("choice")) {
                JsonObject c = new JsonObject();
                c.add("multiple", m);
                list.add(c);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        t.put("monster/open_beat_monster", r -> {
            JsonObject u = r.user(), round = round(r.store);
            long planet = num(r.p("type")).longValue(), n = num(r.p("money")).longValue();
            if (planet < 1 || planet > PLANETS.length) throw new Fail(0, "请选择星球");
            if (n <= 0) throw new Fail(0, "请选择派遣数量");
            Reply buy = payCoupons(r.store, u, n * num(s(monster(r.store), "plane_price")).longValue(), "派遣飞机");
            if (buy != null) return buy;
            JsonObject bets = sub(sub(round, "bets"), s(u, "uid"));
            bets.addProperty(String.valueOf(planet), num(s(bets, String.valueOf(planet))).longValue() + n);
            sub(round, "rooms").addProperty(s(u, "uid"), r.p("rid"));
            JsonObject pub = new JsonObject();
            pub.addProperty("id", s(round, "id"));
            pub.addProperty("uid", num(s(u, "uid")));
            pub.addProperty("nick_name", s(u, "nick_name"));
            pub.addProperty("base64_nick_name", s(u, "nick_name"));
            pub.addProperty("head_pic", s(u, "head_pic"));
            pub.addProperty("type_name", PLANETS[(int) planet - 1]);
            pub.addProperty("price", String.valueOf(n));
            pub.addProperty("integral", s(u, "integral"));
            array(round, "public").add(pub);
            push(ALL, 334, pub);
            JsonObject o = wallet(u);
            o.add("multiple_list", roundView(r.store, round, u).get("multiple_list"));
            return o;
        });
        t.put("monster/get_monster_log", r -> {
            r.user();
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : array(monster(r.store), "log")) all.add(0, e.getAsJsonObject());
            return Api.page(all, r.page());
        });
        t.put("monster/get_user_monster_log", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : array(monster(r.store), "log")) if (s(e.getAsJsonObject(), "uid").equals(s(r.user(), "uid"))) mine.add(0, e.getAsJsonObject());
            return mine;
        });
        t.put("monster/get_monster_box_list", r -> {
            r.user();
            JsonArray a = new JsonArray();
            for (int i = 0; i < PLANETS.length; i++) a.add(prize(r.store, i + 1));
            return a;
        });
        t.put("monster/get_monster_note", r -> {
            r.user();
            JsonObject m = monster(r.store);
            return "每架飞机消耗" + s(m, "plane_price") + "能量石。每轮" + s(m, "round_seconds") + "秒，结束时随机一颗星球中奖，派遣到该星球的每架飞机获得该星球奖品乘以倍数。";
        });
    }

    static JsonObject boxes(Store st) {
        return st.seed.getAsJsonObject("boxes");
    }

    static JsonObject monster(Store st) {
        return boxes(st).getAsJsonObject("monster");
    }

    static boolean coupons(String type) {
        return type.startsWith("2") && type.length() == 2;
    }

    static long price(Store st, String type) {
        return num(s(st.config, PRICES.get(type))).longValue();
    }

    static JsonArray pool(Req r, String type) throws Fail {
        r.user();
        JsonArray gids = boxes(r.store).getAsJsonObject("pools").getAsJsonArray(type);
        if (gids == null) throw new Fail(0, "宝箱不存在");
        JsonArray a = new JsonArray();
        for (JsonElement gid : gids) a.add(gift(r.store, gid.getAsString()));
        return a;
    }

    static JsonObject gift(Store st, String gid) {
        for (JsonElement e : boxes(st).getAsJsonArray("gifts")) if (s(e.getAsJsonObject(), "gid").equals(gid)) return e.getAsJsonObject();
        throw new IllegalStateException("no box gift " + gid);
    }

    /** The prize of planet p (1-8) with its multiple. */
    static JsonObject prize(Store st, int p) {
        JsonObject m = monster(st);
        JsonObject g = copy(gift(st, m.getAsJsonArray("prizes").get(p - 1).getAsString()), "1");
        g.addProperty("multiple", m.getAsJsonArray("multiples").get(p - 1).getAsLong());
        g.addProperty("type_name", PLANETS[p - 1]);
        return g;
    }

    static JsonObject copy(JsonObject g, String n) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"gid", "gift_name", "gift_price", "base_image", "play_image"}) c.addProperty(k, s(g, k));
        c.addProperty("num", n);
        return c;
    }

    /** Takes cost coupons; null when paid, else the 206 answer offering the decorations to buy. */
    static Reply payCoupons(Store st, JsonObject u, long cost, String remarks) {
        long have = num(s(u, "open_box_money")).longValue();
        JsonObject d = boxes(st).getAsJsonObject("decorate");
        long price = num(s(d, "price")).longValue(), units = (cost - have + price - 1) / price;
        if (have < cost && !(u.has("box_auto_buy") && u.get("box_auto_buy").getAsBoolean() && buy(st, u, units))) {
            JsonObject o = d.deepCopy();
            o.addProperty("buy_decorate_num", units);
            o.addProperty("need_open_box_money", cost);
            o.addProperty("open_box_money", have);
            return new Reply(206, "点券不足", o);
        }
        WalletApi.change(u, "open_box_money", BigDecimal.valueOf(-cost), remarks);
        return null;
    }

    /** Buys units decorations with diamonds, each giving its price in coupons; false when short. */
    static boolean buy(Store st, JsonObject u, long units) {
        long cost = units * num(s(boxes(st).getAsJsonObject("decorate"), "price")).longValue();
        if (num(s(u, "integral")).longValue() < cost) return false;
        WalletApi.change(u, "integral", BigDecimal.valueOf(-cost), "购买装扮");
        WalletApi.change(u, "open_box_money", BigDecimal.valueOf(cost), "购买装扮赠送");
        return true;
    }

    static JsonObject wallet(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("integral", s(u, "integral"));
        o.addProperty("open_box_money", num(s(u, "open_box_money")));
        long pack = 0;
        for (JsonElement e : array(u, "box_log")) pack += worth(e.getAsJsonObject());
        o.addProperty("user_pack_gift_total_price", String.valueOf(pack));
        return o;
    }

    static void log(Store st, JsonObject u, String type, JsonObject g, long opened) {
        JsonObject l = g.deepCopy();
        l.addProperty("box_type", type);
        l.addProperty("uid", s(u, "uid"));
        l.addProperty("nick_name", s(u, "nick_name"));
        l.addProperty("head_pic", s(u, "head_pic"));
        l.addProperty("total_open_num", String.valueOf(opened));
        l.addProperty("box_type_name", PRICES.containsKey(type) ? "宝箱" + type : "星球");
        l.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        array(u, "box_log").add(l);
    }

    static long worth(JsonObject l) {
        return num(s(l, "gift_price")).longValue() * num(s(l, "num")).longValue();
    }

    /** Today's spending and winnings of the user on a box type. */
    static void spent(JsonObject u, String type, long out, long in) {
        JsonObject day = sub(sub(u, "box_spent"), today() + "/" + type);
        day.addProperty("out", num(s(day, "out")).longValue() + out);
        day.addProperty("in", num(s(day, "in")).longValue() + in);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    static JsonObject sub(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    /** The current round, settling an ended one and starting the next. */
    static JsonObject round(Store st) {
        JsonObject m = monster(st);
        JsonObject round = m.has("round") ? m.getAsJsonObject("round") : null;
        if (round != null && SystemClock.uptimeMillis() >= round.get("end").getAsLong()) {
            settle(st, round);
            round = null;
        }
        if (round == null) {
            round = new JsonObject();
            round.addProperty("id", num(s(m, "rounds")).longValue() + 1);
            m.addProperty("rounds", round.get("id").getAsLong());
            long ms = num(s(m, "round_seconds")).longValue() * 1000;
            round.addProperty("end", SystemClock.uptimeMillis() + ms);
            round.addProperty("winner", 1 + RANDOM.nextInt(PLANETS.length));
            m.add("round", round);
            JsonObject started = round;
            new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> {
                synchronized (st) {
                    if (m.get("round") == started) round(st);
                }
            }, ms);
        }
        return round;
    }

    /** Ends a round: each player's result to their room (332), then a new round to all (331). */
    static void settle(Store st, JsonObject round) {
        JsonObject m = monster(st);
        m.remove("round");
        int winner = round.get("winner").getAsInt();
        JsonObject prize = prize(st, winner);
        for (Map.Entry<String, JsonElement> bet : sub(round, "bets").entrySet()) {
            JsonObject u = st.findUser(bet.getKey());
            long planes = num(s(bet.getValue().getAsJsonObject(), String.valueOf(winner))).longValue(), total = 0;
            for (Map.Entry<String, JsonElement> b : bet.getValue().getAsJsonObject().entrySet()) total += b.getValue().getAsLong();
            JsonObject res = copy(prize, String.valueOf(planes * prize.get("multiple").getAsLong()));
            res.addProperty("gid", num(s(prize, "gid")));
            res.addProperty("gift_price", num(s(prize, "gift_price")));
            res.addProperty("is_win", planes > 0 ? 1 : 2);
            res.addProperty("win_type_name", PLANETS[winner - 1]);
            JsonObject l = copy(prize, s(res, "num"));
            l.addProperty("id", array(m, "log").size() + 1);
            l.addProperty("mid", s(round, "id"));
            l.addProperty("uid", s(u, "uid"));
            l.addProperty("nick_name", s(u, "nick_name"));
            l.addProperty("base64_nick_name", s(u, "nick_name"));
            l.addProperty("head_pic", s(u, "head_pic"));
            l.addProperty("win_type", String.valueOf(winner));
            l.addProperty("type_name", PLANETS[winner - 1]);
            l.addProperty("total_open_num", String.valueOf(total));
            l.addProperty("total_price", String.valueOf(worth(l)));
            l.addProperty("is_join", "1");
            l.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            array(m, "log").add(l);
            if (planes > 0) log(st, u, "5", l, total);
            push(s(sub(round, "rooms"), bet.getKey()), 332, res);
        }
        JsonObject next = round(st);
        push(ALL, 331, roundView(st, next, null));
    }

    /** A round as MonsterInfoBean: its dispatches, the user's planes per planet and the seconds left. */
    static JsonObject roundView(Store st, JsonObject round, JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("integral", "");
        o.addProperty("is_finsh", 0);
        o.add("list", array(round, "public"));
        JsonArray multiples = new JsonArray();
        JsonObject mine = u == null ? new JsonObject() : sub(sub(round, "bets"), s(u, "uid"));
        for (int p = 1; p <= PLANETS.length; p++) {
            JsonObject x = new JsonObject();
            x.addProperty("id", p);
            x.addProperty("type", p);
            x.addProperty("multiple", monster(st).getAsJsonArray("multiples").get(p - 1).getAsInt());
            x.addProperty("price_num", String.valueOf(num(s(mine, String.valueOf(p)))));
            multiples.add(x);
        }
        o.add("multiple_list", multiples);
        o.addProperty("surplus_time", Math.max(0, (round.get("end").getAsLong() - SystemClock.uptimeMillis()) / 1000));
        o.addProperty("win_number", round.get("id").getAsLong());
        return o;
    }

    /** Sends {code, data} to an RTM channel (a room id, or ALL for every room) as the server. */
    static void push(String channelId, int code, JsonObject data) {
        JsonObject msg = new JsonObject();
        msg.addProperty("code", code);
        msg.add("data", data);
        RoomApi.send(channelId, msg);
    }
}
