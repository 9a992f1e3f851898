// Stand-in for Picasso's RequestCreator: placeholder at once, then the fetched image or the error drawable.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class RequestCreator {
    private final Picasso picasso;
    private final String url;
    private int placeholderId;
    private int errorId;
    private boolean centerCrop;
    private int width;
    private int height;

    RequestCreator(Picasso picasso, String url) {
        this.picasso = picasso;
        this.url = url;
    }

    public RequestCreator placeholder(int resId) {
        placeholderId = resId;
        return this;
    }

    public RequestCreator error(int resId) {
        errorId = resId;
        return this;
    }

    public RequestCreator centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestCreator resize(int targetWidth, int targetHeight) {
        width = targetWidth;
        height = targetHeight;
        return this;
    }

    public void into(ImageView target) {
        into(target, null);
    }

    /**
     * Nothing checks for the main thread and nothing is cached here, so every call fetches again,
     * unlike Picasso, which throws off the main thread and sets a cached image at once.
     */
    public void into(ImageView target, Callback callback) {
        if (placeholderId != 0) target.setImageResource(placeholderId);
        else target.setImageDrawable(null);
        if (url == null) {
            picasso.latest.remove(target);
            return;
        }
        Object token = new Object();
        picasso.latest.put(target, token);
        picasso.executor.execute(() -> {
            Bitmap bitmap = null;
            Exception failure = null;
            try {
                bitmap = fetch();
            } catch (Exception e) {
                failure = e;
            }
            Bitmap image = bitmap;
            Exception error = failure;
            picasso.main.post(() -> {
                if (picasso.latest.get(target) != token) return;
                picasso.latest.remove(target);
                if (image != null) {
                    target.setImageBitmap(image);
                    if (callback != null) callback.onSuccess();
                } else {
                    if (errorId != 0) target.setImageResource(errorId);
                    if (callback != null) callback.onError(error);
                }
            });
        });
    }

    private Bitmap fetch() throws IOException {
        try (Response response = picasso.client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + url);
            byte[] bytes = response.body().bytes();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) throw new IOException("Not an image: " + url);
            // A centre crop without a resize returns the whole image, and negative sizes are
            // ignored, while Picasso rejects both requests with an exception.
            if (width <= 0 || height <= 0) return bitmap;
            if (!centerCrop) return Bitmap.createScaledBitmap(bitmap, width, height, true);
            float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
            int cropW = Math.min(bitmap.getWidth(), Math.round(width / scale));
            int cropH = Math.min(bitmap.getHeight(), Math.round(height / scale));
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropW) / 2, (bitmap.getHeight() - cropH) / 2, cropW, cropH);
            return Bitmap.createScaledBitmap(cropped, width, height, true);
        }
    }
}
