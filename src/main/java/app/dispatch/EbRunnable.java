/*
 * Defers one static call on an eb instance until run(): kind 0 invokes eb.c, and every other kind
 * invokes eb.b.
 */
package app.dispatch;

import com.inmobi.media.eb;

public final class EbRunnable implements Runnable {
    public final int kind;
    public final eb target;

    public EbRunnable(eb t, int k) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void run() {
        eb t = this.target;
        switch (kind) {
            case 0: eb.c(t); break;
            default: eb.b(t); break;
        }
    }
}
