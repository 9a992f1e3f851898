// Stand-in for InMobi SDK internals (only the members library code calls; they do nothing).
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class m7_2 extends View {
    public m7_2(Context context) {
        super(context);
    }

    public static void a(m7_2 o, MediaPlayer mp, int w, int h) {
    }
}
