// Stand-in for InMobi SDK internals (only the members library code calls; they do nothing).
package com.inmobi.media;

import android.app.Activity;
import android.view.View;

public class f0_2 {
    public static void a(f0_2 o, Activity activity, long time, boolean flag, e0 listener) {
    }

    public static void a(f0_2 o, View view, long time, boolean flag, e0 listener) {
    }
}
