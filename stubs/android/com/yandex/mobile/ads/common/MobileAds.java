// Stand-in for the Yandex Mobile Ads SDK: the SDK start is accepted.
package com.yandex.mobile.ads.common;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, InitializationListener listener) {
    }
}
