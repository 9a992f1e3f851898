/*
 * Defers one of five m1_2 calls on the stored target: kinds 0 to 3 select c, d, g and e, and
 * anything else selects f.
 */
package app.dispatch;

import com.inmobi.media.m1_2;

public final class MediaRunnable implements Runnable {
    public final int kind;
    public final m1_2 target;

    public MediaRunnable(m1_2 t, int k) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void run() {
        m1_2 t = this.target;
        switch (kind) {
            case 0: m1_2.c(t); break;
            case 1: m1_2.d(t); break;
            case 2: m1_2.g(t); break;
            case 3: m1_2.e(t); break;
            default: m1_2.f(t); break;
        }
    }
}
