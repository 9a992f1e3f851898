/*
 * Both draw paths fill the shared rect and finish in drawShape. draw centres an item of the given
 * width at (x, y + offset); drawSelected copies the caller's rect and uses the active colour.
 * drawShape adds a stroke outline only when the shape is ColorParams with a positive stroke width.
 * The lateinit fields must be set before any draw call.
 */
package shapes

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import indicator.ColorParams
import indicator.IndicatorRenderer
import indicator.IndicatorStyle
import indicator.ItemSize
import indicator.RoundedRectShape

/** Draws items as filled, outlined rounded rectangles (circles when the size is a circle). */
class ColorRenderer : IndicatorRenderer {
    lateinit var style: IndicatorStyle
    lateinit var paint: Paint
    lateinit var strokePaint: Paint
    lateinit var rect: RectF

    override fun draw(canvas: Canvas, x: Float, y: Float, size: ItemSize?, offset: Int, alpha: Float, width: Int) {
        size ?: return
        // Keeps the size's aspect ratio: a 10 by 6 item drawn 20 wide gets a height of 12.
        val h = size.height() * width / size.width()
        rect.set(x - width / 2f, y + offset - h / 2f, x + width / 2f, y + offset + h / 2f)
        paint.color = style.shape.color
        // Setting color also sets alpha from that colour, so alpha must be applied after it; an
        // alpha of 0.5 becomes 127.
        paint.alpha = (alpha * 255).toInt()
        drawShape(canvas, size)
    }

    override fun drawSelected(canvas: Canvas, rect: RectF) {
        this.rect.set(rect)
        paint.color = style.activeColor
        drawShape(canvas, style.shape.itemSize())
    }

    private fun drawShape(canvas: Canvas, size: ItemSize) {
        val r = if (size is RoundedRectShape) size.cornerRadius else rect.height() / 2f
        canvas.drawRoundRect(rect, r, r, paint)
        val shape = style.shape as? ColorParams ?: return
        if (shape.strokeWidth > 0f) {
            strokePaint.color = shape.strokeColor
            strokePaint.strokeWidth = shape.strokeWidth
            canvas.drawRoundRect(rect, r, r, strokePaint)
        }
    }
}
