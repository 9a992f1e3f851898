/*
 * Draws a row of page indicators for a pager and sizes itself from a style. setStyle builds a
 * renderer from the style's shape and a page controller from its animation, wraps both in an
 * IndicatorStrip bound to this view, seeds it from the pager, then requests layout. onMeasure
 * resolves the size from item size, placement and padding and hands the inner size back to the
 * strip. onDraw walks the strip's draw model, asking the page controller for each item's offset,
 * alpha and width, then draws the active item's bounds on top. The strip is the state that measure
 * and draw share.
 */
package indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.c_2
import androidx.work.SessionManager
import animation.ZoomPageController
import controllers.DefaultPageController
import errors.SettingTypeException
import pager.PagerView
import shapes.ColorRenderer
import util.ViewUtils
import kotlin.math.min

abstract class IndicatorView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
) : View(context, attrs, defStyleAttr) {

    /**
     * Source of the item count and current position; initController and the DefaultSpacing width
     * both read it, and while it or its viewPager is null, initController does nothing, so it is
     * set before setStyle.
     */
    @JvmField
    var pager: PagerView? = null
    /**
     * Null until setStyle succeeds; while null, onDraw draws nothing and onMeasure skips the
     * viewport update.
     */
    @JvmField
    var controller: IndicatorStrip? = null
    @JvmField
    var style: IndicatorStyle? = null

    @JvmField
    val pageCallback: c_2 = c_2(this)

    /**
     * The count is applied first so recalculate and centerY see it. Then the selection is set with
     * offset 0 and a zero-offset scroll is replayed, so the strip starts at rest on the current
     * page. With no adapter, the count is left as it was but the selection still runs.
     */
    fun initController(controller: IndicatorStrip) {
        pager?.viewPager?.let { vp ->
            val adapter = vp.adapter
            if (adapter != null) {
                val count = adapter.getItemCount()
                controller.itemsCount = (count)
                controller.pageController.onItemsCountChanged(count)
                controller.recalculate()
                // centerY is half the viewport height set just before by updateViewportSize, e.g.
                // 24 for a 48-pixel viewport.
                controller.centerY =(controller.viewportHeight / 2.0f)
            }
            val position = vp.currentItem
            controller.selectedPosition =(position)
            controller.selectedPositionOffset =0.0f
            controller.pageController.onPageSelected(position)
            controller.onPageScrolled(0.0f, position)
            invalidate()
        }
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Shifting by the padding makes item coordinates relative to the content area, the same
        // size onMeasure passes to the strip.
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        val controller = this.controller ?: return

        val drawModel = controller.drawModel
        val pageController = controller.pageController

        for (item in drawModel.items) {
            val pageOffset = pageController.getPageOffset(item.position)
            val pageAlpha = pageController.getPageAlpha(item.position)
            val pageWidth = pageController.getPageWidth(item.position)

            controller.renderer.draw(canvas, item.centerX, controller.centerY, item.size, pageOffset, pageAlpha, pageWidth)
        }

        // Only the first active item gets the selection drawing; with none, nothing is drawn over
        // the row.
        val activeItem = drawModel.items.firstOrNull { selectedItem ->
            selectedItem.isActive
        }

        activeItem?.let { pageItem ->
            val centerY = controller.centerY
            val spacing = controller.itemSpacing
            val isRtl = ViewUtils.isLayoutRtl(controller.view)

            // computeBounds may return null, and then the selected shape is skipped.
            val coordinate = pageController.computeBounds(pageItem.centerX, centerY, spacing, isRtl)
            coordinate?.let {
                controller.renderer.drawSelected(canvas, coordinate)
            }
        }

    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // With no style the item height is 0, so the wanted height is just the padding.
        val itemHeight = style?.shape?.itemSize()?.height() ?: 0.0f
        val wantedHeight = (itemHeight + paddingTop + paddingBottom).toInt()

        // E.g. item height 12 with padding 4 and 4 wants 20: AT_MOST 16 gives 16, EXACTLY 30 gives
        // 30, UNSPECIFIED gives 20.
        val resolvedHeight = when (heightMode) {
            MeasureSpec.AT_MOST -> min(wantedHeight, heightSize)
            MeasureSpec.EXACTLY -> heightSize
            else -> wantedHeight
        }

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val diameter = style?.shape?.itemSize()?.width() ?: 0.0f
        val pageStyle = style?.itemsPlacement

        // DefaultSpacing wants one diameter plus spaceBetweenCenters per page, plus padding:
        // diameter 10, spacing 20 and 5 pages give 110 plus padding. Without a pager it wants one
        // diameter. StretchSpacing takes the offered width as is, a null style or placement wants
        // one diameter, and any other placement type throws.
        val wantedWidth = when (pageStyle) {
            is DefaultSpacing -> {
                pager?.viewPager?.let { vp ->
                    val drawWidth = pageStyle.spaceBetweenCenters
                    val pageCount = vp.adapter?.getItemCount() ?: 0
                    (diameter + (drawWidth * pageCount)).toInt() + paddingLeft + paddingRight
                } ?: (diameter.toInt() + paddingLeft + paddingRight)
            }
            is StretchSpacing -> widthSize
            null -> diameter.toInt() + paddingLeft + paddingRight
            else -> throw SettingTypeException(12)
        }

        val resolvedWidth = when (widthMode) {
            MeasureSpec.AT_MOST -> min(wantedWidth, widthSize)
            MeasureSpec.EXACTLY -> widthSize
            else -> wantedWidth
        }

        setMeasuredDimension(resolvedWidth, resolvedHeight)
        // The inner size excludes padding, matching the translate in onDraw.
        controller?.updateViewportSize(resolvedWidth - paddingLeft - paddingRight, resolvedHeight - paddingTop - paddingBottom)
    }

    fun setStyle(style: IndicatorStyle) {
        // The style is stored before the type checks, so a throw below leaves the new style with
        // the old controller.
        this.style = style

        val shape = style.shape
        val renderer = when (shape) {
            is ColorParams -> {
                // Each ColorRenderer gets its own fill paint, a stroke-style paint and a rect to
                // reuse.
                val colorRenderer = ColorRenderer()
                colorRenderer.style = style
                colorRenderer.paint = Paint()
                val strokePaint = Paint()
                strokePaint.style = Paint.Style.STROKE
                colorRenderer.strokePaint = strokePaint
                colorRenderer.rect = RectF()
                colorRenderer
            }
            is OtherParams -> SessionManager(style)
            else -> throw SettingTypeException(12)
        }

        val pageController = when (style.animation) {
            IndicatorStyle.Animation.DEFAULT -> DefaultPageController(style)
            // SCALE and DROP both use ZoomPageController and differ only in the second argument.
            IndicatorStyle.Animation.SCALE -> ZoomPageController(style, 1)
            IndicatorStyle.Animation.DROP -> ZoomPageController(style, 0)
            else -> throw SettingTypeException(12)
        }

        val newController = IndicatorStrip(style, renderer, pageController, this)
        // Before the first layout the measured size is 0; the requestLayout below runs onMeasure,
        // which passes the real inner size to the strip.
        newController.updateViewportSize(measuredWidth - paddingLeft - paddingRight, measuredHeight - paddingTop - paddingBottom)
        initController(newController)
        // The strip is published only after it has been seeded, so onDraw never reads one without
        // count and selection.
        this.controller = newController
        requestLayout()
    }

}
