// Stand-in for Glide's RequestBuilder (com.bumptech.glide): loads a resource id, File, Uri, path or http(s) URL and delivers it.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestBuilder<T> {
    private static final ExecutorService NET = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "glide-source");
        t.setDaemon(true);
        return t;
    });
    /** The request each ImageView is waiting for, so a late result for a reused view is dropped. */
    private static final Map<ImageView, Object> CURRENT = new WeakHashMap<>();
    /** Raised by Glide.tearDown; a load started under an earlier value delivers nothing. */
    static volatile int generation;

    private final Context context;
    private final boolean gif;
    private Object model;
    private int placeholderId;
    private int errorId;
    private boolean circle;
    private Transformation<Bitmap> transformation;
    private RequestListener<T> listener;

    RequestBuilder(Context context, boolean gif) {
        this.context = context;
        this.gif = gif;
    }

    public RequestBuilder<T> load(Object model) { this.model = model; return this; }

    public RequestBuilder<T> placeholder(int resourceId) { placeholderId = resourceId; return this; }

    public RequestBuilder<T> error(int resourceId) { errorId = resourceId; return this; }

    public RequestBuilder<T> circleCrop() { circle = true; return this; }

    public RequestBuilder<T> listener(RequestListener<T> listener) { this.listener = listener; return this; }

    /**
     * Only placeholder, error and transformation carry over, and only when they are non-zero or
     * non-null; Glide's apply merges every option, so the disk cache strategy is ignored here.
     */
    public RequestBuilder<T> apply(RequestOptions options) {
        if (options.placeholderId != 0) placeholderId = options.placeholderId;
        if (options.errorId != 0) errorId = options.errorId;
        if (options.transformation != null) transformation = options.transformation;
        return this;
    }

    /**
     * Glide checks that this runs on the main thread and clears the view's earlier request; here
     * no thread is checked and an earlier load keeps running, and only its delivery is dropped by
     * the CURRENT check.
     */
    public Target<T> into(ImageView view) {
        synchronized (CURRENT) { CURRENT.put(view, this); }
        return into(new CustomTarget<T>() {
            @Override public void onLoadStarted(Drawable placeholder) { view.setImageDrawable(placeholder); }

            @Override public void onLoadFailed(Drawable errorDrawable) { if (current(view)) view.setImageDrawable(errorDrawable); }

            @Override public void onResourceReady(T resource, Transition<? super T> transition) {
                if (current(view)) view.setImageDrawable((Drawable) resource);
            }

            @Override public void onLoadCleared(Drawable placeholder) { view.setImageDrawable(placeholder); }
        }, view);
    }

    public <Y extends Target<T>> Y into(Y target) { return into(target, null); }

    private boolean current(ImageView view) {
        synchronized (CURRENT) { return CURRENT.get(view) == this; }
    }

    /**
     * Glide throws IllegalArgumentException when load() was never called; here an unset model only
     * ends in onLoadFailed through the empty-model IOException.
     */
    private <Y extends Target<T>> Y into(Y target, ImageView view) {
        target.onLoadStarted(drawable(placeholderId));
        boolean remote = model instanceof String && ((String) model).matches("(?i)https?://.*");
        int gen = generation;
        // Local models are fetched and decoded on the calling thread and delivered before into
        // returns, where Glide decodes on its own background executors.
        if (remote) NET.execute(() -> run(target, view, true, gen));
        else run(target, view, false, gen);
        return target;
    }

    /** Fetches and decodes, then delivers on the main thread (posted when off it). */
    private void run(Target<T> target, ImageView view, boolean remote, int gen) {
        T result = null;
        Exception failure = null;
        try {
            result = decode(fetch(), view);
        } catch (Exception | OutOfMemoryError e) {
            failure = e instanceof Exception ? (Exception) e : new IOException(e);
        }
        T r = result;
        GlideException ge = failure == null ? null : new GlideException("Failed to load " + model, failure);
        Runnable deliver = () -> {
            if (gen != generation) return;
            if (ge == null) {
                if (listener == null || !listener.onResourceReady(r, model, target, remote ? DataSource.REMOTE : DataSource.LOCAL, true))
                    target.onResourceReady(r, null);
            } else if (listener == null || !listener.onLoadFailed(ge, model, target, true)) {
                target.onLoadFailed(drawable(errorId != 0 ? errorId : placeholderId));
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) deliver.run();
        else new Handler(Looper.getMainLooper()).post(deliver);
    }

    /** Returns the model's bytes, or a Drawable for a resource id when no GIF is wanted. */
    private Object fetch() throws IOException {
        Object m = model;
        if (m instanceof Integer) {
            int id = (Integer) m;
            if (gif) return readAll(context.getResources().openRawResource(id));
            return context.getResources().getDrawable(id, context.getTheme());
        }
        if (m instanceof Drawable) return m;
        if (m instanceof Bitmap) return new BitmapDrawable(context.getResources(), (Bitmap) m);
        if (m instanceof File) return readAll(new FileInputStream((File) m));
        if (m instanceof Uri) return readAll(context.getContentResolver().openInputStream((Uri) m));
        String s = m == null ? "" : m.toString();
        if (s.isEmpty()) throw new IOException("empty model");
        if (s.matches("(?i)https?://.*")) {
            URL url = new URL(s);
            // A host that can't be resolved fails here: the JDK's HTTPS connect would fail the same way but
            // leave its socket open until a GC, and the endless galleries ask for such pictures by the hundred.
            InetAddress.getByName(url.getHost());
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            c.setInstanceFollowRedirects(true);
            try {
                if (c.getResponseCode() / 100 != 2) throw new IOException("HTTP " + c.getResponseCode() + " for " + s);
                return readAll(c.getInputStream());
            } finally {
                c.disconnect();
            }
        }
        if (s.startsWith("file://")) s = s.substring(7);
        return readAll(new FileInputStream(s));
    }

    @SuppressWarnings("unchecked")
    private T decode(Object raw, ImageView view) throws IOException {
        if (gif) {
            byte[] data = (byte[]) raw;
            if (data.length < 6 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') throw new IOException("not a GIF: " + model);
            Bitmap first = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (first == null) throw new IOException("cannot decode GIF: " + model);
            return (T) new GifDrawable(context.getResources(), first, data);
        }
        Drawable d;
        if (raw instanceof Drawable) {
            d = (Drawable) raw;
        } else {
            byte[] data = (byte[]) raw;
            Bitmap b = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (b == null) throw new IOException("cannot decode image: " + model);
            d = new BitmapDrawable(context.getResources(), b);
        }
        if ((circle || transformation != null) && d instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) d).getBitmap();
            if (transformation != null) {
                // Glide waits for the view's measured size, or uses the target's own size for
                // other targets; here an unmeasured view or a plain target gives the bitmap's own
                // size.
                int w = view != null && view.getWidth() > 0 ? view.getWidth() : b.getWidth();
                int h = view != null && view.getHeight() > 0 ? view.getHeight() : b.getHeight();
                b = transformation.transform(context, BitmapResource.obtain(b, Glide.get(context).getBitmapPool()), w, h).get();
            }
            if (circle) b = circleCrop(b);
            d = new BitmapDrawable(context.getResources(), b);
        }
        return (T) d;
    }

    private static Bitmap circleCrop(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight(), size = Math.min(w, h);
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.translate((size - w) / 2f, (size - h) / 2f);
        canvas.drawCircle(w / 2f, h / 2f, size / 2f, paint);
        return out;
    }

    private Drawable drawable(int id) {
        if (id == 0) return null;
        try {
            return context.getResources().getDrawable(id, context.getTheme());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = s.read(buf)) != -1; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
