// Stand-in for Glide's SimpleTarget (com.bumptech.glide.request.target): a CustomTarget that ignores clearing.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class SimpleTarget<T> extends CustomTarget<T> {
    @Override public void onLoadCleared(Drawable placeholder) {}
}
