// Stand-in for Agora RTM 1.x (io.agora.rtm.RtmClient): an in-process signalling server. Logged-in clients and joined
// channels sit in process-wide lists: a peer message reaches the clients logged in as that user, a channel message every
// other joined channel object with that id. Callbacks and listeners run on the main looper.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class RtmClient {
    static final int CONNECTION_STATE_DISCONNECTED = 1, CONNECTION_STATE_CONNECTED = 3;
    static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2, CONNECTION_CHANGE_REASON_LOGOUT = 8;
    static final List<RtmClient> CLIENTS = new ArrayList<>();

    final RtmClientListener listener;
    String userId;
    private boolean released;

    private RtmClient(RtmClientListener listener) { this.listener = listener; }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (released || userId == null || userId.isEmpty()) { fail(callback, 3, "invalid argument"); return; }
        if (this.userId != null) { fail(callback, 8, "already logged in"); return; }
        this.userId = userId;
        CLIENTS.add(this);
        post(() -> {
            if (listener != null) listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
            if (callback != null) callback.onSuccess(null);
        });
    }

    /** Leaves every channel of this client, then disconnects. */
    public void logout(ResultCallback<Void> callback) {
        if (userId == null) { fail(callback, 101, "not logged in"); return; }
        for (RtmChannel c : new ArrayList<>(RtmChannel.JOINED)) if (c.client == this) c.leave(null);
        userId = null;
        CLIENTS.remove(this);
        post(() -> {
            if (listener != null) listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
            if (callback != null) callback.onSuccess(null);
        });
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return released ? null : new RtmChannel(this, channelId, listener);
    }

    public RtmMessage createMessage() { return new RtmMessage(null); }

    public RtmMessage createMessage(String text) { return new RtmMessage(text); }

    /** Reaches every client logged in as peerId; fails with 3 (peer unreachable) when there is none. */
    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        if (userId == null) { fail(callback, 102, "not logged in"); return; }
        List<RtmClient> peers = new ArrayList<>();
        for (RtmClient c : CLIENTS) if (c.userId.equals(peerId)) peers.add(c);
        if (peers.isEmpty()) { fail(callback, 3, "peer unreachable"); return; }
        String from = userId, text = message.getText();
        post(() -> {
            for (RtmClient p : peers) if (p.listener != null && p.userId != null) p.listener.onMessageReceived(new RtmMessage(text), from);
            if (callback != null) callback.onSuccess(null);
        });
    }

    public void release() {
        if (userId != null) logout(null);
        released = true;
    }

    /** Stand-in hook: forgets every logged-in client and joined channel (between tests). */
    public static void standInReset() {
        CLIENTS.clear();
        RtmChannel.JOINED.clear();
    }

    static void fail(ResultCallback<?> callback, int code, String description) {
        if (callback != null) post(() -> callback.onFailure(new ErrorInfo(code, description)));
    }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
