/*
 * Defers one of two static e9_2 calls, each taking the stored target and AdMetaInfo, until
 * whatever thread or handler executes this Runnable calls run().
 */
package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.e9_2;

public final class AdMetaRunnable implements Runnable {
    public final int kind;
    public final e9_2 target;
    public final AdMetaInfo info;

    public AdMetaRunnable(e9_2 t, AdMetaInfo a, int k) {
        this.kind = k;
        this.target = t;
        this.info = a;
    }

    @Override
    public final void run() {
        e9_2 t = this.target;
        AdMetaInfo a = this.info;
        // Kind 0 selects C; every other kind, including negative values, falls through to B.
        switch (kind) {
            case 0: e9_2.C(t, a); return;
            default: e9_2.B(t, a); return;
        }
    }
}
