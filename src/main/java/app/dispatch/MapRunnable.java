/*
 * Defers a static dd call on a captured HashMap: kind 0 calls dd.b, every other kind dd.a.
 */
package app.dispatch;

import com.inmobi.media.dd;

import java.util.HashMap;

public final class MapRunnable implements Runnable {
    public final int kind;
    /**
     * Only the reference is kept, so changes made to the map before run() are what dd sees.
     */
    public final HashMap map;

    public MapRunnable(HashMap h, int k) {
        this.kind = k;
        this.map = h;
    }

    @Override
    public final void run() {
        HashMap h = this.map;
        switch (kind) {
            case 0: dd.b(h); break;
            default: dd.a(h); break;
        }
    }
}
