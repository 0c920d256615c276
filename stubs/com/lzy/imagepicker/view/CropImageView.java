// Stand-in for lzy ImagePicker's CropImageView (com.lzy.imagepicker.view): only its crop-frame Style.
package com.lzy.imagepicker.view;

public final class CropImageView {
    private CropImageView() {}

    public enum Style { RECTANGLE }
}
