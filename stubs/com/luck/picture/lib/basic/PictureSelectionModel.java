// Stand-in for PictureSelector v3 basic.PictureSelectionModel: "picks" the newest image files (jpg/jpeg/png/webp) placed directly in the app's cache dir; with a crop engine each is copied to cache/crop as its cutPath. No image there means onCancel().
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class PictureSelectionModel {
    private final Activity mActivity;
    private int mMaxSelectNum = 9;
    private CropFileEngine mCropEngine;

    PictureSelectionModel(Activity activity) { mActivity = activity; }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) { mMaxSelectNum = maxSelectNum; return this; }

    public PictureSelectionModel setImageEngine(ImageEngine engine) { return this; }

    public PictureSelectionModel setCropEngine(CropFileEngine engine) { mCropEngine = engine; return this; }

    /**
     * The list is ignored here, whereas the real picker shows these items as already selected.
     */
    public PictureSelectionModel setSelectedData(List<LocalMedia> list) { return this; }

    /**
     * No gallery opens. Unlike the real picker, the newest matching files in the cache dir are
     * taken without any user choice, and the callback is posted to the main looper.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> call) {
        File dir = mActivity.getCacheDir();
        File[] files = dir.listFiles(f -> f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp)$"));
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
            for (int i = 0; i < files.length && i < mMaxSelectNum; i++) {
                LocalMedia m = new LocalMedia();
                m.setRealPath(files[i].getAbsolutePath());
                if (mCropEngine != null) {
                    File crop = new File(new File(dir, "crop"), files[i].getName());
                    crop.getParentFile().mkdirs();
                    try {
                        Files.copy(files[i].toPath(), crop.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        m.setCutPath(crop.getAbsolutePath());
                    } catch (IOException e) {
                        m.setCutPath(files[i].getAbsolutePath());
                    }
                }
                result.add(m);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result.isEmpty()) call.onCancel(); else call.onResult(result);
        });
    }
}
