// Stand-in for PictureSelector v3 engine.CropFileEngine: a marker type; when one is set the stand-in picker "crops" by copying the file.
package com.luck.picture.lib.engine;

public interface CropFileEngine {
}
