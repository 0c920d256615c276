// Stand-in for StarrySky's OnPlayerEventListener (com.lzx.starrysky): told of each playback stage change.
package com.lzx.starrysky;

import com.lzx.starrysky.manager.PlaybackStage;

public interface OnPlayerEventListener {
    void onPlaybackStageChange(PlaybackStage stage);
}
