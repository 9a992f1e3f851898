// Stand-in for Google Mobile Ads (AdMob): the SDK start is accepted and remembered.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
