/*
 * Defers one of four w7_2 calls until run(): kind 0 calls b, 1 calls a, 2 calls e, and any other
 * value calls d.
 */
package app.dispatch;

import com.inmobi.media.w7_2;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final w7_2 target;

    public TaskRunnable(w7_2 t, int k) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void run() {
        w7_2 t = this.target;
        switch (kind) {
            case 0: w7_2.b(t); break;
            case 1: w7_2.a(t); break;
            case 2: w7_2.e(t); break;
            default: w7_2.d(t); break;
        }
    }
}
