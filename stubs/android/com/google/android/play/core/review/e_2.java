// Stand-in for Play in-app review service: no Play Store here, so it has no service connector.
package com.google.android.play.core.review;

import android.content.Context;

import playlog.PlayLogger;
import playservice.ServiceConnector;

public class e_2 {
    public static PlayLogger c = new PlayLogger("ReviewService");
    public ServiceConnector a;
    public final String b;

    public e_2(Context context) {
        b = context.getPackageName();
    }
}
