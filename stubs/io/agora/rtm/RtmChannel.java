// Stand-in for Agora RTM 1.x (io.agora.rtm.RtmChannel): a channel object of one client; joined ones are in a process-wide
// list, so members hear each other's messages, joins and leaves (never their own messages, as with the real SDK).
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RtmChannel {
    static final List<RtmChannel> JOINED = new ArrayList<>();

    final RtmClient client;
    private final String id;
    private final RtmChannelListener listener;
    private String memberId;
    private boolean released;

    RtmChannel(RtmClient client, String id, RtmChannelListener listener) {
        this.client = client;
        this.id = id;
        this.listener = listener;
    }

    public void join(ResultCallback<Void> callback) {
        if (released) { RtmClient.fail(callback, 101, "channel released"); return; }
        if (client.userId == null) { RtmClient.fail(callback, 102, "not logged in"); return; }
        if (JOINED.contains(this)) { RtmClient.fail(callback, 6, "already joined"); return; }
        memberId = client.userId;
        JOINED.add(this);
        RtmChannelMember me = new RtmChannelMember(memberId, id);
        List<RtmChannel> others = others();
        int count = memberCount();
        RtmClient.post(() -> {
            if (callback != null) callback.onSuccess(null);
            for (RtmChannel c : others) c.listener.onMemberJoined(me);
            for (RtmChannel c : others) c.listener.onMemberCountUpdated(count);
            if (listener != null) listener.onMemberCountUpdated(count);
        });
    }

    public void leave(ResultCallback<Void> callback) {
        if (!JOINED.remove(this)) { RtmClient.fail(callback, 5, "not in channel"); return; }
        RtmChannelMember me = new RtmChannelMember(memberId, id);
        List<RtmChannel> others = others();
        int count = memberCount();
        RtmClient.post(() -> {
            for (RtmChannel c : others) c.listener.onMemberLeft(me);
            for (RtmChannel c : others) c.listener.onMemberCountUpdated(count);
            if (callback != null) callback.onSuccess(null);
        });
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        sendMessage(message, null, callback);
    }

    /** Every other joined channel object with this id hears it, with this client's user as the sender. */
    public void sendMessage(RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        // The options argument is not read here; in the RTM SDK it decides whether a channel
        // message is also kept for history.
        if (!JOINED.contains(this)) { RtmClient.fail(callback, 1, "not in channel"); return; }
        RtmChannelMember from = new RtmChannelMember(memberId, id);
        String text = message.getText();
        List<RtmChannel> others = others();
        RtmClient.post(() -> {
            for (RtmChannel c : others) if (JOINED.contains(c)) c.listener.onMessageReceived(new RtmMessage(text), from);
            if (callback != null) callback.onSuccess(null);
        });
    }

    public void release() {
        JOINED.remove(this);
        released = true;
    }

    private List<RtmChannel> others() {
        List<RtmChannel> list = new ArrayList<>();
        for (RtmChannel c : JOINED) if (c != this && c.id.equals(id) && c.listener != null) list.add(c);
        return list;
    }

    private int memberCount() {
        Set<String> users = new HashSet<>();
        for (RtmChannel c : JOINED) if (c.id.equals(id)) users.add(c.memberId);
        return users.size();
    }
}
