// Stand-in for the backend's "me" endpoints: levels and privileges, nobility, gift records, real-name verification, and the decoration shop and wardrobe.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.backend.Api.EMPTY;
import static stub.backend.Api.Fail;
import static stub.backend.Api.Handler;
import static stub.backend.Api.Reply;
import static stub.backend.Api.num;
import static stub.backend.Api.array;
import static stub.backend.Store.s;

/**
 * The home page and album paths are SocialApi's. Seed data sits under seed.json's "me" key
 * (Store.me): the shop's decorations (did, type, title,
 * base_image, price per day), the buyable durations, the level privileges and the gift records
 * (from_uid, to_uid, gift, count, price, source 1 音浪 / 2 背包, time). A user's own decorations
 * are kept on the user as "decorations" (udid, did, days, is_using 1/0).
 * Levels follow contribution_value and charm_value: one level per 1000. A real name is checked
 * for an ID number's form and that no other user holds it; ID photos put it under review
 * (is_real 3), a passed face verification makes it verified (is_real 1).
 */
final class MeApi {
    private MeApi() {
    }

    static final int LEVEL_STEP = 1000;

    static void register(Map<String, Handler> t) {
        // ---- levels, privileges, nobility
        t.put("user/get_user_level_info", r -> {
            JsonObject u = r.user();
            JsonObject o = new JsonObject();
            o.add("contribution_level_info", level(r.store, u, "contribution_value", "contribution"));
            o.add("charm_level_info", level(r.store, u, "charm_value", "charm"));
            return o;
        });
        t.put("user/get_decorate_list", r -> {
            r.user();
            return r.store.me.getAsJsonArray("level_privileges");
        });
        t.put("user/get_user_nobility", r -> {
            JsonObject me = r.user();
            JsonObject u = r.p("uid").isEmpty() ? me : r.store.findUser(r.p("uid"));
            if (u == null) throw new Fail(0, "用户不存在");
            JsonObject o = new JsonObject();
            o.addProperty("nick_name", s(u, "nick_name"));
            o.addProperty("head_pic", s(u, "head_pic"));
            o.addProperty("nobility_name", "");
            o.addProperty("nobility_img", "");
            nobility(u, o);
            o.add("privilege_info", r.store.me.getAsJsonArray("nobility_privileges"));
            return o;
        });

        // ---- gift records: per other user (sums), then one user's gifts
        t.put("user/get_receive_gift_user_list", r -> giftUsers(r, false));
        t.put("user/get_send_gift_user_list", r -> giftUsers(r, true));
        // The path also serves a user's gift wall (SocialApi): it lists the gifts from that user
        // to the requester when there are any, else that user's wall.
        Handler wall = t.get("user/get_receive_gift_list");
        t.put("user/get_receive_gift_list", r -> {
            Object mine = gifts(r, false, r.p("gift_from_type"));
            return wall != null && !hasGiftsFrom(r) ? wall.handle(r) : mine;
        });
        t.put("user/get_send_gift_list", r -> gifts(r, true, r.p("type")));

        // ---- real name
        t.put("player/check_card_id_unique", r -> {
            JsonObject u = r.user();
            card(r, u);
            return new Reply(200, "身份信息可用，请进行人脸识别", EMPTY);
        });
        t.put("player/real_name_authentication", r -> {
            JsonObject u = r.user();
            String card = card(r, u);
            u.addProperty("real_name", r.p("real_name"));
            u.addProperty("card_id", card);
            if ("2".equals(r.p("type"))) {
                r.need("identity1", "请上传身份证人像面");
                r.need("identity2", "请上传身份证国徽面");
                u.addProperty("identity1", r.p("identity1"));
                u.addProperty("identity2", r.p("identity2"));
                u.addProperty("is_real", "3");
                return new Reply(200, "提交成功，请等待审核", EMPTY);
            }
            // type 1 follows a face verification; it counts only once that verification passed.
            if (!u.has("face_passed")) throw new Fail(0, "请先完成人脸识别");
            u.addProperty("is_real", "1");
            return new Reply(200, "认证成功", EMPTY);
        });
        t.put("risk_safe/success_real_name", r -> {
            JsonObject u = r.user();
            if (!u.has("face_passed")) throw new Fail(0, "人脸识别未通过");
            return new Reply(200, "认证成功", EMPTY);
        });
        t.put("player/face_identify", r -> {
            r.user();
            throw new Fail(0, "人脸识别未通过");
        });

        // ---- decorations: shop and wardrobe
        t.put("decorate/get_list", r -> {
            r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : objects(r.store.me.getAsJsonArray("decorations"))) {
                if (r.p("type").isEmpty() || s(d, "type").equals(r.p("type"))) out.add(d);
            }
            return out;
        });
        t.put("decorate/get_can_buy_decorate_date", r -> {
            r.user();
            return r.store.me.getAsJsonArray("buy_dates");
        });
        t.put("decorate/buy_decorate", r -> {
            JsonObject u = r.user();
            JsonObject d = decoration(r.store, r.need("did", "请选择装扮"));
            if (d == null) throw new Fail(0, "装扮不存在");
            int days = num(r.p("num")).intValue();
            if (days <= 0) throw new Fail(0, "请选择购买天数");
            long cost = Math.round(Double.parseDouble(s(d, "price")) * days);
            long have = num(s(u, "integral")).longValue();
            if (have < cost) throw new Fail(0, "钻石余额不足");
            u.addProperty("integral", String.valueOf(have - cost));
            JsonObject l = new JsonObject();
            l.addProperty("change_value", "-" + cost);
            l.addProperty("remarks", "购买" + s(d, "title") + days + "天");
            l.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            array(u, "integral_log").add(l);
            JsonObject own = owned(u, s(d, "did"));
            if (own == null) {
                own = new JsonObject();
                own.addProperty("udid", s(u, "uid") + "_" + s(d, "did"));
                own.addProperty("did", s(d, "did"));
                own.addProperty("days", 0);
                own.addProperty("is_using", 0);
                array(u, "decorations").add(own);
            }
            own.addProperty("days", own.get("days").getAsInt() + days);
            return new Reply(200, "购买成功", EMPTY);
        });
        t.put("user/get_user_decorate_list", r -> {
            JsonObject u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject own : objects(array(u, "decorations"))) {
                JsonObject d = decoration(r.store, s(own, "did"));
                if (d == null || !(r.p("type").isEmpty() || s(d, "type").equals(r.p("type")))) continue;
                JsonObject o = d.deepCopy();
                o.addProperty("udid", s(own, "udid"));
                o.addProperty("expiration", own.get("days").getAsInt());
                o.addProperty("is_using", own.get("is_using").getAsInt());
                out.add(o);
            }
            return out;
        });
        t.put("user/set_user_decorate", r -> {
            JsonObject u = r.user();
            JsonObject own = ownedByUdid(u, r.need("udid", "参数错误"));
            String type = s(decoration(r.store, s(own, "did")), "type");
            // One decoration of a kind is worn at a time.
            for (JsonObject o : objects(array(u, "decorations")))
                if (s(decoration(r.store, s(o, "did")), "type").equals(type)) o.addProperty("is_using", 0);
            own.addProperty("is_using", 1);
            return new Reply(200, "佩戴成功", EMPTY);
        });
        t.put("user/cancel_user_decorate", r -> {
            ownedByUdid(r.user(), r.need("udid", "参数错误")).addProperty("is_using", 0);
            return new Reply(200, "已取消佩戴", EMPTY);
        });
    }

    /** The nobility figures that get_user_nobility and user/get_user_info answer alike. */
    static void nobility(JsonObject u, JsonObject o) {
        o.addProperty("nobility_up_name", "男爵");
        o.addProperty("experience", 10000);
        o.addProperty("nobility_experience", num(s(u, "contribution_value")).intValue());
    }

    /** The image of the decoration of this type the user wears, or "". */
    static String worn(Store st, JsonObject u, String type) {
        for (JsonObject own : objects(array(u, "decorations"))) {
            JsonObject d = decoration(st, s(own, "did"));
            if (own.get("is_using").getAsInt() == 1 && d != null && s(d, "type").equals(type)) return s(d, "base_image");
        }
        return "";
    }

    /** The ID number of the request, checked for its form and that no other user holds it. */
    private static String card(Api.Req r, JsonObject u) throws Fail {
        if (r.p("real_name").length() < 2) throw new Fail(0, "请输入真实姓名");
        String card = r.p("card_id").toUpperCase(Locale.ROOT);
        if (!card.matches("\\d{17}[\\dX]")) throw new Fail(0, "身份证号格式不正确");
        for (JsonObject other : r.store.users)
            if (other != u && s(other, "card_id").equalsIgnoreCase(card)) throw new Fail(0, "该身份证已被其他账号认证");
        return card;
    }

    private static JsonObject level(Store st, JsonObject u, String key, String kind) {
        long value = num(s(u, key)).longValue();
        long level = value / LEVEL_STEP + 1;
        JsonObject o = new JsonObject();
        o.addProperty("level", String.valueOf(level));
        o.addProperty("level_image", st.baseUrl + "files/" + kind + "_lv" + level + ".png");
        o.addProperty("value", String.valueOf(value));
        o.addProperty("next_value", String.valueOf(level * LEVEL_STEP));
        return o;
    }

    /**
     * The other users this user received from (sent to), one row per user and gift source with the
     * total and the last time, newest first. The app sends no source here: its tabs pick the
     * source only for a row's details.
     */
    private static Object giftUsers(Api.Req r, boolean sent) throws Fail {
        String uid = s(r.user(), "uid");
        String source = r.p("gift_from_type");
        Map<String, JsonObject> byUser = new LinkedHashMap<>();
        List<JsonObject> logs = objects(r.store.me.getAsJsonArray("gift_logs"));
        for (int i = logs.size() - 1; i >= 0; i--) {
            JsonObject g = logs.get(i);
            if (!s(g, sent ? "from_uid" : "to_uid").equals(uid)) continue;
            if (!source.isEmpty() && !s(g, "gift_from_type").equals(source)) continue;
            String other = s(g, sent ? "to_uid" : "from_uid");
            JsonObject row = byUser.get(other + "_" + s(g, "gift_from_type"));
            if (row == null) {
                JsonObject ou = r.store.findUser(other);
                row = new JsonObject();
                row.addProperty("gift_from_type", s(g, "gift_from_type"));
                row.addProperty("total_send_amount", "0");
                row.addProperty("last_send_time", s(g, "add_time"));
                JsonObject info = new JsonObject();
                info.addProperty("uid", other);
                info.addProperty("nick_name", s(ou, "nick_name"));
                info.addProperty("head_pic", s(ou, "head_pic"));
                row.add("send_user_info", info);
                byUser.put(other + "_" + s(g, "gift_from_type"), row);
            }
            long total = num(s(row, "total_send_amount")).longValue() + num(s(g, "gift_price")).longValue() * num(s(g, "gift_num")).longValue();
            row.addProperty("total_send_amount", String.valueOf(total));
        }
        return Api.page(new ArrayList<>(byUser.values()), r.page());
    }

    /** The gifts between this user and the user of the request, of one source, newest first. */
    private static Object gifts(Api.Req r, boolean sent, String source) throws Fail {
        String uid = s(r.user(), "uid");
        String other = r.need("uid", "参数错误");
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> logs = objects(r.store.me.getAsJsonArray("gift_logs"));
        for (int i = logs.size() - 1; i >= 0; i--) {
            JsonObject g = logs.get(i);
            if (!s(g, sent ? "from_uid" : "to_uid").equals(uid) || !s(g, sent ? "to_uid" : "from_uid").equals(other)) continue;
            if (!source.isEmpty() && !s(g, "gift_from_type").equals(source)) continue;
            JsonObject o = g.deepCopy();
            o.addProperty("gift_total_price", String.valueOf(num(s(g, "gift_price")).longValue() * num(s(g, "gift_num")).longValue()));
            out.add(o);
        }
        return Api.page(out, r.page());
    }

    private static boolean hasGiftsFrom(Api.Req r) throws Fail {
        String uid = s(r.user(), "uid");
        for (JsonObject g : objects(r.store.me.getAsJsonArray("gift_logs")))
            if (s(g, "to_uid").equals(uid) && s(g, "from_uid").equals(r.p("uid"))) return true;
        return false;
    }

    private static JsonObject decoration(Store st, String did) {
        for (JsonObject d : objects(st.me.getAsJsonArray("decorations"))) if (s(d, "did").equals(did)) return d;
        return null;
    }

    private static JsonObject owned(JsonObject u, String did) {
        for (JsonObject o : objects(array(u, "decorations"))) if (s(o, "did").equals(did)) return o;
        return null;
    }

    private static JsonObject ownedByUdid(JsonObject u, String udid) throws Fail {
        for (JsonObject o : objects(array(u, "decorations"))) if (s(o, "udid").equals(udid)) return o;
        throw new Fail(0, "装扮不存在");
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (int i = 0; i < a.size(); i++) out.add(a.get(i).getAsJsonObject());
        return out;
    }
}
