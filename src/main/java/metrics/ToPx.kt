/*
 * Converts a DivDimension to whole pixels by evaluating its value against the resolver and scaling
 * it by the display metrics for its unit.
 */
package metrics

import android.util.DisplayMetrics
import android.util.TypedValue
import expression.ExpressionResolver
import model.DivDimension

/** The dimension in whole pixels for the given display. */
fun DivDimension.toPx(metrics: DisplayMetrics, resolver: ExpressionResolver): Int {
    val unit = when (unit) {
        DivDimension.Unit.DP -> TypedValue.COMPLEX_UNIT_DIP
        DivDimension.Unit.SP -> TypedValue.COMPLEX_UNIT_SP
        DivDimension.Unit.PX -> TypedValue.COMPLEX_UNIT_PX
    }
    // For example, 8 dp at density 2.0 gives 16 px; toInt truncates, so 2.5 px becomes 2.
    return TypedValue.applyDimension(unit, value.evaluate(resolver).toFloat(), metrics).toInt()
}
