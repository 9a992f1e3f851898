/*
 * Defers a call on an n6_2: kind 0 runs c, kind 1 runs b, and any other value runs a.
 */
package app.dispatch;

import com.inmobi.media.n6_2;

public final class NativeRunnable implements Runnable {
    public final int kind;
    public final n6_2 target;

    public NativeRunnable(n6_2 t, int k) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void run() {
        n6_2 t = this.target;
        switch (kind) {
            case 0: n6_2.c(t); break;
            case 1: n6_2.b(t); break;
            default: n6_2.a(t); break;
        }
    }
}
