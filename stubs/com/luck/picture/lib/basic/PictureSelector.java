// Stand-in for PictureSelector v3 basic.PictureSelector: entry point of the picker chain.
package com.luck.picture.lib.basic;

import android.app.Activity;

public final class PictureSelector {
    private final Activity mActivity;

    private PictureSelector(Activity activity) { mActivity = activity; }

    public static PictureSelector create(Activity activity) { return new PictureSelector(activity); }

    public PictureSelectionModel openGallery(int selectMimeType) { return new PictureSelectionModel(mActivity); }
}
