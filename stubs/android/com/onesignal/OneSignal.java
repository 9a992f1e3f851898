// Stand-in for OneSignal push: init is accepted, nothing is delivered.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public static void initWithContext(Context context, String appId) {
    }
}
