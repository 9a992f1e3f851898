// Stand-in for InMobi SDK internals (only the members library code calls; they do nothing).
package com.inmobi.media;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;

public class gb$h {
    public static void a(JsResult r, DialogInterface d, int which) {
    }
    public static void b(JsResult r, DialogInterface d, int which) {
    }
    public static void c(JsResult r, DialogInterface d, int which) {
    }
    public static void a(GeolocationPermissions.Callback cb, String origin, DialogInterface d, int which) {
    }
    public static void b(GeolocationPermissions.Callback cb, String origin, DialogInterface d, int which) {
    }
}
