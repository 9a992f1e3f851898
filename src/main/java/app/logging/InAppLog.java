/*
 * Writes info-level messages to logcat under one fixed tag.
 */
package app.logging;

import android.util.Log;

public final class InAppLog {
    public static void logInfo(String message) {
        Log.i("FIAM.Headless", message);
    }
}
