/*
 * Posts each command to a main-looper handler. The command runs later on the main thread, even
 * when execute is called there.
 */
package app.executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs commands on the main looper. */
public enum MainThreadExecutor implements Executor {
    INSTANCE;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
