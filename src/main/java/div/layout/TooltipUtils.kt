/*
 * Positions, finds and configures tooltips in a view tree. calculateTooltipPosition starts from
 * the anchor's window location, shifts the popup by the evaluated side and then by an optional
 * pixel offset. findTooltipByName searches the tooltip lists attached to views as tags, depth
 * first. createVariable parses a stored raw string by its type code into a typed setting, wrapping
 * every parse failure in SettingValueException. The remaining helpers cover RTL-aware child index
 * ranges, turning typed values into variables, comparing literal and variable expressions, and
 * finding the highest ancestor that still needs layout.
 */
package div.layout

import lantevik.youtube.video.R
import model.DivArrayValue
import model.DivBooleanValue
import model.DivColorValue
import model.DivDictionaryValue
import model.DivDoubleValue
import model.DivIntegerValue
import model.DivStringValue
import model.DivTooltip
import model.DivUrlValue
import model.DivValue
import model.TooltipPosition
import variable.ArrayVariable
import variable.BooleanSetting
import variable.BooleanVariable
import variable.ColorSetting
import variable.ColorVariable
import variable.DictionaryVariable
import variable.DoubleVariable
import variable.IntegerSetting
import variable.IntegerVariable
import variable.NumberSetting
import variable.StringSetting
import variable.StringVariable
import variable.UrlSetting
import variable.UrlVariable
import variable.Variable
import convert.intToBoolean
import metrics.toPx
import storage.StoredValue
import tooltip.TooltipMatch
import types.ValueTypeKind
import expression.Expression
import expression.ExpressionResolver
import expression.Literal
import expression.VariableExpression
import expression.VariableRef

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator

import java.net.MalformedURLException
import java.net.URL

object TooltipUtils {

    /**
     * In RTL the same indices are returned in descending order. With start 2 and count 3, LTR
     * gives 2, 3, 4 and RTL gives 4, 3, 2; a count of 0 gives an empty range either way.
     */
    fun View.getReversedIndices(startPosition: Int, childCount: Int): IntProgression {
        return if (isRtl()) {
            (startPosition + childCount - 1 downTo startPosition)
        } else {
            (startPosition until startPosition + childCount)
        }
    }

    /**
     * Each value keeps its name and value in the matching variable type. The when has no else
     * branch, so it compiles only while these eight cases cover every DivValue subtype, and a new
     * subtype needs a branch here.
     */
    val DivValue.variable: Variable get() {
        return when(this) {
            is DivBooleanValue -> BooleanVariable(data.name, data.value)
            is DivColorValue -> ColorVariable(data.name, data.value)
            is DivDictionaryValue -> DictionaryVariable(data.name, data.value)
            is DivDoubleValue -> DoubleVariable(data.name, data.value)
            is DivIntegerValue -> IntegerVariable(data.name, data.value)
            is DivStringValue -> StringVariable(data.name, data.value)
            is DivUrlValue -> UrlVariable(data.name, data.value)
            is DivArrayValue -> ArrayVariable(data.name, data.value)
        }
    }

    fun View.isRtl() = layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * Creates a new stored value from a raw type code.
     *
     * @param type The type code of the value.
     * @param key The key of the value.
     * @param rawValue The raw string representation of the value.
     * @return The created stored value.
     */
    fun createVariable(type: Int, key: String, rawValue: String): StoredValue {
        // Type codes 0 to 5 map to string, integer, boolean, number, color and URL settings, and
        // any other code throws NoWhenBranchMatchedException. Number-format and URL errors are
        // rethrown as SettingValueException, with the original exception kept as the cause.
        return when (ValueTypeKind.codeOf(type)) {
            0 -> StringSetting(key, rawValue)
            1 -> {
                val value = try {
                    rawValue.toLong()
                } catch (e: NumberFormatException) {
                    throw SettingValueException(cause = e)
                }
                IntegerSetting(key, value)
            }

            2 -> {
                // Only the exact lowercase words "true" and "false" are matched. Anything else,
                // such as "TRUE" or "1", is parsed as an Int and converted by intToBoolean, and a
                // failure from that conversion is also wrapped.
                val boolean = try {
                    (if (rawValue.equals("true")) true else if (rawValue.equals("false")) false else null)
                        ?: try {
                            rawValue.toInt()
                        } catch (e: NumberFormatException) {
                            throw SettingValueException(cause = e)
                        }.intToBoolean()

                } catch (e: IllegalArgumentException) {
                    throw SettingValueException(cause = e)
                }
                BooleanSetting(key, boolean)
            }

            3 -> {
                val value = try {
                    rawValue.toDouble()
                } catch (e: NumberFormatException) {
                    throw SettingValueException(cause = e)
                }
                NumberSetting(key, value)
            }

            4 -> {
                // There is no try/catch here, so any exception from converting the color string
                // propagates without being wrapped in SettingValueException.
                ColorSetting(
                    key,
                    com.bumptech.glide.d_2.L(rawValue)
                )
            }

            5 -> {
                // The URL is built only to validate the string and is then discarded, and the
                // original string is stored. A string without a protocol, such as "example.com",
                // fails as malformed.
                try {
                    try {
                        URL(rawValue)
                    } catch (cause: MalformedURLException) {
                        throw IllegalArgumentException("Invalid url $rawValue")
                    }
                } catch (cause: IllegalArgumentException) {
                    throw SettingValueException(cause = cause)
                }
                UrlSetting(key, rawValue)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Two nulls count as equal. Otherwise both must be Literal with equal rawValue, so one null or
     * any non-literal gives false.
     */
    fun areEqualLiterals(expr1: Expression?, expr2: Expression?): Boolean {
        if (expr1 == null && expr2 == null) return true
        return expr1 is Literal<*> && expr2 is Literal<*> && expr1.rawValue == expr2.rawValue
    }

    /**
     * Same rule as areEqualLiterals, but comparing VariableRef names.
     */
    fun areEqualExpressions(expr1: VariableExpression?, expr2: VariableExpression?): Boolean {
        if (expr1 == null && expr2 == null) return true
        return expr1 is VariableRef<*> && expr2 is VariableRef<*> && expr1.name == expr2.name
    }

    val Expression.isLiteralValue: Boolean get() = this is Literal<*>

    /**
     * Unlike isLiteralValue, this accepts a null receiver and counts null as a literal.
     */
    val Expression?.isLiteral: Boolean get() = this == null || this is Literal<*>

    /**
     * The point starts at the anchor's top-left in window coordinates. For TOP, with the anchor at
     * (100, 300) and width 80 and a 40x20 popup, x = 100 + 40 - 20 = 120 and y = 300 - 20 = 280.
     * The popup must already be measured, or its width and height are 0. Halves use integer
     * division.
     */
    fun calculateTooltipPosition(
        popupView: View,
        anchor: View,
        divTooltip: DivTooltip,
        resolver: ExpressionResolver
    ): Point {
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val point = Point(location[0], location[1])

        when (divTooltip.position.evaluate(resolver)) {
            TooltipPosition.LEFT -> {
                // The popup's right edge meets the anchor's left edge, and the popup is centered
                // vertically on the anchor.
                point.x += -popupView.width
                point.y += anchor.height / 2 - popupView.height / 2
            }

            TooltipPosition.TOP_LEFT -> {
                point.x += -popupView.width
                point.y += -popupView.height
            }

            TooltipPosition.TOP -> {
                point.x += anchor.width / 2 - popupView.width / 2
                point.y += -popupView.height
            }

            TooltipPosition.TOP_RIGHT -> {
                point.x += anchor.width
                point.y += -popupView.height
            }

            TooltipPosition.RIGHT -> {
                point.x += anchor.width
                point.y += anchor.height / 2 - popupView.height / 2
            }

            TooltipPosition.BOTTOM_RIGHT -> {
                point.x += anchor.width
                point.y += anchor.height
            }

            TooltipPosition.BOTTOM -> {
                point.x += anchor.width / 2 - popupView.width / 2
                point.y += anchor.height
            }

            TooltipPosition.BOTTOM_LEFT -> {
                point.x += -popupView.width
                point.y += anchor.height
            }

            TooltipPosition.CENTER -> {
                point.x += anchor.width / 2 - popupView.width / 2
                point.y += anchor.height / 2 - popupView.height / 2
            }
        }

        val displayMetrics = anchor.resources.displayMetrics

        // A missing offset, or a missing axis within it, adds 0 on that axis.
        point.x += divTooltip.offset?.x?.toPx(displayMetrics, resolver) ?: 0
        point.y += divTooltip.offset?.y?.toPx(displayMetrics, resolver) ?: 0

        return point // Return the calculated position
    }

    /**
     * The search is pre-order depth first: the root's own list is checked, then each child subtree
     * in order, and the first tooltip with the name is returned together with the view that
     * carries it. A tag that is not a List is ignored.
     */
    fun findTooltipByName(root: View, name: String): TooltipMatch? {
        // Check the current view's tag
        val list = root.getTag(R.id.tag_div_tooltips) as? List<DivTooltip>
        list?.forEach {
            if (it.name == name)
                return TooltipMatch(it, root)
        }

        // If it's a ViewGroup, recurse through children
        if (root is ViewGroup) {
            for (child in root) {
                val tooltip = findTooltipByName(child, name)
                if (tooltip != null)
                    return tooltip
            }
        }

        return null
    }


    /**
     * A toIndex equal to size passes because the end is exclusive; negative values are not checked
     * here.
     */
    fun Int.checkToIndex(size: Int) {
        if (this > size) {
            throw IndexOutOfBoundsException("toIndex ($this) is greater than size ($size).")
        }
    }

    /**
     * A view counts as sized if either dimension is positive, so only a 0x0 view has no size.
     */
    fun View.hasSize(): Boolean = width > 0 || height > 0

    /**
     * The walk goes up through parents for as long as they are Views and keeps the highest one
     * that has no size or has a layout request pending. For the chain view → p → g where only p is
     * dirty, p is returned; if none is dirty, the result is null.
     */
    fun View.findDirtyRoot(): View? {
        var current: View? = this
        var top: View? = null

        while (current != null) {
            if (!current.hasSize() || current.isLayoutRequested) {
                top = current
            }
            current = current.parent as? View
        }

        return top
    }

}
