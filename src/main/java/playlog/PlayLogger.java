package playlog;

import android.util.Log;

import java.util.Locale;

/** Logs review-service messages under the PlayCore tag, each prefixed with the service name. */
public class PlayLogger {
    public final String prefix;

    public PlayLogger(String name) {
        prefix = "PlayCore " + name + " : ";
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(prefix, format, args));
        }
    }

    public static String format(String prefix, String format, Object[] args) {
        return prefix + (args.length == 0 ? format : String.format(Locale.US, format, args));
    }
}
