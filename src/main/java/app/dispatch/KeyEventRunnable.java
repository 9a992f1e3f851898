/*
 * Defers a call to one of two f0_2.a overloads, passing the target, the callback, a timestamp, a
 * flag and an e0 listener.
 */
package app.dispatch;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.e0;
import com.inmobi.media.f0_2;

public final class KeyEventRunnable implements Runnable {
    public final int kind;
    public final f0_2 target;
    /**
     * The field is typed KeyEvent.Callback because both Activity and View implement it, so one
     * field can hold either.
     */
    public final KeyEvent.Callback callback;
    public final long time;
    public final boolean flag;
    public final e0 listener;

    public KeyEventRunnable(f0_2 t, KeyEvent.Callback cb, long ts, boolean f, e0 l, int k) {
        this.kind = k;
        this.target = t;
        this.callback = cb;
        this.time = ts;
        this.flag = f;
        this.listener = l;
    }

    @Override
    public final void run() {
        f0_2 t = this.target;
        KeyEvent.Callback cb = this.callback;
        long time = this.time;
        boolean flag = this.flag;
        e0 l = this.listener;
        switch (kind) {
            case 0: f0_2.a(t, (Activity) cb, time, flag, l); break;
            // The cast selects the overload: kind 0 needs an Activity and other kinds need a View,
            // otherwise run() throws ClassCastException.
            default: f0_2.a(t, (View) cb, time, flag, l); break;
        }
    }
}
