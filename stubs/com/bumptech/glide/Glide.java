// Stand-in for Glide 4 (com.bumptech.glide): entry point; requests decode resources, files and URLs into views or targets.
package com.bumptech.glide;

import android.content.Context;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class Glide {
    private static final Glide GLIDE = new Glide();
    private final BitmapPool bitmapPool = new BitmapPool();

    private Glide() {}

    public static Glide get(Context context) { return GLIDE; }

    public BitmapPool getBitmapPool() { return bitmapPool; }

    public static RequestManager with(Context context) { return new RequestManager(context); }

    public static RequestManager with(Fragment fragment) { return new RequestManager(fragment.getContext()); }

    /** As Glide's own tearDown between tests: the loads under way are dropped instead of delivered. */
    public static void tearDown() { RequestBuilder.generation++; }
}
