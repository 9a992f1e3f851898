/*
 * Carries a target and one byte so that run() can later pass both to cd.a or l0_2$c.a, chosen by
 * kind.
 */
package app.dispatch;

import com.inmobi.media.cd;
import com.inmobi.media.l0_2;
import com.inmobi.media.l0_2$c;

public final class ByteRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final byte value;

    public ByteRunnable(Object t, byte v, int k) {
        this.kind = k;
        this.target = t;
        this.value = v;
    }

    @Override
    public final void run() {
        Object t = this.target;
        byte v = this.value;
        // Kind 0 expects target to be a cd and every other kind an l0_2. The cast is checked only
        // when run() executes.
        switch (kind) {
            case 0: cd.a((cd) t, v); return;
            default: l0_2$c.a((l0_2) t, v); return;
        }
    }
}
