// Stand-in for Luban (top.zibin.luban): "compresses" by copying each source image into the cache dir and returning the copies.
package top.zibin.luban;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * The Builder keeps the loaded paths in order. get() copies each file unchanged into one cache
 * folder, under a name prefixed with nanoTime; the real Luban compresses the images instead.
 */
public class Luban {
    public static Builder with(Context context) { return new Builder(context); }

    public static class Builder {
        private final Context mContext;
        private final List<String> mPaths = new ArrayList<>();

        Builder(Context context) { mContext = context; }

        public Builder load(String path) {
            mPaths.add(path);
            return this;
        }

        public List<File> get() throws IOException {
            File dir = new File(mContext.getCacheDir(), "luban_disk_cache");
            dir.mkdirs();
            List<File> out = new ArrayList<>();
            for (String path : mPaths) {
                File src = new File(path);
                File dst = new File(dir, System.nanoTime() + "_" + src.getName());
                Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
                out.add(dst);
            }
            return out;
        }
    }
}
