// Stand-in for PictureSelector v3 engine.ImageEngine: a marker type for the app's image engine (the stand-in picker shows no thumbnails).
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
