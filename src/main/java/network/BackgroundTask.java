/*
 * Runs doInBackground on one shared daemon thread and then hands the result to onPostExecute on
 * the main thread; onPreExecute runs first, on the caller's thread. Because the executor has one
 * thread, tasks of every subclass run one after another.
 */
package network;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BackgroundTask {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "BackgroundTask");
        t.setDaemon(true);
        return t;
    });

    public BackgroundTask(int kind) {
    }

    public void onPreExecute() {
    }

    public abstract Object doInBackground(Object param);

    public void onPostExecute(Object result) {
    }

    public void execute(Object param) {
        onPreExecute();
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Object result = doInBackground(param);
            main.post(() -> onPostExecute(result));
        });
    }
}
