/*
 * Defers an o8_2 call on a WeakReference: kind 0 calls o8_2.b and other kinds o8_2.a. Because only
 * a weak reference is held, this runnable does not keep the referent reachable.
 */
package app.dispatch;

import com.inmobi.media.o8_2;

import java.lang.ref.WeakReference;

public final class WeakRefRunnable implements Runnable {
    public final int kind;
    public final WeakReference target;

    public WeakRefRunnable(int k, WeakReference w) {
        this.kind = k;
        this.target = w;
    }

    @Override
    public final void run() {
        WeakReference w = this.target;
        switch (kind) {
            case 0: o8_2.b(w); break;
            default: o8_2.a(w); break;
        }
    }
}
