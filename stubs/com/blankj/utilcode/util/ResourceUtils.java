// Stand-in for blankj's ResourceUtils (com.blankj.utilcode.util): drawables from the app's resources.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

public final class ResourceUtils {
    private ResourceUtils() {}

    public static Drawable getDrawable(int id) { return Utils.app().getDrawable(id); }
}
