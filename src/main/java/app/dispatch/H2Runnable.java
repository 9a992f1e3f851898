/*
 * Stores an e5_2, a String, a boolean and a w1_2 so that run() can hand all four to h2_2.a or
 * h2_2.b.
 */
package app.dispatch;

import com.inmobi.media.e5_2;
import com.inmobi.media.h2_2;
import com.inmobi.media.w1_2;

public final class H2Runnable implements Runnable {
    public final int kind;
    public final e5_2 target;
    public final String text;
    public final boolean flag;
    public final w1_2 listener;

    public H2Runnable(e5_2 t, String s, boolean f, w1_2 l, int k) {
        this.kind = k;
        this.target = t;
        this.text = s;
        this.flag = f;
        this.listener = l;
    }

    @Override
    public final void run() {
        e5_2 t = this.target;
        String s = this.text;
        boolean flag = this.flag;
        w1_2 l = this.listener;
        // Kind 0 picks h2_2.a; every other value, including negatives, picks h2_2.b. Both receive
        // the arguments in the same order.
        switch (kind) {
            case 0: h2_2.a(t, s, flag, l); break;
            default: h2_2.b(t, s, flag, l); break;
        }
    }
}
