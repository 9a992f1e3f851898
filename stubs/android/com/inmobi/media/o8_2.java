// Stand-in for InMobi SDK internals (only the members library code calls; they do nothing).
package com.inmobi.media;

import android.view.View;

import java.lang.ref.WeakReference;

public class o8_2 {
    public static void a(WeakReference ref) {
    }

    public static void b(WeakReference ref) {
    }

    public static void a(o8_2 o, c8_2 c, View view) {
    }
}
