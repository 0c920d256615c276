// Stand-in for PictureSelector v3 entity.LocalMedia: a picked file and its cropped copy.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String realPath;
    private String cutPath;

    public String getRealPath() { return realPath; }

    public void setRealPath(String realPath) { this.realPath = realPath; }

    public String getCutPath() { return cutPath; }

    public void setCutPath(String cutPath) { this.cutPath = cutPath; }
}
