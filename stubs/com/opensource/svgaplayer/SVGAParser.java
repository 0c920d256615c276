// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAParser): there is no renderer, so nothing is decoded: an existing
// asset or any URL (not fetched) yields an entity; a missing asset is an error. Answers come on the main looper.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;

    public SVGAParser(Context context) { this.context = context; }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        boolean found;
        try (InputStream in = context.getAssets().open(name)) {
            found = true;
        } catch (Exception e) {
            found = false;
        }
        boolean ok = found;
        post(() -> { if (ok) callback.onComplete(new SVGAVideoEntity(name)); else callback.onError(); });
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        post(() -> callback.onComplete(new SVGAVideoEntity(url.toString())));
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
