// Stand-in for Glide's RequestOptions (com.bumptech.glide.request): placeholder, error and transformation for a request.
package com.bumptech.glide.request;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    public int placeholderId;
    public int errorId;
    public Transformation<Bitmap> transformation;
    /** Kept for the caller; this stand-in has no disk cache and no animations. */
    public DiskCacheStrategy diskCacheStrategy;

    public static RequestOptions diskCacheStrategyOf(DiskCacheStrategy strategy) { return new RequestOptions().diskCacheStrategy(strategy); }

    public static RequestOptions errorOf(int resourceId) { return new RequestOptions().error(resourceId); }

    public RequestOptions placeholder(int resourceId) { placeholderId = resourceId; return this; }

    public RequestOptions error(int resourceId) { errorId = resourceId; return this; }

    public RequestOptions transform(Transformation<Bitmap> t) { transformation = t; return this; }

    public RequestOptions dontAnimate() { return this; }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) { diskCacheStrategy = strategy; return this; }
}
