// Stand-in for InMobi SDK internals (only the members library code calls; they do nothing).
package com.inmobi.media;

import android.animation.ValueAnimator;
import android.view.View;

public class r0_2 {
    public static void a(g8_2.a_2 o, View v, ValueAnimator anim) {
    }
    public static void b(g8_2.a_2 o, View v, ValueAnimator anim) {
    }
}
