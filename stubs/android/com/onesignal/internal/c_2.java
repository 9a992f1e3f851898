// Stand-in for the OneSignal instance: init is accepted; the permission request answers its callback with "not granted".
package com.onesignal.internal;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class c_2 {
    public final Notifications notifications = new Notifications();

    public boolean initWithContext(Context context, String appId) {
        return true;
    }

    public Notifications getNotifications() {
        return notifications;
    }

    public static class Notifications {
        public Object requestPermission(boolean fallbackToSettings, Continuation<? super Boolean> callback) {
            callback.resumeWith(Boolean.FALSE);
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
    }
}
