/*
 * Holds a g6_2 and two Strings and, when run, passes them in order to one of five g6_2 methods.
 */
package app.dispatch;

import com.inmobi.media.g6_2;

public final class G6StringPairRunnable implements Runnable {
    public final int kind;
    public final g6_2 target;
    public final String first;
    public final String second;

    public G6StringPairRunnable(g6_2 t, String s1, String s2, int k) {
        this.kind = k;
        this.target = t;
        this.first = s1;
        this.second = s2;
    }

    @Override
    public final void run() {
        g6_2 t = this.target;
        String s1 = this.first;
        String s2 = this.second;
        // Kinds 0 to 3 map to d, e, b and a. Kind 4 and any out-of-range kind fall through to c.
        switch (kind) {
            case 0: g6_2.d(t, s1, s2); break;
            case 1: g6_2.e(t, s1, s2); break;
            case 2: g6_2.b(t, s1, s2); break;
            case 3: g6_2.a(t, s1, s2); break;
            default: g6_2.c(t, s1, s2); break;
        }
    }
}
