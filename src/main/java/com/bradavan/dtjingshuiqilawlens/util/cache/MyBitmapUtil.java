/*
 * Keeps decoded bitmaps in one process-wide LRU cache keyed by URL and sized in bytes, evicting
 * the least recently used images past the limit. disPlay serves a hit at once on the calling
 * thread; each miss starts its own thread, which downloads, decodes, caches and posts the bitmap
 * to the view. Two misses for one URL both download, and failures are only logged, leaving the
 * view unchanged.
 */
package com.bradavan.dtjingshuiqilawlens.util.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows an image from the memory cache, else downloads it off the main thread and caches it.
 */
public class MyBitmapUtil {

    private static final String TAG = "MyBitmapUtil";

    private static final LruCache<String, Bitmap> memoryCache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // Counted in bytes, so entry sizes share units with the byte limit above.
                    return value.getByteCount();
                }
            };

    public void disPlay(final ImageView imageView, final String url) {
        Bitmap cached = memoryCache.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    final Bitmap bitmap;
                    // try-with-resources closes the stream, and finally disconnects even when
                    // reading or decoding throws.
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        connection.disconnect();
                    }
                    // decodeStream returns null for data it cannot decode; then nothing is cached
                    // or shown.
                    if (bitmap != null) {
                        memoryCache.put(url, bitmap);
                        // Views may be touched only on the main thread, so setting the image goes
                        // through post.
                        imageView.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.d(TAG, "disPlay: " + e);
                }
            }
        }).start();
    }
}
