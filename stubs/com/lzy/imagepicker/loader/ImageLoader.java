// Stand-in for lzy ImagePicker's ImageLoader (com.lzy.imagepicker.loader): the app's thumbnail loader (this picker shows no grid).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;
import java.io.Serializable;

public interface ImageLoader extends Serializable {
    default void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {}

    default void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {}

    default void clearMemoryCache() {}
}
