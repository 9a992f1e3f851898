/*
 * A touch listener that forwards each event to one of four r3_2 methods chosen by kind.
 */
package app.dispatch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.r3_2;

public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    public final r3_2 target;

    public TouchHandler(r3_2 t, int k) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        r3_2 t = this.target;
        // The returned boolean tells Android whether the event was consumed, so it decides whether
        // later events in the gesture reach this view.
        switch (kind) {
            case 0: return r3_2.b(t, v, e);
            case 1: return r3_2.d(t, v, e);
            case 2: return r3_2.c(t, v, e);
            default: return r3_2.a(t, v, e);
        }
    }
}
