// Stand-in for Glide's Transformation (com.bumptech.glide.load): turns a decoded resource into the one shown (size = target's).
package com.bumptech.glide.load;

import android.content.Context;

public interface Transformation<T> {
    T transform(Context context, T resource, int outWidth, int outHeight);
}
