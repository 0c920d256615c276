// Stand-in for Agora RTC 4 (io.agora.rtc2.RtcEngine): a voice engine without audio. It records channel, role and audio
// switches, keeps a process-wide list of engines per channel, and calls its handler on the main looper.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class RtcEngine {
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static int nextUid = 100000;

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid, clientRole = Constants.CLIENT_ROLE_AUDIENCE, audioProfile, volumeInterval;
    private boolean localAudio = true, remoteMuted;

    private RtcEngine(IRtcEngineEventHandler handler) { this.handler = handler; }

    public static RtcEngine create(RtcEngineConfig config) {
        if (config.mContext == null) throw new IllegalArgumentException("RtcEngineConfig.mContext is null");
        RtcEngine engine = new RtcEngine(config.mEventHandler);
        ENGINES.add(engine);
        return engine;
    }

    /** Joins at once; onJoinChannelSuccess follows. uid 0 gets an engine-assigned uid. */
    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (channel != null) return ERR_JOIN_CHANNEL_REJECTED;
        channel = channelId;
        this.uid = uid != 0 ? uid : ++nextUid;
        if (options != null && options.clientRoleType != null) clientRole = options.clientRoleType;
        int joinedUid = this.uid;
        post(() -> { if (handler != null) handler.onJoinChannelSuccess(channelId, joinedUid, 0); });
        return 0;
    }

    /** Frees the engines; one that is destroyed hears nothing more. */
    public static void destroy() { ENGINES.clear(); }

    public int leaveChannel() {
        channel = null;
        return 0;
    }

    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    public int setAudioProfile(int profile) {
        audioProfile = profile;
        return 0;
    }

    /** interval in ms; <= 0 turns the volume reports off. */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeInterval = interval;
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudio = enabled;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteMuted = muted;
        return 0;
    }

    /** No music file is ever mixed in, so there is nothing to stop. */
    public int stopAudioMixing() {
        return 0;
    }

    // ---- stand-in hooks for tests

    /**
     * Stand-in hook: user `uid` speaks at `volume` (0..255) in `channelId`. If that uid is an engine of this process it must
     * be a broadcaster with local audio on. Every engine in the channel with volume reports on hears it through
     * onAudioVolumeIndication (as uid 0 if it is the speaker itself; not at all if it muted remote audio).
     */
    public static void standInSpeak(String channelId, int uid, int volume) {
        for (RtcEngine e : ENGINES) {
            if (channelId.equals(e.channel) && e.uid == uid && (e.clientRole != Constants.CLIENT_ROLE_BROADCASTER || !e.localAudio)) return;
        }
        for (RtcEngine e : new ArrayList<>(ENGINES)) {
            if (!channelId.equals(e.channel) || e.volumeInterval <= 0 || e.handler == null) continue;
            boolean self = e.uid == uid;
            if (!self && e.remoteMuted) continue;
            IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
            info.uid = self ? 0 : uid;
            info.volume = volume;
            post(() -> e.handler.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{info}, volume));
        }
    }

    /** Stand-in hook: every engine created in this process, oldest first. */
    public static List<RtcEngine> standInEngines() { return ENGINES; }

    /** Stand-in hook: forgets all engines (between tests). */
    public static void standInReset() { ENGINES.clear(); }

    /** Stand-in hook: the channel this engine is in, or null. */
    public String standInChannel() { return channel; }

    public int standInUid() { return uid; }

    public int standInClientRole() { return clientRole; }

    public boolean standInLocalAudioEnabled() { return localAudio; }

    public boolean standInRemoteAudioMuted() { return remoteMuted; }

    public int standInAudioProfile() { return audioProfile; }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
