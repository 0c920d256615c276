// Stand-in for VAP animplayer (com.tencent.qgame.animplayer.AnimView): no video decoder, so it shows nothing. Playing an
// existing file reports config-ready and start, then after a short while complete and destroy, on the main looper;
// a missing file reports onFailed.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import java.io.File;

/**
 * This stub never calls onVideoRender and completes after a fixed second, whereas VAP renders each
 * decoded frame and completes when the video ends.
 */
public class AnimView extends FrameLayout {
    private static final int ERROR_TYPE_FILE_ERROR = 10007;
    private static final long PLAY_MS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IAnimListener listener;
    private boolean playing;
    private final Runnable complete = () -> {
        playing = false;
        if (listener != null) { listener.onVideoComplete(); listener.onVideoDestroy(); }
    };

    public AnimView(Context context) { super(context); }

    public AnimView(Context context, AttributeSet attrs) { super(context, attrs); }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setAnimListener(IAnimListener listener) { this.listener = listener; }

    public void startPlay(File file) {
        if (playing) return;
        if (file == null || !file.canRead()) {
            handler.post(() -> { if (listener != null) listener.onFailed(ERROR_TYPE_FILE_ERROR, "file can't read: " + file); });
            return;
        }
        playing = true;
        handler.post(() -> {
            if (listener != null && !listener.onVideoConfigReady(new AnimConfig())) { playing = false; return; }
            if (listener != null) listener.onVideoStart();
            handler.postDelayed(complete, PLAY_MS);
        });
    }

    public void stopPlay() {
        handler.removeCallbacksAndMessages(null);
        if (playing && listener != null) handler.post(listener::onVideoDestroy);
        playing = false;
    }
}
