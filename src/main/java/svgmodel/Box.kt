package svgmodel

/** A view box: origin and size. */
class Box(val minX: Float, val minY: Float, val width: Float, val height: Float) {
    fun maxX(): Float = minX + width
    fun maxY(): Float = minY + height
}

/** The SVG text could not be parsed. */
class SvgParseException(cause: Throwable) : Exception(cause)
