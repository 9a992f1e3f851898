/*
 * Writes verbose logs under the tag given at construction, while the static debug method always
 * uses the fixed tag "Logger".
 */
package logging;

import android.util.Log;

/** A tagged log. */
public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void v(String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String msg) {
        Log.d("Logger", msg);
    }
}
