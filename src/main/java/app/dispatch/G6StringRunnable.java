/*
 * Binds a g6_2 and one String for a later call chosen by kind: 0 goes to c, 1 to b, and any other
 * value to a.
 */
package app.dispatch;

import com.inmobi.media.g6_2;

public final class G6StringRunnable implements Runnable {
    public final int kind;
    public final g6_2 target;
    public final String text;

    public G6StringRunnable(g6_2 t, String s, int k) {
        this.kind = k;
        this.target = t;
        this.text = s;
    }

    @Override
    public final void run() {
        g6_2 t = this.target;
        String s = this.text;
        switch (kind) {
            case 0: g6_2.c(t, s); break;
            case 1: g6_2.b(t, s); break;
            default: g6_2.a(t, s); break;
        }
    }
}
