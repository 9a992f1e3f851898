/*
 * Two Visibility transitions, each returning one ObjectAnimator that moves two view properties
 * together. Disappear runs the appear animation in reverse. SlideTransition offsets the view
 * toward the side its TooltipPosition names. ScaleTransition scales both axes between a factor and
 * 1.
 */
package transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.transition.TransitionValues
import android.transition.Visibility
import android.view.View
import android.view.ViewGroup
import model.TooltipPosition

/** Slides a view in from (and out to) the side its tooltip position names, by distance px or its own size. */
class SlideTransition(val position: TooltipPosition, val distance: Float?) : Visibility() {
    override fun onAppear(root: ViewGroup, view: View, start: TransitionValues?, end: TransitionValues?): Animator =
        slide(view, true)

    override fun onDisappear(root: ViewGroup, view: View, start: TransitionValues?, end: TransitionValues?): Animator =
        slide(view, false)

    private fun slide(view: View, appear: Boolean): Animator {
        // A null distance falls back to the view's current size, so a 200 by 80 view slides 200 px
        // across or 80 px vertically.
        val dx = distance ?: view.width.toFloat()
        val dy = distance ?: view.height.toFloat()
        val x = when (position) {
            // Left-side positions start shifted to the right and slide left into place; right-side
            // positions mirror this.
            TooltipPosition.LEFT, TooltipPosition.TOP_LEFT, TooltipPosition.BOTTOM_LEFT -> dx
            TooltipPosition.RIGHT, TooltipPosition.TOP_RIGHT, TooltipPosition.BOTTOM_RIGHT -> -dx
            else -> 0f
        }
        // Corner positions set both axes, so TOP_LEFT moves diagonally; any position not listed
        // stays at 0 on that axis.
        val y = when (position) {
            TooltipPosition.TOP, TooltipPosition.TOP_LEFT, TooltipPosition.TOP_RIGHT -> dy
            TooltipPosition.BOTTOM, TooltipPosition.BOTTOM_LEFT, TooltipPosition.BOTTOM_RIGHT -> -dy
            else -> 0f
        }
        // For x = 50, appear animates from 50 to 0 and disappear from 0 to 50.
        val from = if (appear) 1f else 0f
        val to = 1f - from
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, x * from, x * to),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, y * from, y * to)
        )
    }
}

/** Scales a view from [scale] to full size on appear and back on disappear. */
class ScaleTransition(val scale: Float) : Visibility() {
    override fun onAppear(root: ViewGroup, view: View, start: TransitionValues?, end: TransitionValues?): Animator =
        scale(view, scale, 1f)

    override fun onDisappear(root: ViewGroup, view: View, start: TransitionValues?, end: TransitionValues?): Animator =
        scale(view, 1f, scale)

    /**
     * Scaling centres on the view's pivot, which by default is its middle.
     */
    private fun scale(view: View, from: Float, to: Float): Animator = ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to)
    )
}
