// Stand-in for InMobi SDK internals (only the members library code calls; they do nothing).
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public class r3_2 {
    public static boolean a(r3_2 o, View v, MotionEvent e) {
        return false;
    }
    public static boolean b(r3_2 o, View v, MotionEvent e) {
        return false;
    }
    public static boolean c(r3_2 o, View v, MotionEvent e) {
        return false;
    }
    public static boolean d(r3_2 o, View v, MotionEvent e) {
        return false;
    }
}
