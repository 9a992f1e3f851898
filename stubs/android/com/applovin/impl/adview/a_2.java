// Stand-in for AppLovin SDK internals (only the members library code calls; they do nothing).
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

public class a_2 {
    public static void o(a_2 view, AppLovinAd ad) {
    }

    public static void a(a_2 view, MotionEvent event) {
    }

    public static void t(a_2 view, WebView webView) {
    }
}
