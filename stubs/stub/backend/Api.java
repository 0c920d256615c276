// Stand-in for the app's backend endpoints: one handler per Retrofit path, each computing its answer from the request and the Store.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.Store.s;

/**
 * The handler table. A handler returns the data of a success answer (code 200), a Reply for
 * another code, or throws Fail. Paths match the interfaces CommonApiService, LiveApiService and
 * BaseApiService.
 */
final class Api {
    private Api() {
    }

    interface Handler {
        Object handle(Req r) throws Fail;
    }

    static final class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    static final class FilePart {
        final String name, fileName;
        final byte[] bytes;

        FilePart(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    static final class Req {
        final Store store;
        final String path;
        final Map<String, String> params;
        final List<FilePart> files;
        final String token;

        Req(Store store, String path, Map<String, String> params, List<FilePart> files, String token) {
            this.store = store;
            this.path = path;
            this.params = params;
            this.files = files;
            this.token = token;
        }

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        /** The first non-empty of the keys, or "". */
        String p(String... keys) {
            for (String k : keys) if (!p(k).isEmpty()) return p(k);
            return "";
        }

        String need(String key, String msg) throws Fail {
            String v = p(key);
            if (v.isEmpty()) throw new Fail(0, msg);
            return v;
        }

        /** The user owning the request's token; code 301 (login again) when there is none. */
        JsonObject user() throws Fail {
            JsonObject u = store.findUserByToken(token);
            if (u == null) throw new Fail(301, "登录已失效，请重新登录");
            return u;
        }

        int page() {
            try {
                return Math.max(1, Integer.parseInt(p("page")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }
    }

    static final int PAGE_SIZE = 10;

    static final Object EMPTY = new JsonObject();

    static void register(Map<String, Handler> t) {
        registerMore(t);
        HomeApi.register(t);
        SocialApi.register(t);
        // ---- config, sms
        t.put("api/get_system_base_config", r -> {
            JsonObject c = r.store.config.deepCopy();
            c.remove("teenager_prompt");
            c.remove("auto_enter_rid");
            return c;
        });
        t.put("api/verification", r -> {
            String phone = r.p("mobile", "phone");
            if (!phone.matches("1\\d{10}")) throw new Fail(0, "请输入正确的手机号");
            r.store.sendSms(phone);
            return new Reply(200, "验证码已发送", EMPTY);
        });

        // ---- login and account
        t.put("login/user_reg", r -> {
            String phone = r.p("user_login");
            if (!phone.matches("1\\d{10}")) throw new Fail(0, "请输入正确的手机号");
            String pass = r.need("password", "请输入密码");
            if (r.store.findUserByPhone(phone) != null) throw new Fail(0, "该手机号已注册");
            if (!r.store.checkSms(phone, r.p("sms_code"))) throw new Fail(0, "验证码错误");
            JsonObject u = r.store.addUser(phone, pass);
            if (!r.p("reg_code").isEmpty()) u.addProperty("reg_code_used", r.p("reg_code"));
            return new Reply(200, "注册成功", EMPTY);
        });
        t.put("login/user_login", r -> {
            String phone = r.need("user_login", "请输入手机号");
            JsonObject u = r.store.findUserByPhone(phone);
            if (u == null) throw new Fail(0, "该手机号未注册");
            if (!s(u, "password").equals(r.p("password"))) throw new Fail(0, "密码错误");
            return login(r, u);
        });
        t.put("login/phone_verification_code_log", r -> {
            String phone = r.p("user_login");
            if (!phone.matches("1\\d{10}")) throw new Fail(0, "请输入正确的手机号");
            if (!r.store.checkSms(phone, r.p("sms_code"))) throw new Fail(0, "验证码错误");
            JsonObject u = r.store.findUserByPhone(phone);
            if (u == null) u = r.store.addUser(phone, "");
            return login(r, u);
        });
        t.put("login/phone_reg_log", r -> {
            String token = r.need("phone_token", "一键登录失败");
            // The carrier would turn the token into the SIM's number; the stand-in derives one from it.
            String phone = "139" + String.format("%08d", (token.hashCode() & Integer.MAX_VALUE) % 100000000);
            JsonObject u = r.store.findUserByPhone(phone);
            if (u == null) u = r.store.addUser(phone, "");
            return login(r, u);
        });
        t.put("login/wx_reg_log", r -> {
            String openid = r.need("wx_openid", "授权失败");
            String key = "2".equals(r.p("type")) ? "qq_openid" : "wx_openid";
            JsonObject u = r.store.findUserBy(key, openid);
            if (u == null) {
                u = r.store.addUser("", "");
                u.addProperty(key, openid);
                if (!r.p("nick_name").isEmpty() && !"null".equals(r.p("nick_name"))) u.addProperty("nick_name", r.p("nick_name"));
                if (r.p("head_image").startsWith("http")) u.addProperty("head_pic", r.p("head_image"));
            }
            return login(r, u);
        });
        t.put("api/modify_password", r -> {
            String phone = r.p("mobile", "phone");
            JsonObject u = r.store.findUserByPhone(phone);
            if (u == null) throw new Fail(0, "该手机号未注册");
            String pass = r.need("password", "请输入新密码");
            if (!r.store.checkSms(phone, r.p("sms_code", "code"))) throw new Fail(0, "验证码错误");
            u.addProperty("password", pass);
            return new Reply(200, "密码修改成功", EMPTY);
        });
        t.put("forgetPwd", t.get("api/modify_password"));
        t.put("user/modify_trade_password", r -> {
            JsonObject u = r.user();
            String phone = r.p("phone", "mobile");
            if (!phone.equals(s(u, "user_login"))) throw new Fail(0, "手机号与当前账号不一致");
            if (!r.store.checkSms(phone, r.p("sms_code"))) throw new Fail(0, "验证码错误");
            u.addProperty("trade_password", r.need("trade_password", "请输入交易密码"));
            return new Reply(200, "设置成功", EMPTY);
        });
        t.put("user/bind_phone", r -> {
            JsonObject u = r.user();
            String phone = r.p("phone", "mobile");
            if (!phone.matches("1\\d{10}")) throw new Fail(0, "请输入正确的手机号");
            JsonObject other = r.store.findUserByPhone(phone);
            if (other != null && other != u) throw new Fail(0, "该手机号已被绑定");
            if (!r.store.checkSms(phone, r.p("sms_code", "code"))) throw new Fail(0, "验证码错误");
            u.addProperty("user_login", phone);
            return new Reply(200, "绑定成功", EMPTY);
        });
        t.put("user/modify_user_info", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"nick_name", "sex", "birthday", "head_pic", "city", "autograph", "hobby",
                    "record", "image_photo", "constellation"}) {
                if (!r.p(k).isEmpty()) u.addProperty(k, r.p(k));
            }
            if (!r.p("record_time").isEmpty()) u.addProperty("record_time", num(r.p("record_time")));
            if (!r.p("is_perfect").isEmpty()) u.addProperty("is_perfect", num(r.p("is_perfect")));
            return userView(r.store, u);
        });
        t.put("login/user_log_out", r -> {
            r.user().remove("login_token");
            return new Reply(200, "已退出登录", EMPTY);
        });
        t.put("user/user_cancel", r -> {
            r.store.removeUser(r.user());
            return new Reply(200, "账号已注销", EMPTY);
        });

        // ---- uploads: files[] parts, kept in the store and served under /files/
        t.put("api/uploadImages", r -> {
            r.user();
            List<String> urls = upload(r);
            JsonObject o = new JsonObject();
            o.addProperty("http_image_path", urls.get(0));
            o.addProperty("image_path", urls.get(0).substring(r.store.baseUrl.length()));
            return o;
        });
        t.put("api/uploadImages2", r -> {
            r.user();
            return upload(r);
        });

        // ---- user info, money
        t.put("user/get_user_info", r -> userView(r.store, r.user()));
        t.put("user/get_base_user_info", r -> {
            r.user();
            JsonObject u = r.store.findUser(r.p("uid"));
            if (u == null) throw new Fail(0, "用户不存在");
            JsonObject o = loginView(r.store, u);
            o.remove("login_token");
            return o;
        });
        t.put("user/get_user_money", r -> moneyView(r.user()));
        t.put("user/get_user_integral_log_list", r -> logs(r, "integral_log"));
        t.put("user/get_user_money_log_list", r -> logs(r, "money_log"));
        t.put("user/user_open_verify_token", r -> {
            r.user();
            return EMPTY;
        });
        t.put("user/get_user_rank_top", r -> {
            r.user();
            JsonObject o = new JsonObject();
            o.add("charm_list", top3(r.store, "charm_value"));
            o.add("contribution_list", top3(r.store, "contribution_value"));
            return o;
        });
        t.put("room/calculator", r -> {
            r.user();
            JsonObject o = new JsonObject();
            o.addProperty("is_calculator", 0);
            return o;
        });
        t.put("user/is_teenager", r -> {
            JsonObject u = r.user();
            JsonObject o = new JsonObject();
            boolean on = s(u, "is_teenager").equals("1");
            o.addProperty("teenager", on ? "2" : s(r.store.config, "teenager_prompt"));
            o.addProperty("is_teenager", on ? 1 : 2);
            return o;
        });
        Handler privateChat = r -> {
            r.user();
            JsonObject o = new JsonObject();
            o.addProperty("is_private_chat", 1);
            return o;
        };
        t.put("user_message/is_private_chat", privateChat);
        t.put("user_message/check_user_chat_private", privateChat);

        // ---- follows
        t.put("user/follow", r -> {
            JsonObject u = r.user();
            String to = r.need("follow_uid", "参数错误");
            if (r.store.findUser(to) == null) throw new Fail(0, "用户不存在");
            if (to.equals(s(u, "uid"))) throw new Fail(0, "不能关注自己");
            r.store.setFollowing(s(u, "uid"), to, true);
            return new Reply(200, "关注成功", EMPTY);
        });
        t.put("user/cancel_follow", r -> {
            JsonObject u = r.user();
            r.store.setFollowing(s(u, "uid"), r.need("follow_uid", "参数错误"), false);
            return new Reply(200, "已取消关注", EMPTY);
        });
        t.put("user/get_user_follow_list", r -> followList(r, true));
        t.put("user/get_user_fans_list", r -> followList(r, false));

        // ---- reports
        t.put("api/report_list", r -> r.store.reportTypes);
        t.put("user/user_report", r -> {
            JsonObject u = r.user();
            Map<String, String> rep = new LinkedHashMap<>(r.params);
            rep.remove("login_token");
            rep.remove("lat");
            rep.remove("lng");
            rep.put("from_uid", s(u, "uid"));
            r.store.reports.add(rep);
            return new Reply(200, "举报成功", EMPTY);
        });

        // ---- home: categories, rooms, banners, people
        t.put("room/get_category_list", r -> {
            String tid = r.p("tid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.store.categories) if (tid.isEmpty() || s(c, "tid").equals(tid)) out.add(c);
            return out;
        });
        t.put("room/get_room_list", r -> {
            r.user();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject room : r.store.rooms) {
                if (!r.p("cate_id").isEmpty() && !s(room, "cate_id").equals(r.p("cate_id"))) continue;
                if ("2".equals(r.p("is_hot")) && !"2".equals(s(room, "is_hot"))) continue;
                if ("2".equals(r.p("is_top")) && !"2".equals(s(room, "is_top"))) continue;
                all.add(roomListView(r.store, room));
            }
            return page(all, r.page());
        });
        t.put("getRoomList", t.get("room/get_room_list"));
        t.put("banner/get_banner_list", r -> {
            r.user();
            return r.store.banners;
        });
        Handler people = r -> {
            JsonObject me = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : r.store.users) {
                if (u == me) continue;
                JsonObject o = new JsonObject();
                o.addProperty("uid", num(s(u, "uid")));
                o.addProperty("nickname", s(u, "nick_name"));
                o.addProperty("nick_name", s(u, "nick_name"));
                o.addProperty("head_pic", s(u, "head_pic"));
                o.addProperty("image_photo", s(u, "image_photo").isEmpty() ? s(u, "head_pic") : s(u, "image_photo"));
                o.addProperty("sex", s(u, "sex"));
                o.addProperty("record", s(u, "record"));
                o.addProperty("record_time", num(s(u, "record_time")));
                o.addProperty("rid", r.store.roomOf(s(u, "uid")) == null ? 0 : num(s(r.store.roomOf(s(u, "uid")), "rid")));
                out.add(o);
            }
            return out;
        };
        t.put("user/get_user_recommend", people);
        t.put("user/get_user_find", people);
        t.put("room/get_auto_enter_room_rid", r -> {
            r.user();
            JsonObject o = new JsonObject();
            JsonObject room = r.store.findRoom(s(r.store.config, "auto_enter_rid"));
            o.addProperty("rid", room == null ? 0 : num(s(room, "rid")));
            o.addProperty("user_count", room == null ? 0 : visitors(room).size());
            return o;
        });
        t.put("room/enter_room_info", r -> {
            JsonObject u = r.user();
            JsonObject room = r.store.findRoom(r.p("rid"));
            if (room == null) throw new Fail(0, "房间不存在");
            boolean owner = s(room, "room_owner_uid").equals(s(u, "uid"));
            String pw = s(room, "password");
            if (!owner && !pw.isEmpty()) {
                if (r.p("password").isEmpty()) return new Reply(202, "请输入房间密码", null);
                if (!pw.equals(r.p("password"))) throw new Fail(0, "房间密码错误");
            }
            if (!has(visitors(room), s(u, "uid"))) visitors(room).add(num(s(u, "uid")));
            return enterRoomView(r.store, room, u, owner);
        });
        WalletApi.register(t);
        MeApi.register(t);
        RoomApi.register(t);
        RoomCtlApi.register(t);
        GiftApi.register(t);
    }

    /** Settings, teen mode, favourites, blacklist, messages and feedback. */
    static void registerMore(Map<String, Handler> t) {
        GuildApi.register(t);
        BoxApi.register(t);
        t.put("user/set_user_is_hide_enter_room", r -> {
            r.user().addProperty("is_hide_enter_room", num(r.p("is_hide_enter_room")));
            return new Reply(200, "设置成功", EMPTY);
        });
        t.put("user/bind_reg_code", r -> {
            JsonObject u = r.user();
            String code = r.need("reg_code", "请输入邀请码");
            if (!code.startsWith("Y") || r.store.findUser(code.substring(1)) == null) throw new Fail(0, "邀请码不存在");
            if (code.equals("Y" + s(u, "uid"))) throw new Fail(0, "不能绑定自己的邀请码");
            if (u.has("reg_code_used")) throw new Fail(0, "已绑定过邀请码");
            u.addProperty("reg_code_used", code);
            return new Reply(200, "绑定成功", EMPTY);
        });
        t.put("mode/open_teen_mode", r -> {
            JsonObject u = r.user();
            String pass = r.p("password");
            if (!pass.matches("\\d{4}")) throw new Fail(0, "请输入4位数字密码");
            if ("2".equals(r.p("type"))) {
                if (!r.p("again_password").equals(s(u, "teen_password"))) throw new Fail(0, "旧密码错误");
            } else {
                if (!pass.equals(r.p("again_password"))) throw new Fail(0, "两次密码不一致");
                u.addProperty("is_teenager", "1");
            }
            u.addProperty("teen_password", pass);
            return new Reply(200, "设置成功", EMPTY);
        });
        t.put("mode/close_teen_mode", r -> {
            JsonObject u = r.user();
            if (!r.p("password").equals(s(u, "teen_password"))) throw new Fail(0, "密码错误");
            u.addProperty("is_teenager", "2");
            return new Reply(200, "已关闭青少年模式", EMPTY);
        });
        t.put("mode/edit_teen_mode", r -> {
            JsonObject u = r.user();
            if (!r.p("card_id").equals(s(u, "card_id")) || !r.p("real_name").equals(s(u, "real_name")))
                throw new Fail(0, "实名信息不一致");
            u.addProperty("is_teenager", "2");
            return new Reply(200, "验证成功", EMPTY);
        });
        t.put("room/collect_room", r -> {
            JsonObject u = r.user();
            String rid = r.need("rid", "参数错误");
            if (r.store.findRoom(rid) == null) throw new Fail(0, "房间不存在");
            if (!has(collected(u), rid)) collected(u).add(num(rid));
            return new Reply(200, "收藏成功", EMPTY);
        });
        t.put("room/un_collect_room", r -> {
            JsonArray c = collected(r.user());
            String rid = r.need("rid", "参数错误");
            for (int i = c.size() - 1; i >= 0; i--) if (c.get(i).getAsString().equals(rid)) c.remove(i);
            return new Reply(200, "已取消收藏", EMPTY);
        });
        t.put("remove_mykeep", t.get("room/un_collect_room"));
        t.put("room/get_user_collect_list", r -> {
            JsonArray c = collected(r.user());
            List<JsonObject> out = new ArrayList<>();
            for (int i = 0; i < c.size(); i++) {
                JsonObject room = r.store.findRoom(c.get(i).getAsString());
                if (room != null) out.add(roomListView(r.store, room));
            }
            return page(out, r.page());
        });
        t.put("user_tencent/get_blacklist", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String uid : strings(blacklist(r.user()))) {
                JsonObject b = r.store.findUser(uid);
                if (b == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("uid", uid);
                o.addProperty("nick_name", s(b, "nick_name"));
                o.addProperty("head_pic", s(b, "head_pic"));
                out.add(o);
            }
            return out;
        });
        t.put("user_tencent/add_blacklist", r -> {
            JsonObject u = r.user();
            String uid = r.need("user_id", "参数错误");
            if (r.store.findUser(uid) == null) throw new Fail(0, "用户不存在");
            if (!has(blacklist(u), uid)) blacklist(u).add(num(uid));
            return new Reply(200, "已拉黑", EMPTY);
        });
        t.put("user_tencent/remove_blacklist", r -> {
            JsonArray b = blacklist(r.user());
            String uid = r.need("user_id", "参数错误");
            for (int i = b.size() - 1; i >= 0; i--) if (b.get(i).getAsString().equals(uid)) b.remove(i);
            return new Reply(200, "已移出黑名单", EMPTY);
        });
        t.put("user_message/get_user_message_list", r -> {
            JsonObject u = r.user();
            List<JsonObject> out = new ArrayList<>();
            JsonObject m = new JsonObject();
            m.addProperty("title", "欢迎");
            m.addProperty("content", "欢迎来到语音派对，" + s(u, "nick_name") + "！");
            m.addProperty("add_time", "2024-01-01 00:00:00");
            out.add(m);
            return page(out, r.page());
        });
        t.put("suggest/create_suggest", r -> {
            JsonObject u = r.user();
            r.need("content", "请输入反馈内容");
            Map<String, String> rep = new LinkedHashMap<>();
            rep.put("from_uid", s(u, "uid"));
            rep.put("kind", "suggest");
            rep.put("content", r.p("content"));
            rep.put("image", r.p("image"));
            rep.put("mobile", r.p("mobile"));
            r.store.reports.add(rep);
            return new Reply(200, "提交成功", EMPTY);
        });
    }

    /** The three users with the highest value of key (charm or contribution, moved by gifts). */
    static JsonArray top3(Store st, String key) {
        List<JsonObject> all = new ArrayList<>(st.users);
        all.sort((a, b) -> Long.compare(num(s(b, key)).longValue(), num(s(a, key)).longValue()));
        JsonArray out = new JsonArray();
        for (JsonObject u : all.subList(0, Math.min(3, all.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("uid", s(u, "uid"));
            o.addProperty("nick_name", s(u, "nick_name"));
            o.addProperty("head_pic", s(u, "head_pic"));
            o.addProperty(key, String.valueOf(num(s(u, key))));
            out.add(o);
        }
        return out;
    }

    static JsonArray blacklist(JsonObject u) {
        if (!u.has("blacklist")) u.add("blacklist", new JsonArray());
        return u.getAsJsonArray("blacklist");
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) out.add(a.get(i).getAsString());
        return out;
    }

    // ---- views: the JSON shapes the app's beans read

    private static Object login(Req r, JsonObject u) {
        r.store.newToken(u);
        return loginView(r.store, u);
    }

    static JsonObject loginView(Store st, JsonObject u) {
        String uid = s(u, "uid");
        JsonObject o = new JsonObject();
        o.addProperty("uid", num(uid));
        o.addProperty("login_token", s(u, "login_token"));
        o.addProperty("head_pic", s(u, "head_pic"));
        o.addProperty("user_name", s(u, "user_login"));
        o.addProperty("nick_name", s(u, "nick_name"));
        o.addProperty("sex", s(u, "sex"));
        o.addProperty("birthday", s(u, "birthday"));
        o.addProperty("is_perfect", num(s(u, "is_perfect")));
        o.addProperty("special_uid", s(u, "special_uid"));
        o.addProperty("money", s(u, "money"));
        o.addProperty("integral", s(u, "integral"));
        o.addProperty("frozen_money", s(u, "frozen_money"));
        o.addProperty("room_profit", s(u, "room_profit"));
        o.addProperty("is_real", s(u, "is_real"));
        o.addProperty("is_verify_face", 0);
        o.addProperty("follow_num", String.valueOf(st.followCount(uid)));
        o.addProperty("fans_num", String.valueOf(st.fansCount(uid)));
        o.addProperty("autograph", s(u, "autograph"));
        o.addProperty("city", s(u, "city"));
        o.addProperty("collect_room_num", String.valueOf(collected(u).size()));
        o.addProperty("is_reg", s(u, "is_reg"));
        o.addProperty("is_kf", 0);
        o.addProperty("tencent_sign", "sig-" + uid);
        o.addProperty("real_name", s(u, "real_name"));
        o.addProperty("card_id", s(u, "card_id"));
        return o;
    }

    static JsonObject userView(Store st, JsonObject u) {
        String uid = s(u, "uid");
        JsonObject room = st.roomOf(uid);
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("special_uid", s(u, "special_uid"));
        o.addProperty("nick_name", s(u, "nick_name"));
        o.addProperty("head_pic", s(u, "head_pic"));
        o.addProperty("head_pic_border_img", MeApi.worn(st, u, "1"));
        o.addProperty("sex", s(u, "sex"));
        o.addProperty("birthday", s(u, "birthday"));
        o.addProperty("autograph", s(u, "autograph"));
        o.addProperty("city", s(u, "city"));
        o.addProperty("hobby", s(u, "hobby"));
        o.addProperty("constellation", s(u, "constellation"));
        o.addProperty("image_photo", s(u, "image_photo"));
        o.addProperty("record", s(u, "record"));
        o.addProperty("record_time", num(s(u, "record_time")));
        o.addProperty("is_real", s(u, "is_real"));
        o.addProperty("is_perfect", num(s(u, "is_perfect")));
        o.addProperty("is_teenager", s(u, "is_teenager").equals("1") ? 1 : 2);
        o.addProperty("is_hide_enter_room", num(s(u, "is_hide_enter_room")));
        o.addProperty("is_open_verify", 0);
        o.addProperty("follow_num", String.valueOf(st.followCount(uid)));
        o.addProperty("fans_num", String.valueOf(st.fansCount(uid)));
        o.addProperty("collect_room_num", String.valueOf(collected(u).size()));
        o.addProperty("visitor_count", u.has("visitors_log") ? u.getAsJsonArray("visitors_log").size() : 0);
        o.addProperty("guild_id", GuildApi.guildIdOf(st, uid));
        o.addProperty("user_name", s(u, "user_login"));
        o.addProperty("rid", room == null ? "0" : s(room, "rid"));
        o.addProperty("charm_level_image", st.baseUrl + "files/charm_lv1.png");
        o.addProperty("contribution_level_image", st.baseUrl + "files/contribution_lv1.png");
        MeApi.nobility(u, o);
        o.addProperty("nobility_img", "");
        o.addProperty("nobilitys_img", "");
        o.addProperty("nobility_name", "");
        o.addProperty("tencent_sign", "sig-" + uid);
        o.addProperty("reg_code", "Y" + uid);
        o.addProperty("reg_url", st.baseUrl + "files/invite_" + uid + ".html");
        o.addProperty("money", s(u, "money"));
        o.addProperty("integral", s(u, "integral"));
        return o;
    }

    static JsonObject moneyView(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", num(s(u, "uid")));
        o.addProperty("money", s(u, "money").isEmpty() ? "0" : s(u, "money"));
        o.addProperty("integral", s(u, "integral").isEmpty() ? "0" : s(u, "integral"));
        o.addProperty("frozen_money", s(u, "frozen_money").isEmpty() ? "0" : s(u, "frozen_money"));
        o.addProperty("room_profit", s(u, "room_profit").isEmpty() ? "0" : s(u, "room_profit"));
        o.addProperty("gifts_income", 0);
        o.addProperty("order_income", 0);
        o.addProperty("open_box_money", num(s(u, "open_box_money")));
        o.addProperty("user_pack_gift_total_price", "0");
        o.addProperty("is_ali", s(u, "alipay_account").isEmpty() ? 0 : 1);
        for (String k : new String[]{"alipay_account", "alipay_name", "bank_card", "bank_card_number", "bank_user_name",
                "open_bank", "real_name"}) o.addProperty(k, s(u, k));
        return o;
    }

    static JsonObject roomListView(Store st, JsonObject room) {
        JsonObject o = new JsonObject();
        o.addProperty("rid", s(room, "rid"));
        o.addProperty("room_number", s(room, "room_number"));
        o.addProperty("room_name", s(room, "room_name"));
        o.addProperty("room_cover", s(room, "room_cover"));
        o.addProperty("room_owner_uid", s(room, "room_owner_uid"));
        o.addProperty("hot_value", s(room, "hot_value"));
        o.addProperty("cate_id", s(room, "cate_id"));
        o.addProperty("category_name", s(st.findCategory(s(room, "cate_id")), "category_name"));
        o.addProperty("is_need_password", s(room, "password").isEmpty() ? "1" : "2");
        JsonArray vis = new JsonArray();
        JsonArray v = visitors(room);
        for (int i = 0; i < v.size(); i++) {
            JsonObject u = st.findUser(v.get(i).getAsString());
            if (u == null) continue;
            JsonObject h = new JsonObject();
            h.addProperty("uid", s(u, "uid"));
            h.addProperty("head_pic", s(u, "head_pic"));
            vis.add(h);
        }
        o.add("room_visitor_list", vis);
        return o;
    }

    static JsonObject enterRoomView(Store st, JsonObject room, JsonObject u, boolean owner) {
        String rid = s(room, "rid"), uid = s(u, "uid");
        JsonObject o = new JsonObject();
        o.addProperty("rid", rid);
        o.addProperty("room_number", s(room, "room_number"));
        o.addProperty("room_name", s(room, "room_name"));
        o.addProperty("room_cover", s(room, "room_cover"));
        o.addProperty("room_intro", s(room, "room_intro"));
        o.addProperty("room_welcome", s(room, "room_welcome"));
        o.addProperty("room_owner_uid", s(room, "room_owner_uid"));
        o.addProperty("cate_id", s(room, "cate_id"));
        o.addProperty("type_tid", num(s(room, "type_tid")));
        o.addProperty("room_background_id", s(room, "room_background_id"));
        o.addProperty("room_background_image", s(room, "room_background_image"));
        o.addProperty("back_pic", s(room, "room_background_image"));
        o.addProperty("agora_app_id", "stub-agora-app");
        o.addProperty("agora_token", "rtc-" + rid + "-" + uid);
        o.addProperty("agora_rtm_token", "rtm-" + uid);
        o.addProperty("enter_user_type", String.valueOf(RoomCtlApi.role(room, uid)));
        o.addProperty("is_super_admin", has(array(room, "super_admins"), uid) ? 1 : 2);
        o.addProperty("is_collect", has(collected(u), rid) ? "2" : "1");
        o.addProperty("is_pk", 2);
        o.addProperty("packet_status", 2);
        // "user" is the room's owner, as AdminRoomActivity reads it (the title's profile, ren_vip)
        JsonObject host = st.findUser(s(room, "room_owner_uid")), owns = new JsonObject();
        for (String k : new String[]{"uid", "nick_name", "head_pic"}) owns.addProperty(k, s(host, k));
        o.add("user", owns);
        return o;
    }

    // ---- helpers

    /** A number for numeric text (so both Int and String bean fields read it), 0 for anything else. */
    static Number num(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The array under key in o, made empty there if it has none yet. */
    static JsonArray array(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static boolean has(JsonArray ids, String id) {
        for (int i = 0; i < ids.size(); i++) if (ids.get(i).getAsString().equals(id)) return true;
        return false;
    }

    static JsonArray visitors(JsonObject room) {
        if (!room.has("visitors")) room.add("visitors", new JsonArray());
        return room.getAsJsonArray("visitors");
    }

    static JsonArray collected(JsonObject u) {
        if (!u.has("collect_rooms")) u.add("collect_rooms", new JsonArray());
        return u.getAsJsonArray("collect_rooms");
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = (page - 1) * PAGE_SIZE;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static List<String> upload(Req r) throws Fail {
        if (r.files.isEmpty()) throw new Fail(0, "请选择图片");
        List<String> urls = new ArrayList<>();
        for (FilePart f : r.files) urls.add(r.store.putFile(f.fileName, f.bytes));
        return urls;
    }

    private static Object logs(Req r, String key) throws Fail {
        JsonObject u = r.user();
        List<JsonObject> all = new ArrayList<>();
        if (u.has(key)) for (int i = u.getAsJsonArray(key).size() - 1; i >= 0; i--) all.add(u.getAsJsonArray(key).get(i).getAsJsonObject());
        return page(all, r.page());
    }

    private static Object followList(Req r, boolean following) throws Fail {
        JsonObject me = r.user();
        String uid = s(me, "uid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : r.store.follows) {
            String a = s(f, "uid"), b = s(f, "follow_uid");
            if (!(following ? a : b).equals(uid)) continue;
            JsonObject other = r.store.findUser(following ? b : a);
            if (other == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("fid", a + "_" + b);
            o.addProperty("uid", s(other, "uid"));
            o.addProperty("fuid", s(other, "uid"));
            o.addProperty("follow_uid", s(other, "uid"));
            o.addProperty("nick_name", s(other, "nick_name"));
            o.addProperty("head_pic", s(other, "head_pic"));
            o.addProperty("sex", s(other, "sex"));
            o.addProperty("special_uid", s(other, "special_uid"));
            o.addProperty("is_follow", r.store.isFollowing(uid, s(other, "uid")) ? 1 : 0);
            out.add(o);
        }
        return page(out, r.page());
    }
}
