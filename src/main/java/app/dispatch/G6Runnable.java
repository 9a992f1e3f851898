/*
 * Defers a single g6_2 call until run(): kind 0 invokes b, kind 1 invokes a, and any other value
 * invokes c.
 */
package app.dispatch;

import com.inmobi.media.g6_2;

public final class G6Runnable implements Runnable {
    public final int kind;
    public final g6_2 target;

    public G6Runnable(g6_2 t, int k) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void run() {
        g6_2 t = this.target;
        switch (kind) {
            case 0: g6_2.b(t); break;
            case 1: g6_2.a(t); break;
            default: g6_2.c(t); break;
        }
    }
}
