// Stand-in for StarrySky's PlaybackStage (com.lzx.starrysky.manager): a stage name such as "IDEA" or "PLAYING" and its track.
package com.lzx.starrysky.manager;

import com.lzx.starrysky.SongInfo;

public final class PlaybackStage {
    public static final String IDEA = "IDEA";
    public static final String PLAYING = "PLAYING";
    public static final String PAUSE = "PAUSE";

    private final String stage;
    private final SongInfo songInfo;

    public PlaybackStage(String stage, SongInfo songInfo) {
        this.stage = stage;
        this.songInfo = songInfo;
    }

    public String getStage() { return stage; }

    public SongInfo getSongInfo() { return songInfo; }
}
