// Stand-in for lzy ImagePicker's ImageGridActivity (com.lzy.imagepicker.ui): a gallery in the app's cache dir; returns picked pictures at once.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * With the "TAKE" extra it stands in for the camera and writes a new picture; otherwise it picks
 * up to selectLimit pictures (1 unless multiMode) from cacheDir/gallery, writing one there if it is
 * empty. A single crop-mode pick is scaled to outPutX x outPutY. Result: RESULT_CODE_ITEMS with
 * EXTRA_RESULT_ITEMS = ArrayList of ImageItem.
 */
public class ImageGridActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePicker picker = ImagePicker.getInstance();
        File dir = new File(getCacheDir(), "gallery");
        dir.mkdirs();
        ArrayList<ImageItem> items = new ArrayList<>();
        try {
            File[] files = dir.listFiles((d, n) -> n.matches("(?i).*\\.(jpe?g|png)"));
            boolean take = getIntent().getBooleanExtra("TAKE", false);
            if (take || files == null || files.length == 0) {
                files = new File[] {write(picture(Color.rgb(0x4a, 0x90, 0xe2), 640, 480), new File(dir, "IMG_" + System.currentTimeMillis() + ".png"))};
            }
            Arrays.sort(files);
            int limit = take || !picker.isMultiMode() ? 1 : Math.max(1, picker.getSelectLimit());
            for (int i = 0; i < Math.min(limit, files.length); i++) {
                File f = files[i];
                if (picker.isCrop() && limit == 1) {
                    Bitmap b = BitmapFactory.decodeFile(f.getPath());
                    if (b != null) f = write(Bitmap.createScaledBitmap(b, picker.getOutPutX(), picker.getOutPutY(), true),
                            new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".png"));
                }
                ImageItem item = new ImageItem();
                item.path = f.getAbsolutePath();
                items.add(item);
            }
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }

    private static Bitmap picture(int color, int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    private static File write(Bitmap b, File f) throws IOException {
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
