// Stand-in for the backend's social endpoints: a user's homepage, visitors, received gifts, albums, one user's posts, a post with its comments.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.backend.Api.num;
import static stub.backend.Api.array;
import static stub.backend.Store.s;

/**
 * Opening a homepage records a visit (the visited user's "visitors_log"); albums live in a user's
 * "albums", comments in a post's "comments"; received gifts come from seed.json's
 * "received_gifts" ({uid, gid, gift_name, gift_price, base_image, num, type 1 normal or 2 special}).
 */
final class SocialApi {
    private SocialApi() {
    }

    static void register(Map<String, Api.Handler> t) {
        t.put("player/player_home_page", r -> {
            JsonObject me = r.user();
            JsonObject u = r.store.findUser(r.need("from_id", "参数错误"));
            if (u == null) throw new Api.Fail(0, "用户不存在");
            if (u != me) visit(u, s(me, "uid"));
            return homePage(r.store, u, me);
        });
        t.put("user/get_user_visitor_list", r -> {
            JsonArray log = array(r.user(), "visitors_log");
            List<JsonObject> out = new ArrayList<>();
            for (int i = log.size() - 1; i >= 0; i--) {
                JsonObject v = log.get(i).getAsJsonObject();
                JsonObject who = r.store.findUser(s(v, "uid"));
                if (who == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("uid", num(s(who, "uid")));
                o.addProperty("special_uid", num(s(who, "special_uid")));
                o.addProperty("nick_name", s(who, "nick_name"));
                o.addProperty("head_pic", s(who, "head_pic"));
                o.addProperty("add_time", num(s(v, "add_time")));
                out.add(o);
            }
            return Api.page(out, r.page());
        });
        t.put("user/get_receive_gift_list", r -> {
            r.user();
            String uid = r.p("uid");
            String type = r.p("gift_from_type").isEmpty() ? "1" : r.p("gift_from_type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : gifts(r.store, uid)) {
                if (!s(g, "type").equals(type)) continue;
                out.add(giftView(g));
            }
            return Api.page(out, r.page());
        });
        t.put("user/add_user_albums", r -> {
            JsonArray albums = array(r.user(), "albums");
            String images = r.need("image", "请选择图片");
            long next = 0;
            for (JsonElement a : albums) next = Math.max(next, num(s(a.getAsJsonObject(), "aid")).longValue());
            for (String img : images.split(",")) {
                if (img.isEmpty()) continue;
                if (albums.size() >= 8) throw new Api.Fail(0, "相册最多8张");
                JsonObject a = new JsonObject();
                a.addProperty("aid", String.valueOf(++next));
                a.addProperty("image", img.startsWith("http") ? img : r.store.baseUrl + img.replaceFirst("^/", ""));
                albums.add(a);
            }
            return new Api.Reply(200, "上传成功", Api.EMPTY);
        });
        t.put("user/delete_user_albums", r -> {
            JsonArray albums = array(r.user(), "albums");
            String aid = r.need("aid", "参数错误");
            for (int i = albums.size() - 1; i >= 0; i--) if (s(albums.get(i).getAsJsonObject(), "aid").equals(aid)) albums.remove(i);
            return new Api.Reply(200, "删除成功", Api.EMPTY);
        });

        t.put("user_zone/get_user_zone_list", r -> {
            String me = s(r.user(), "uid");
            String from = r.need("from_id", "参数错误");
            List<JsonObject> out = new ArrayList<>();
            for (int i = r.store.zones.size() - 1; i >= 0; i--) {
                JsonObject z = r.store.zones.get(i);
                if (s(z, "uid").equals(from)) out.add(zoneView(r.store, z, me));
            }
            return Api.page(out, r.page());
        });
        t.put("user_zone/get_zone_info", r -> {
            String me = s(r.user(), "uid");
            return zoneView(r.store, zone(r.store, r.need("zid", "参数错误")), me);
        });
        t.put("user_zone/get_comment_list", r -> {
            r.user();
            JsonArray c = comments(zone(r.store, r.need("zid", "参数错误")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : c) {
                JsonObject cm = e.getAsJsonObject();
                JsonObject who = r.store.findUser(s(cm, "uid"));
                JsonObject o = cm.deepCopy();
                o.addProperty("nick_name", s(who, "nick_name"));
                o.addProperty("head_pic", s(who, "head_pic"));
                out.add(o);
            }
            int size = (int) Math.max(1, num(r.p("page_limit")).longValue());
            int from = (r.page() - 1) * size;
            return from >= out.size() ? new ArrayList<>() : new ArrayList<>(out.subList(from, Math.min(out.size(), from + size)));
        });
        t.put("user_zone/comment_zone", r -> {
            JsonObject me = r.user();
            JsonObject z = zone(r.store, r.need("zid", "参数错误"));
            String content = r.need("content", "请输入内容！");
            JsonArray c = comments(z);
            JsonObject cm = new JsonObject();
            cm.addProperty("cid", String.valueOf(c.size() + 1));
            cm.addProperty("uid", s(me, "uid"));
            cm.addProperty("content", content);
            cm.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            c.add(cm);
            return new Api.Reply(200, "评论成功", Api.EMPTY);
        });
    }

    static JsonObject homePage(Store st, JsonObject u, JsonObject viewer) {
        String uid = s(u, "uid");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"nick_name", "head_pic", "image_photo", "sex", "birthday", "constellation", "city",
                "hobby", "autograph", "record"}) o.addProperty(k, s(u, k));
        o.addProperty("uid", uid);
        o.addProperty("special_uid", s(u, "special_uid"));
        o.addProperty("head_pic_border_img", "");
        o.addProperty("nobilitys_img", "");
        o.addProperty("record_time", num(s(u, "record_time")));
        o.addProperty("follow_num", String.valueOf(st.followCount(uid)));
        o.addProperty("fans_num", String.valueOf(st.fansCount(uid)));
        JsonObject room = st.roomOf(uid);
        o.addProperty("user_room_rid", room == null ? "0" : s(room, "rid"));
        JsonObject in = new JsonObject();
        in.addProperty("rid", "0");
        in.addProperty("room_name", "");
        for (JsonObject r : st.rooms) {
            if (Api.has(Api.visitors(r), uid)) {
                in.addProperty("rid", s(r, "rid"));
                in.addProperty("room_name", s(r, "room_name"));
            }
        }
        o.add("user_room_visitor", in);
        JsonObject levels = new JsonObject();
        levels.addProperty("charm_level_image", st.baseUrl + "files/charm_lv1.png");
        levels.addProperty("contribution_level_image", st.baseUrl + "files/contribution_lv1.png");
        o.add("user_charm_contribution_info", levels);
        JsonArray gifts = new JsonArray();
        long count = 0;
        for (JsonObject g : gifts(st, uid)) {
            gifts.add(giftView(g));
            count += num(s(g, "num")).longValue();
        }
        o.add("receive_gift_list", gifts);
        o.addProperty("receive_gift_count", String.valueOf(count));
        JsonArray albums = new JsonArray();
        for (JsonElement a : array(u, "albums")) {
            JsonObject v = a.getAsJsonObject().deepCopy();
            v.addProperty("type", 1);
            albums.add(v);
        }
        o.add("user_albums_list", albums);
        o.addProperty("is_follow", st.isFollowing(s(viewer, "uid"), uid) ? "2" : "1");
        o.addProperty("is_real", "1".equals(s(u, "is_real")) ? 1 : 2);
        o.addProperty("is_black", Api.has(Api.blacklist(viewer), uid) ? 1 : 2);
        return o;
    }

    /** A post as the feed and the detail screen read it; add_time in unix seconds. */
    static JsonObject zoneView(Store st, JsonObject z, String viewer) {
        JsonObject author = st.findUser(s(z, "uid"));
        JsonObject o = new JsonObject();
        o.addProperty("zid", s(z, "zid"));
        o.addProperty("uid", num(s(z, "uid")));
        o.addProperty("nick_name", s(author, "nick_name"));
        o.addProperty("head_pic", s(author, "head_pic"));
        o.addProperty("sex", num(s(author, "sex")));
        o.addProperty("rid", s(z, "rid"));
        o.addProperty("content", s(z, "content"));
        o.addProperty("add_time", seconds(s(z, "add_time")));
        o.add("images", z.has("images") ? z.get("images") : new JsonArray());
        JsonArray praises = array(z, "praise_uids");
        o.addProperty("praise_num", praises.size());
        o.addProperty("comment_num", comments(z).size());
        o.addProperty("is_follow", st.isFollowing(viewer, s(z, "uid")) ? 1 : 0);
        o.addProperty("is_praise", Api.has(praises, viewer) ? 1 : 2);
        return o;
    }

    /** A stored time ("yyyy-MM-dd HH:mm" from the seed and publish_zone, or seconds) as unix seconds. */
    static String seconds(String time) {
        if (time.matches("\\d+")) return time;
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return String.valueOf(new SimpleDateFormat(f).parse(time).getTime() / 1000);
            } catch (ParseException e) {
                // next format
            }
        }
        return "0";
    }

    static JsonArray comments(JsonObject z) {
        return array(z, "comments");
    }

    private static void visit(JsonObject u, String visitor) {
        JsonArray log = array(u, "visitors_log");
        for (int i = log.size() - 1; i >= 0; i--) if (s(log.get(i).getAsJsonObject(), "uid").equals(visitor)) log.remove(i);
        JsonObject v = new JsonObject();
        v.addProperty("uid", visitor);
        v.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        log.add(v);
    }

    private static List<JsonObject> gifts(Store st, String uid) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = st.seed.has("received_gifts") ? st.seed.getAsJsonArray("received_gifts") : new JsonArray();
        for (JsonElement e : all) if (s(e.getAsJsonObject(), "uid").equals(uid)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject giftView(JsonObject g) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"gid", "gift_name", "gift_price", "base_image"}) o.addProperty(k, s(g, k));
        o.addProperty("gift_total_sum", s(g, "num"));
        o.addProperty("gift_num", s(g, "num"));
        return o;
    }

    private static JsonObject zone(Store st, String zid) throws Api.Fail {
        for (JsonObject z : st.zones) if (s(z, "zid").equals(zid)) return z;
        throw new Api.Fail(0, "动态不存在");
    }
}
