// Stand-in for the app's backend data: the in-memory state behind BackendServer, seeded from seed.json.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Users, rooms and the rest are kept as Gson JsonObjects, in the shape seed.json gives them, so
 * handlers add fields freely and tests read them back with getAsString. Every method is
 * synchronized: the server thread and a test thread may touch the store at the same time.
 */
public class Store {
    public final String baseUrl;
    public final JsonObject config;
    /** The wallet's catalogue (recharge and exchange options, pay types), seed.json's "wallet". */
    public final JsonObject wallet;
    /** The "me" screens' seed: decorations, buyable durations, privileges, gift records (MeApi). */
    public final JsonObject me;
    public final List<JsonObject> users = new ArrayList<>();
    public final List<JsonObject> categories = new ArrayList<>();
    public final List<JsonObject> rooms = new ArrayList<>();
    /** The guilds with their members, applications, guild rooms and money log (GuildApi). */
    public final List<JsonObject> guilds = new ArrayList<>();
    public final List<JsonObject> banners = new ArrayList<>();
    /** Each entry {uid, follow_uid}: uid follows follow_uid. */
    public final List<JsonObject> follows = new ArrayList<>();
    public final List<JsonObject> reportTypes = new ArrayList<>();
    /** Each entry {uid, type (1 contribution, 2 charm), day, week, total}: ranking values from before the store started. */
    public final List<JsonObject> rankValues = new ArrayList<>();
    /** Community posts {zid, uid, content, images, add_time, rid, praise_uids}, newest last. */
    public final List<JsonObject> zones = new ArrayList<>();
    /** The whole seed file, for handler files that keep their own top-level keys (SocialApi's received_gifts). */
    public final JsonObject seed;
    /** The room emoji ({eid, name, image, second}; results: the faces of a dice-like one) and the gift list. */
    public final List<JsonObject> emojis = new ArrayList<>();
    public final JsonArray gifts = new JsonArray();
    /** What user_report received, one map per report. */
    public final List<Map<String, String>> reports = new ArrayList<>();
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Random random = new Random();
    private long nextUid = 10001;
    private int nextFile = 1;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        JsonObject seed = JsonParser.parseString(readSeed().replace("{base}", baseUrl)).getAsJsonObject();
        this.seed = seed;
        config = seed.getAsJsonObject("config");
        wallet = seed.has("wallet") ? seed.getAsJsonObject("wallet") : new JsonObject();
        me = seed.has("me") ? seed.getAsJsonObject("me") : new JsonObject();
        addAll(seed, "users", users);
        addAll(seed, "categories", categories);
        addAll(seed, "rooms", rooms);
        addAll(seed, "guilds", guilds);
        addAll(seed, "banners", banners);
        addAll(seed, "follows", follows);
        addAll(seed, "report_types", reportTypes);
        addAll(seed, "rank_values", rankValues);
        addAll(seed, "zones", zones);
        addAll(seed, "room_emojis", emojis);
        if (seed.has("room_gifts")) gifts.addAll(seed.getAsJsonArray("room_gifts"));
        for (JsonObject u : users) nextUid = Math.max(nextUid, u.get("uid").getAsLong() + 1);
    }

    private static void addAll(JsonObject seed, String key, List<JsonObject> to) {
        JsonArray a = seed.getAsJsonArray(key);
        if (a != null) for (JsonElement e : a) to.add(e.getAsJsonObject());
    }

    /** stubs/stub/backend/seed.json from the working directory, else stub/backend/seed.json on the class path. */
    private static String readSeed() {
        try {
            Path p = Paths.get("stubs/stub/backend/seed.json");
            if (Files.exists(p)) return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            try (InputStream in = Store.class.getResourceAsStream("/stub/backend/seed.json")) {
                if (in == null) throw new IllegalStateException("seed.json not found");
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- users

    public synchronized JsonObject findUserByPhone(String phone) {
        if (phone == null || phone.isEmpty()) return null;
        for (JsonObject u : users) if (s(u, "user_login").equals(phone)) return u;
        return null;
    }

    public synchronized JsonObject findUser(String uid) {
        for (JsonObject u : users) if (s(u, "uid").equals(uid)) return u;
        return null;
    }

    public synchronized JsonObject findUserByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (JsonObject u : users) if (s(u, "login_token").equals(token)) return u;
        return null;
    }

    public synchronized JsonObject findUserBy(String key, String value) {
        for (JsonObject u : users) if (s(u, key).equals(value)) return u;
        return null;
    }

    /** A new user whose profile is still to be completed (is_perfect 2), so the app opens the profile screen. */
    public synchronized JsonObject addUser(String phone, String password) {
        JsonObject u = new JsonObject();
        long uid = nextUid++;
        u.addProperty("uid", uid);
        u.addProperty("special_uid", "");
        u.addProperty("user_login", phone);
        u.addProperty("password", password);
        u.addProperty("nick_name", "用户" + (phone.length() >= 4 ? phone.substring(phone.length() - 4) : uid));
        u.addProperty("head_pic", baseUrl + "files/head_default.png");
        u.addProperty("sex", "0");
        u.addProperty("birthday", "");
        u.addProperty("is_perfect", 2);
        u.addProperty("is_real", "2");
        u.addProperty("is_reg", "1");
        u.addProperty("money", "0");
        u.addProperty("integral", "0");
        u.addProperty("frozen_money", "0");
        u.addProperty("room_profit", "0");
        users.add(u);
        return u;
    }

    /** Gives the user a fresh login_token and returns it. */
    public synchronized String newToken(JsonObject u) {
        String t = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
        u.addProperty("login_token", t);
        return t;
    }

    public synchronized void removeUser(JsonObject u) {
        users.remove(u);
        String uid = s(u, "uid");
        follows.removeIf(f -> s(f, "uid").equals(uid) || s(f, "follow_uid").equals(uid));
    }

    // ---- sms codes

    /** Makes, keeps and prints a 4-digit code for the phone. */
    public synchronized String sendSms(String phone) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    public synchronized String smsCodeFor(String phone) {
        return smsCodes.get(phone);
    }

    /** True when code is the one last sent to phone; a matching code is used up. */
    public synchronized boolean checkSms(String phone, String code) {
        String c = smsCodes.get(phone);
        if (c == null || !c.equals(code)) return false;
        smsCodes.remove(phone);
        return true;
    }

    // ---- follows

    public synchronized boolean isFollowing(String uid, String followUid) {
        for (JsonObject f : follows) if (s(f, "uid").equals(uid) && s(f, "follow_uid").equals(followUid)) return true;
        return false;
    }

    public synchronized void setFollowing(String uid, String followUid, boolean on) {
        follows.removeIf(f -> s(f, "uid").equals(uid) && s(f, "follow_uid").equals(followUid));
        if (on) {
            JsonObject f = new JsonObject();
            f.addProperty("uid", Long.parseLong(uid));
            f.addProperty("follow_uid", Long.parseLong(followUid));
            follows.add(f);
        }
    }

    public synchronized int followCount(String uid) {
        int n = 0;
        for (JsonObject f : follows) if (s(f, "uid").equals(uid)) n++;
        return n;
    }

    public synchronized int fansCount(String uid) {
        int n = 0;
        for (JsonObject f : follows) if (s(f, "follow_uid").equals(uid)) n++;
        return n;
    }

    // ---- rooms

    public synchronized JsonObject findRoom(String rid) {
        for (JsonObject r : rooms) if (s(r, "rid").equals(rid)) return r;
        return null;
    }

    public synchronized JsonObject roomOf(String ownerUid) {
        for (JsonObject r : rooms) if (s(r, "room_owner_uid").equals(ownerUid)) return r;
        return null;
    }

    public synchronized JsonObject findCategory(String cateId) {
        for (JsonObject c : categories) if (s(c, "cate_id").equals(cateId)) return c;
        return null;
    }

    // ---- files

    /** Keeps the bytes under a new name and returns the URL the server serves them at. */
    public synchronized String putFile(String fileName, byte[] bytes) {
        String clean = fileName == null ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = "u" + (nextFile++) + "_" + clean;
        files.put(name, bytes);
        return baseUrl + "files/" + name;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }
}
