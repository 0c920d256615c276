// Stand-in for StarrySky's OnPlayProgressListener (com.lzx.starrysky): playback position in milliseconds.
package com.lzx.starrysky;

public interface OnPlayProgressListener {
    void onPlayProgress(long currPos, long duration);
}
