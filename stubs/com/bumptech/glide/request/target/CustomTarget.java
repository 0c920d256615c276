// Stand-in for Glide's CustomTarget (com.bumptech.glide.request.target): a Target whose subclasses override onResourceReady and onLoadCleared.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class CustomTarget<T> implements Target<T> {
    @Override public void onLoadStarted(Drawable placeholder) {}

    @Override public void onLoadFailed(Drawable errorDrawable) {}
}
