package animation

import controllers.DefaultPageController
import indicator.IndicatorStyle
import indicator.ItemSize
import kotlin.math.roundToInt

/** kind 1: the selected item grows by [zoom]; kind 0: it drops down by half its height. */
class ZoomPageController(style: IndicatorStyle, val kind: Int) : DefaultPageController(style) {
    override fun getPageWidth(pos: Int): Int {
        val w = getItem(pos).width()
        return if (kind == 1) (w * (1f + (zoom - 1f) * weight(pos))).roundToInt() else w.roundToInt()
    }

    override fun getPageOffset(pos: Int): Int =
        if (kind == 0) (getItem(pos).height() / 2f * weight(pos)).roundToInt() else 0

    override fun markWidth(size: ItemSize): Float = if (kind == 1) size.width() * zoom else size.width()
}
