/*
 * Forwards each ValueAnimator frame to a handler picked by kind. Kinds 0 and 1 pass the target,
 * cast to g8_2.a_2, plus the view and animator to r0_2. Other kinds invalidate the parent of a
 * menu anchor, so that the parent redraws on every frame.
 */
package app.dispatch;

import input.content.CallbackHolder;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.g8_2;
import com.inmobi.media.r0_2;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    /**
     * The type depends on kind: g8_2.a_2 for kinds 0 and 1, and CallbackHolder otherwise. A
     * mismatch throws ClassCastException only when a frame arrives.
     */
    public final Object target;
    public final View view;

    public AnimationUpdater(View v, int k, Object t) {
        this.kind = k;
        this.target = t;
        this.view = v;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        Object t = this.target;
        View v = this.view;
        switch (kind) {
            case 0: r0_2.b((g8_2.a_2) t, v, anim); return;
            case 1: r0_2.a((g8_2.a_2) t, v, anim); return;
            default: {
                CallbackHolder holder = (CallbackHolder) t;
                androidx.appcompat.app.O_2 menu = (androidx.appcompat.app.O_2) holder.target;
                // The parent, not the anchor e itself, is invalidated, so the anchor must already
                // be attached to a parent when frames run.
                View anchor = menu.e;
                android.view.ViewParent parent = anchor.getParent();
                ((View) parent).invalidate();
                return;
            }
        }
    }
}
