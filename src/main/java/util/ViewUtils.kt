/*
 * True only when the view's resolved layout direction is right-to-left.
 */
package util

import android.view.View

object ViewUtils {
    @JvmStatic
    fun isLayoutRtl(view: View): Boolean = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
