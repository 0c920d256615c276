// Stand-in for Glide's BitmapPool (com.bumptech.glide.load.engine.bitmap_recycle): this stand-in reuses no bitmaps.
package com.bumptech.glide.load.engine.bitmap_recycle;

public final class BitmapPool {
}
