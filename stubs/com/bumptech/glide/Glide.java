// Stand-in for Glide 4 (com.bumptech.glide): entry point; requests decode resources, files and URLs into views or targets.
package com.bumptech.glide;

import android.content.Context;
import androidx.fragment.app.Fragment;

public final class Glide {
    private Glide() {}

    public static RequestManager with(Context context) { return new RequestManager(context); }

    public static RequestManager with(Fragment fragment) { return new RequestManager(fragment.getContext()); }

    /** As Glide's own tearDown between tests: the loads under way are dropped instead of delivered. */
    public static void tearDown() { RequestBuilder.generation++; }
}
