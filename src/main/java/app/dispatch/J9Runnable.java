/*
 * Defers a call on a j9_2: when run, kind 0 calls j9_2.a and any other kind calls j9_2.b.
 */
package app.dispatch;

import com.inmobi.media.j9_2;

public final class J9Runnable implements Runnable {
    public final int kind;
    public final j9_2 target;

    public J9Runnable(j9_2 t, int k) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void run() {
        j9_2 t = this.target;
        switch (kind) {
            case 0: j9_2.a(t); break;
            default: j9_2.b(t); break;
        }
    }
}
