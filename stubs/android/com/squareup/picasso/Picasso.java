// Stand-in for Picasso: loads http(s) images with OkHttp off the main thread into ImageViews.
package com.squareup.picasso;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public class Picasso {
    private static Picasso instance;

    final OkHttpClient client = new OkHttpClient();
    final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "Picasso");
        t.setDaemon(true);
        return t;
    });
    final Handler main = new Handler(Looper.getMainLooper());
    /** The latest request of each ImageView (main thread only): an older answer for a recycled view is dropped. */
    final WeakHashMap<ImageView, Object> latest = new WeakHashMap<>();

    public static synchronized Picasso get() {
        if (instance == null) instance = new Picasso();
        return instance;
    }

    public RequestCreator load(String path) {
        if (path != null && path.trim().isEmpty()) throw new IllegalArgumentException("Path must not be empty.");
        return new RequestCreator(this, path);
    }
}
