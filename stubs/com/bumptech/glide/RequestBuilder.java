// Stand-in for Glide 4 (only the members this app calls).
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * RequestBuilder: into(ImageView) loads the model off the main thread (http via HttpURLConnection,
 * which follows the http.proxyHost/http.proxyPort properties; an image file; or a frame of a video
 * file) and sets the bitmap on the main thread if the view still waits for this request.
 */
public class RequestBuilder {
    public static final Map<ImageView, Object> pending = new WeakHashMap<>();
    public static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "glide-load");
        thread.setDaemon(true);
        return thread;
    });

    public final String model;

    public RequestBuilder(String model) {
        this.model = model;
    }

    public void into(final ImageView view) {
        final Object request = new Object();
        // The old image stays on screen until the new bitmap arrives, whereas Glide clears the
        // view to its placeholder as a load starts.
        pending.put(view, request);
        if (model == null || model.isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            // Decodes at full size with no memory or disk cache, unlike Glide, which downsamples
            // to the target and caches results.
            final Bitmap bitmap = load();
            mainHandler.post(() -> {
                if (pending.get(view) == request) {
                    pending.remove(view);
                    if (bitmap != null) {
                        view.setImageBitmap(bitmap);
                    }
                }
            });
        });
    }

    public Bitmap load() {
        try {
            if (model.startsWith("http://") || model.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(model).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            }
            Bitmap bitmap = BitmapFactory.decodeFile(model);
            if (bitmap != null) {
                return bitmap;
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(model);
                return retriever.getFrameAtTime();
            } finally {
                retriever.release();
            }
        } catch (Exception e) {
            Log.w("Glide", "Load failed for " + model, e);
            return null;
        }
    }
}
