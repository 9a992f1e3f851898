/*
 * Wraps an e9_2 target and a kind code so that a later run() invokes A, D or E on it.
 */
package app.dispatch;

import com.inmobi.media.e9_2;

public final class AdRunnable implements Runnable {
    public final int kind;
    public final e9_2 target;

    public AdRunnable(e9_2 t, int k) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void run() {
        e9_2 t = this.target;
        // Kind 0 calls A, 1 calls D, and any other value calls E.
        switch (kind) {
            case 0: e9_2.A(t); break;
            case 1: e9_2.D(t); break;
            default: e9_2.E(t); break;
        }
    }
}
