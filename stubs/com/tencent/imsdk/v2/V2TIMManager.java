// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2): no server; one process-wide in-memory store of logins, profiles,
// C2C conversations, blacklists and groups (members and history). Callbacks and listeners run on the main looper.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMManager {
    static final int ERR_INVALID_PARAMETERS = 6017, ERR_SDK_NOT_LOGGED_IN = 6014;
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager FRIENDS = new V2TIMFriendshipManager();
    static final Map<String, V2TIMUserFullInfo> PROFILES = new HashMap<>();
    static final Map<String, Map<String, V2TIMConversation>> CONVS = new HashMap<>();
    static final Map<String, Set<String>> BLACK = new HashMap<>();
    static final Map<String, Set<String>> GROUPS = new HashMap<>();
    static final Map<String, List<V2TIMMessage>> GROUP_HISTORY = new HashMap<>();
    private static final List<V2TIMSDKListener> SDK_LISTENERS = new ArrayList<>();
    private static String loginUser;
    private static long order;

    public static V2TIMManager getInstance() { return INSTANCE; }

    public static V2TIMMessageManager getMessageManager() { return MESSAGES; }

    public static V2TIMConversationManager getConversationManager() { return CONVERSATIONS; }

    public static V2TIMFriendshipManager getFriendshipManager() { return FRIENDS; }

    /** Logs in at once as userID (any userSig is accepted: there is no server to check it); the callback follows. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            post(() -> callback.onError(ERR_INVALID_PARAMETERS, "userID is empty"));
            return;
        }
        loginUser = userID;
        if (callback != null) post(callback::onSuccess);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) post(callback::onSuccess);
    }

    public String getLoginUser() { return loginUser; }

    /** Stores the profile fields that are set (null ones keep their value) for the logged-in user. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String user = loginUser;
        if (user == null) {
            if (callback != null) post(() -> callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        V2TIMUserFullInfo mine = PROFILES.computeIfAbsent(user, k -> new V2TIMUserFullInfo());
        if (info.getNickname() != null) mine.setNickname(info.getNickname());
        if (info.getFaceUrl() != null) mine.setFaceUrl(info.getFaceUrl());
        if (info.getSelfSignature() != null) mine.setSelfSignature(info.getSelfSignature());
        if (callback != null) post(callback::onSuccess);
    }

    /** Sends a text from the logged-in user to userID (both conversation lists get it); null when not logged in or blocked. */
    public V2TIMMessage sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage sent = loginUser == null ? null : deliver(loginUser, userID, new V2TIMTextElem(text), null);
        answer(callback, sent);
        return sent;
    }

    /** Sends custom data from the logged-in user to userID, as {@link #sendC2CTextMessage} sends text. */
    public V2TIMMessage sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage sent = loginUser == null ? null : deliver(loginUser, userID, null, new V2TIMCustomElem(customData, null));
        answer(callback, sent);
        return sent;
    }

    /** Makes the logged-in user a member of the group (a group starts with its first member). */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String user = loginUser;
        if (user != null) GROUPS.computeIfAbsent(groupID, k -> new HashSet<>()).add(user);
        if (callback != null) post(() -> {
            if (user != null) callback.onSuccess(); else callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
        });
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        Set<String> members = GROUPS.get(groupID);
        if (members != null && loginUser != null) members.remove(loginUser);
        if (callback != null) post(callback::onSuccess);
    }

    /** Sends custom data from the logged-in user to the group's other members; null when not a member. */
    public V2TIMMessage sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage sent = loginUser == null ? null : deliverToGroup(loginUser, groupID, customData);
        answer(callback, sent);
        return sent;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (!SDK_LISTENERS.contains(listener)) SDK_LISTENERS.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        SDK_LISTENERS.remove(listener);
    }

    // ---- stand-in hooks for tests (and for other stand-ins such as a chat page)

    /** Stand-in hook: user `from` sends `text` to user `to`; see {@link #standInSendC2CCustomMessage}. */
    public static V2TIMMessage standInSendC2CTextMessage(String from, String to, String text) {
        return deliver(from, to, new V2TIMTextElem(text), null);
    }

    /**
     * Stand-in hook: user `from` sends a custom message to `to`. Both users' conversation lists get it, the receiver's
     * unread count goes up, and if `to` is logged in here its advanced message listeners hear of it. Returns the sender's
     * copy, or null when `to` has blacklisted `from` (nothing is delivered then).
     */
    public static V2TIMMessage standInSendC2CCustomMessage(String from, String to, byte[] data, String description) {
        return deliver(from, to, null, new V2TIMCustomElem(data, description));
    }

    /** Stand-in hook: user `from` joins the group and sends custom data to it; the logged-in user hears it if a member. */
    public static V2TIMMessage standInSendGroupCustomMessage(String from, String groupID, byte[] data) {
        GROUPS.computeIfAbsent(groupID, k -> new HashSet<>()).add(from);
        return deliverToGroup(from, groupID, data);
    }

    /** Stand-in hook: the one-to-one messages in owner's conversation with peer, oldest first (empty when they have none). */
    public static List<V2TIMMessage> standInC2CHistory(String owner, String peer) {
        V2TIMConversation c = CONVS.getOrDefault(owner, Collections.emptyMap()).get(peer);
        return c == null ? new ArrayList<>() : new ArrayList<>(c.messages);
    }

    /** Stand-in hook: the messages the group got, oldest first. */
    public static List<V2TIMMessage> standInGroupHistory(String groupID) {
        return GROUP_HISTORY.getOrDefault(groupID, new ArrayList<>());
    }

    /** Stand-in hook: the server kicks the logged-in user offline (another device logged in): listeners hear onKickedOffline. */
    public static void standInKickOffline() {
        loginUser = null;
        post(() -> {
            for (V2TIMSDKListener l : new ArrayList<>(SDK_LISTENERS)) l.onKickedOffline();
        });
    }

    /** Stand-in hook: forgets every login, listener, profile, conversation and blacklist (between tests). */
    public static void standInReset() {
        loginUser = null;
        SDK_LISTENERS.clear();
        PROFILES.clear();
        CONVS.clear();
        BLACK.clear();
        GROUPS.clear();
        GROUP_HISTORY.clear();
        MESSAGES.listeners.clear();
        CONVERSATIONS.listeners.clear();
    }

    // ---- store

    static String loginUser() { return loginUser; }

    static V2TIMUserFullInfo profile(String userID) { return PROFILES.get(userID); }

    static V2TIMConversation conversation(String owner, String peer) {
        return CONVS.computeIfAbsent(owner, k -> new LinkedHashMap<>()).computeIfAbsent(peer, V2TIMConversation::new);
    }

    private static V2TIMMessage deliver(String from, String to, V2TIMTextElem text, V2TIMCustomElem custom) {
        Set<String> black = BLACK.get(to);
        if (black != null && black.contains(from)) return null;
        long ts = System.currentTimeMillis() / 1000;
        V2TIMMessage sent = new V2TIMMessage(from, to, text, custom, ts);
        V2TIMMessage received = new V2TIMMessage(from, from, text, custom, ts);
        V2TIMConversation out = conversation(from, to);
        out.lastMessage = sent;
        out.messages.add(sent);
        out.order = ++order;
        V2TIMConversation in = conversation(to, from);
        in.lastMessage = received;
        in.messages.add(received);
        in.unreadCount++;
        in.order = ++order;
        if (to.equals(loginUser)) {
            MESSAGES.fireNewMessage(received);
            CONVERSATIONS.fireChanged(in);
        } else if (from.equals(loginUser)) {
            CONVERSATIONS.fireChanged(out);
        }
        return sent;
    }

    private static V2TIMMessage deliverToGroup(String from, String groupID, byte[] data) {
        Set<String> members = GROUPS.get(groupID);
        if (members == null || !members.contains(from)) return null;
        V2TIMMessage message = new V2TIMMessage(from, null, null, new V2TIMCustomElem(data, null), System.currentTimeMillis() / 1000);
        message.groupID = groupID;
        GROUP_HISTORY.computeIfAbsent(groupID, k -> new ArrayList<>()).add(message);
        if (loginUser != null && !loginUser.equals(from) && members.contains(loginUser)) MESSAGES.fireNewMessage(message);
        return message;
    }

    static List<V2TIMConversation> sortedConversations(String owner) {
        Map<String, V2TIMConversation> map = CONVS.get(owner);
        List<V2TIMConversation> list = map == null ? new ArrayList<>() : new ArrayList<>(map.values());
        list.sort((a, b) -> Long.compare(b.order, a.order));
        return list;
    }

    static Set<String> blacklist(String owner) { return BLACK.computeIfAbsent(owner, k -> new HashSet<>()); }

    /** The message's sender hears that it went out, or that it was not sent. */
    private static void answer(V2TIMValueCallback<V2TIMMessage> callback, V2TIMMessage sent) {
        if (callback != null) post(() -> {
            if (sent != null) callback.onSuccess(sent); else callback.onError(ERR_SDK_NOT_LOGGED_IN, "not sent");
        });
    }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    static <T> List<T> one(T t) { return Collections.singletonList(t); }
}
