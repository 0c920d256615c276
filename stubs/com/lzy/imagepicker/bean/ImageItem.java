// Stand-in for lzy ImagePicker's ImageItem (com.lzy.imagepicker.bean): one picked picture's file path.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
