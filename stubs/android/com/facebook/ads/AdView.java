// Stand-in for the Meta Audience Network SDK (only the members library code calls).
package com.facebook.ads;

import android.content.res.Configuration;

public class AdView {
    public static void access$001(AdView view, Configuration configuration) {
    }
}
