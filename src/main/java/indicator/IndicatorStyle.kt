package indicator

import android.graphics.Canvas
import android.graphics.RectF

/** Shape of the items: its colour and item size. */
abstract class ShapeParams(val color: Int, val size: ItemSize) {
    fun itemSize(): ItemSize = size
}

/** Items filled with colour and outlined with a stroke. */
class ColorParams(color: Int, size: ItemSize, val strokeWidth: Float = 0f, val strokeColor: Int = 0) :
    ShapeParams(color, size)

/** Plain filled items. */
class OtherParams(color: Int, size: ItemSize) : ShapeParams(color, size)

/** Look of a page indicator: item shape, colour of the selected item, placement and animation. */
class IndicatorStyle(
    val shape: ShapeParams,
    val activeColor: Int,
    val itemsPlacement: Spacing?,
    val animation: Animation
) {
    enum class Animation { DEFAULT, SCALE, DROP }
}

/** One item of the strip. */
class IndicatorItem(val centerX: Float, val position: Int, val size: ItemSize?, val isActive: Boolean)

/** Draws indicator items and the selected mark. */
interface IndicatorRenderer {
    /** Draws one item centred at (x, y + offset), width px wide, at the given alpha (0..1). */
    fun draw(canvas: Canvas, x: Float, y: Float, size: ItemSize?, offset: Int, alpha: Float, width: Int)

    fun drawSelected(canvas: Canvas, rect: RectF)
}
