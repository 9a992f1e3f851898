package animation

import android.animation.TimeInterpolator

/** Ease-out curve of tooltip animations. */
class TransitionInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float = 1f - (1f - input) * (1f - input)
}
