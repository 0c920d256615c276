// Stand-in for Glide's GifDrawable (com.bumptech.glide.load.resource.gif): shows the first frame; frame count and delays are read from the GIF.
package com.bumptech.glide.load.resource.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import com.bumptech.glide.gifdecoder.GifDecoder;

public class GifDrawable extends BitmapDrawable {
    private final GifState state;
    private int loopCount;

    public GifDrawable(Resources res, Bitmap firstFrame, byte[] data) {
        super(res, firstFrame);
        state = new GifState(new GifFrameLoader(new GifDecoder(data)));
    }

    public int getFrameCount() { return state.frameLoader.gifDecoder.getFrameCount(); }

    public void setLoopCount(int loopCount) { this.loopCount = loopCount; }

    static final class GifState {
        final GifFrameLoader frameLoader;

        GifState(GifFrameLoader frameLoader) { this.frameLoader = frameLoader; }
    }
}
