/*
 * Works out where each page-indicator item sits across the viewport from the viewport size, item
 * count, selected page and spacing style, and keeps the result in drawModel for the renderer to
 * read. Viewport changes and page scrolls both store their new values and then rebuild the whole
 * item list, so the list matches the latest call.
 */
package indicator

import android.view.View
import app.pager.PageController
import util.ViewUtils
import kotlin.math.max
import kotlin.math.min

/** The indicator's strip: where each item sits for the pager's count and selection. */
class IndicatorStrip(
    val style: IndicatorStyle,
    val renderer: IndicatorRenderer,
    val pageController: PageController,
    val view: View
) {
    class DrawModel {
        @JvmField
        val items = ArrayList<IndicatorItem>()
    }

    var itemsCount = 0
    var centerY = 0f
    var selectedPosition = 0
    var selectedPositionOffset = 0f
    var viewportWidth = 0
        private set
    var viewportHeight = 0
        private set
    val drawModel = DrawModel()

    /** Distance between item centres. */
    val itemSpacing: Float
        get() = when (val p = style.itemsPlacement) {
            is DefaultSpacing -> p.spaceBetweenCenters
            is StretchSpacing -> max(p.itemSpacing, viewportWidth.toFloat() / max(1, min(itemsCount, p.maxVisibleItems)))
            else -> style.shape.itemSize().width()
        }

    /** Lays the items out centred in the viewport, last-to-first in RTL. */
    fun recalculate() {
        val items = drawModel.items
        items.clear()
        val spacing = itemSpacing
        // Centres the row: for width 100, three items and spacing 20, start is (100 - 40) / 2 =
        // 30, which gives centres 30, 50 and 70.
        val start = (viewportWidth - (itemsCount - 1) * spacing) / 2f
        val rtl = ViewUtils.isLayoutRtl(view)
        for (i in 0 until itemsCount) {
            // In RTL, page 0 takes the rightmost slot while keeping its own position number.
            val slot = if (rtl) itemsCount - 1 - i else i
            items.add(IndicatorItem(start + slot * spacing, i, pageController.getItem(i), i == selectedPosition))
        }
    }

    fun onPageScrolled(offset: Float, position: Int) {
        selectedPosition = position
        selectedPositionOffset = offset
        pageController.onPageScrolled(offset, position)
        // Rebuilding on every scroll moves isActive to the new position.
        recalculate()
    }

    fun updateViewportSize(width: Int, height: Int) {
        viewportWidth = width
        viewportHeight = height
        recalculate()
        // recalculate does not read centerY, so setting it afterwards changes no item.
        centerY = height / 2f
    }
}
