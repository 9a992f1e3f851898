// Stand-in for InMobi SDK internals (only the members library code calls; they do nothing).
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class j9_2 extends View {
    public j9_2(Context context) {
        super(context);
    }
    public static void a(j9_2 o) {
    }
    public static void b(j9_2 o) {
    }
    public static void c(j9_2 o, MediaPlayer mp, int w, int h) {
    }
}
