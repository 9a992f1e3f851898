/*
 * Maps an animation kind to a new platform time interpolator on each call; no instance is cached
 * or shared.
 */
package app.image.decode;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/** The time curve of an animation kind. */
public final class InterpolatorFactory {
    public enum Kind { LINEAR, EASE_IN, EASE_OUT, EASE_IN_OUT }

    public static TimeInterpolator create(Kind kind) {
        // LINEAR, EASE_IN and EASE_OUT have their own cases, and EASE_IN_OUT falls to the default
        // accelerate-decelerate curve. A null kind throws NullPointerException at the switch.
        switch (kind) {
            case LINEAR:
                return new LinearInterpolator();
            case EASE_IN:
                return new AccelerateInterpolator();
            case EASE_OUT:
                return new DecelerateInterpolator();
            default:
                return new AccelerateDecelerateInterpolator();
        }
    }
}
