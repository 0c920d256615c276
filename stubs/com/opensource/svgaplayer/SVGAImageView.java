// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAImageView): shows nothing; a started animation "plays" for
// loops x (frames / fps) on the main looper, then reports onFinished. loops 0 (the default) plays until stopped.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGAVideoEntity videoItem;
    private int loops;
    private SVGACallback callback;
    private boolean animating;
    private final Runnable finish = () -> {
        animating = false;
        if (callback != null) callback.onFinished();
    };

    public SVGAImageView(Context context) { super(context); }

    public SVGAImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public SVGAVideoEntity getVideoItem() { return videoItem; }

    public void setVideoItem(SVGAVideoEntity videoItem) { this.videoItem = videoItem; }

    public int getLoops() { return loops; }

    public void setLoops(int loops) { this.loops = loops; }

    public SVGACallback getCallback() { return callback; }

    public void setCallback(SVGACallback callback) { this.callback = callback; }

    public boolean isAnimating() { return animating; }

    public void startAnimation() { stepToFrame(0, true); }

    /** With andPlay, plays from `frame`; the first loop is shortened by the frames skipped. */
    public void stepToFrame(int frame, boolean andPlay) {
        handler.removeCallbacks(finish);
        animating = false;
        if (videoItem == null || !andPlay) return;
        animating = true;
        if (loops <= 0) return;
        int frames = Math.max(0, loops * videoItem.frames - Math.min(frame, videoItem.frames));
        handler.postDelayed(finish, frames * 1000L / videoItem.fps);
    }

    public void stopAnimation() {
        handler.removeCallbacks(finish);
        animating = false;
    }
}
