package controllers

import android.graphics.RectF
import app.pager.PageController
import indicator.IndicatorStyle
import indicator.ItemSize
import kotlin.math.roundToInt

/** Items keep their size; the selected mark slides between items as the pager scrolls. */
open class DefaultPageController(val style: IndicatorStyle) : PageController {
    var itemsCount = 0
    var position = 0
    var offset = 0f
    var zoom = 1.5f
    var stripScroll = 0f

    override fun onItemsCountChanged(count: Int) {
        itemsCount = count
    }

    override fun onPageScrolled(positionOffset: Float, position: Int) {
        this.position = position
        offset = positionOffset
    }

    override fun onPageSelected(position: Int) {
        this.position = position
        offset = 0f
    }

    override fun setCurrentPage(position: Int) = onPageSelected(position)

    /** The selected mark: the item's size around (startX, startY + the page's offset), moved offset x spacing towards the next page. */
    override fun computeBounds(startX: Float, startY: Float, spacing: Float, selected: Boolean): RectF {
        val size = style.shape.itemSize()
        val w = markWidth(size) / 2f
        val h = size.height() / 2f
        val x = startX + (if (selected) -offset else offset) * spacing - stripScroll
        val y = startY + getPageOffset(position)
        return RectF(x - w, y - h, x + w, y + h)
    }

    open fun markWidth(size: ItemSize): Float = size.width()

    override fun setScale(scale: Float) {
        zoom = scale
    }

    override fun setScrollOffset(offset: Float) {
        stripScroll = offset
    }

    override fun getPageOffset(pos: Int): Int = 0

    override fun getPageAlpha(position: Int): Float = 1f

    override fun getPageWidth(pos: Int): Int = getItem(pos).width().roundToInt()

    override fun getItem(index: Int): ItemSize = style.shape.itemSize()

    /** How much of the selection is at pos: 1 on the selected page, moving to the next page as it scrolls. */
    fun weight(pos: Int): Float = when (pos) {
        position -> 1f - offset
        position + 1 -> offset
        else -> 0f
    }
}
