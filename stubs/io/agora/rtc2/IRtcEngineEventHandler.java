// Stand-in for Agora RTC 4 (io.agora.rtc2.IRtcEngineEventHandler): the engine's callbacks that the app overrides.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    /** One speaker's volume; uid 0 is the local user. */
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onError(int err) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }
}
