// Stand-in for Glide's BitmapResource (com.bumptech.glide.load.resource.bitmap): a bitmap as a Resource.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class BitmapResource implements Resource<Bitmap> {
    private final Bitmap bitmap;

    private BitmapResource(Bitmap bitmap) { this.bitmap = bitmap; }

    /** Null for a null bitmap. */
    public static BitmapResource obtain(Bitmap bitmap, BitmapPool pool) { return bitmap == null ? null : new BitmapResource(bitmap); }

    @Override
    public Bitmap get() { return bitmap; }
}
