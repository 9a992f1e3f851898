/*
 * Wraps one of four static calls on a d6_2 target as a Runnable; kinds 0, 1 and 2 pick a call and
 * any other kind takes the default.
 */
package app.dispatch;

import com.inmobi.media.d6_2;

public final class D6Runnable implements Runnable {
    public final int kind;
    public final d6_2 target;

    public D6Runnable(d6_2 t, int k) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void run() {
        d6_2 t = this.target;
        switch (kind) {
            case 0: d6_2.b(t); break;
            case 1: d6_2.e(t); break;
            case 2: d6_2.c(t); break;
            default: d6_2.d(t); break;
        }
    }
}
