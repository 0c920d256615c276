// Stand-in for StarrySky's PlayerControl (com.lzx.starrysky.control): current track and stage; listeners hear changes on the main looper.
package com.lzx.starrysky.control;

import android.os.Handler;
import android.os.Looper;
import com.lzx.starrysky.OnPlayProgressListener;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.manager.PlaybackStage;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlayerControl {
    private final Map<String, OnPlayerEventListener> listeners = new LinkedHashMap<>();
    private OnPlayProgressListener progressListener;
    private SongInfo current;
    private String stage = PlaybackStage.IDEA;

    /**
     * Only the stage changes here; nothing is fetched or played.
     */
    public void playMusicByInfo(SongInfo info) {
        current = info;
        change(PlaybackStage.PLAYING);
    }

    /** The track id is the URL's md5, as StarrySky derives it. */
    public void playMusicByUrl(String url) {
        SongInfo info = new SongInfo();
        info.setSongId(md5(url));
        info.setSongUrl(url);
        playMusicByInfo(info);
    }

    public void pauseMusic() { if (PlaybackStage.PLAYING.equals(stage)) change(PlaybackStage.PAUSE); }

    public void stopMusic() { if (!PlaybackStage.IDEA.equals(stage)) change(PlaybackStage.IDEA); }

    public boolean isCurrMusicIsPlaying(String songId) {
        return current != null && PlaybackStage.PLAYING.equals(stage) && current.getSongId().equals(songId);
    }

    public void addPlayerEventListener(OnPlayerEventListener listener, String tag) { listeners.put(tag, listener); }

    public void removePlayerEventListener(String tag) { listeners.remove(tag); }

    /**
     * The listener is stored but never called, since no audio plays. Real StarrySky reports the
     * playback position to it while a track plays.
     */
    public void setOnPlayProgressListener(OnPlayProgressListener listener) { progressListener = listener; }

    private void change(String newStage) {
        stage = newStage;
        PlaybackStage event = new PlaybackStage(newStage, current);
        List<OnPlayerEventListener> targets = new ArrayList<>(listeners.values());
        new Handler(Looper.getMainLooper()).post(() -> {
            for (OnPlayerEventListener l : targets) l.onPlaybackStageChange(event);
        });
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((s == null ? "" : s).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
