/*
 * Turns a function name and its arguments into JavaScript call text, then posts its evaluation to
 * the given handler. The handler field is a ready main-thread handler for that purpose.
 */
package player.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import player.api.VideoPlayer;

/** The player's web view: calls go to its page's JavaScript player on the main thread. */
public class PlayerWebView extends WebView implements VideoPlayer {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PlayerWebView(Context context) {
        super(context);
    }

    public void invokeFunction(Handler handler, String name, Object[] args) {
        StringBuilder js = new StringBuilder(name).append('(');
        // Strings are wrapped in single quotes and other values use their text form: name seekTo
        // with arguments 30 and "a" gives seekTo(30,'a').
        for (int i = 0; i < args.length; i++) js.append(i > 0 ? "," : "").append(args[i] instanceof String ? "'" + args[i] + "'" : args[i]);
        String call = js.append(')').toString();
        handler.post(() -> evaluateJavascript(call, null));
    }
}
