package svgdocument

import android.graphics.Picture
import android.util.SizeF
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import svgmodel.Box
import svgmodel.SvgParseException
import java.io.InputStream
import kotlin.math.ceil

/** A parsed SVG document (AndroidSVG underneath). */
class SvgDocument private constructor(private val svg: SVG) {
    /** The root element, or null when the document has none. */
    val root: Root? = try {
        svg.documentViewBox
        Root()
    } catch (e: IllegalArgumentException) {
        null
    }

    inner class Root {
        var viewBox: Box?
            get() = svg.documentViewBox?.let { Box(it.left, it.top, it.width(), it.height()) }
            set(value) {
                if (value != null) svg.setDocumentViewBox(value.minX, value.minY, value.width, value.height)
            }
    }

    /** Width and height from the root's attributes (-1 where absent). */
    fun documentSize(): SizeF = SizeF(svg.documentWidth, svg.documentHeight)

    /** Renders at the document's size, or at its view box's size when the document gives none. */
    fun renderToPicture(): Picture {
        val box = if (svg.documentWidth < 0) root?.viewBox else null
        return if (box == null) svg.renderToPicture() else svg.renderToPicture(ceil(box.width).toInt(), ceil(box.height).toInt())
    }

    companion object {
        @JvmStatic
        fun fromInputStream(stream: InputStream): SvgDocument = try {
            SvgDocument(SVG.getFromInputStream(stream))
        } catch (e: SVGParseException) {
            throw SvgParseException(e)
        }
    }
}
