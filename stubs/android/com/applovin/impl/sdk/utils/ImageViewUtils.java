// Stand-in for AppLovin SDK internals (only the members library code calls; they do nothing).
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewUtils {
    public static void b(ImageView view, Bitmap bitmap) {
    }
}
