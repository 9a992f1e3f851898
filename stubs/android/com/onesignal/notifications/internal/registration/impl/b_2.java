// Stand-in for OneSignal's permission dialog button handler: nothing to open here.
package com.onesignal.notifications.internal.registration.impl;

import android.app.Activity;
import android.content.DialogInterface;

public final class b_2 {
    public static void i(c_2 helper, Activity activity, DialogInterface dialog, int which) {
    }
}
