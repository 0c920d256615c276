// Stand-in for Glide's RequestManager (com.bumptech.glide): starts request builders for drawables or GIFs.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Tracks no requests, unlike Glide's, which pauses and clears them with the lifecycle.
 */
public final class RequestManager {
    private final Context context;

    RequestManager(Context context) { this.context = context; }

    public RequestBuilder<Drawable> asDrawable() { return new RequestBuilder<>(context, false); }

    public RequestBuilder<GifDrawable> asGif() { return new RequestBuilder<>(context, true); }

    public RequestBuilder<Drawable> load(Object model) { return asDrawable().load(model); }
}
