/*
 * Captures a g6_2, a boolean and a String so that run() can pass all three, in that order, to
 * g6_2.a when kind is 0, or to g6_2.b for any other kind.
 */
package app.dispatch;

import com.inmobi.media.g6_2;

public final class G6PairRunnable implements Runnable {
    public final int kind;
    public final g6_2 target;
    public final boolean flag;
    public final String text;

    public G6PairRunnable(g6_2 t, boolean f, String s, int k) {
        this.kind = k;
        this.target = t;
        this.flag = f;
        this.text = s;
    }

    @Override
    public final void run() {
        g6_2 t = this.target;
        boolean flag = this.flag;
        String s = this.text;
        switch (kind) {
            case 0: g6_2.a(t, flag, s); break;
            default: g6_2.b(t, flag, s); break;
        }
    }
}
