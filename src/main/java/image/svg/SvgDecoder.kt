/*
 * Renders SVG bytes to a PictureDrawable and reports whether touch exploration is on. The
 * touch-exploration flag sits in the companion, so every decoder shares the result of one system
 * lookup.
 */
package image.svg

import svgmodel.Box
import svgmodel.SvgParseException

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.PictureDrawable
import android.view.accessibility.AccessibilityManager

import java.io.ByteArrayInputStream

import svgdocument.SvgDocument

class SvgDecoder(val useIntrinsicBounds: Boolean = true) {
	companion object {
		// Shared by all decoders; filled on the first lookup
		var touchExplorationCache: Boolean? = null
	}

	fun decode(stream: ByteArrayInputStream): PictureDrawable? {
		return try {
			val svg = SvgDocument.fromInputStream(stream)
			val root = svg.root ?: throw IllegalArgumentException("SVG document is empty")
			val viewBox = root.viewBox
			// bounds stays null when the document has no view box, which sends sizing to the
			// document size below.
			val bounds = if (viewBox == null) null else RectF(viewBox.minX, viewBox.minY, viewBox.maxX(), viewBox.maxY())
			val intrinsicWidth: Float
			val intrinsicHeight: Float
			// With useIntrinsicBounds false, the view box is ignored for sizing and the document
			// size is used even when a view box exists.
			if (useIntrinsicBounds && bounds != null) {
				intrinsicWidth = bounds.width()
				intrinsicHeight = bounds.height()
			} else {
				if (svg.root == null) throw IllegalArgumentException("SVG document is empty")
				intrinsicWidth = svg.documentSize().width
				if (svg.root == null) throw IllegalArgumentException("SVG document is empty")
				intrinsicHeight = svg.documentSize().height
			}
			// Only set a view box if the image does not have one
			if (bounds == null && intrinsicWidth > 0 && intrinsicHeight > 0) {
				val documentRoot = svg.root ?: throw IllegalArgumentException("SVG document is empty")
				documentRoot.viewBox = Box(0f, 0f, intrinsicWidth, intrinsicHeight)
			}
			val picture = svg.renderToPicture()
			PictureDrawable(picture)
		} catch (e: SvgParseException) {
			// Only SvgParseException becomes null here; the IllegalArgumentException thrown for a
			// document without a root reaches the caller.
			null
		}
	}

	fun isTouchExplorationActive(context: Context): Boolean {
		// With useIntrinsicBounds false, this always returns false and never reads or fills the
		// shared cache.
		return if (useIntrinsicBounds) {
			touchExplorationCache ?: run {
				val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
				val enabled = am != null && am.isTouchExplorationEnabled
				// The first answer is kept, so any later change to the accessibility setting is
				// not seen by any decoder.
				touchExplorationCache = enabled
				enabled
			}
		} else {
			false
		}
	}

}
