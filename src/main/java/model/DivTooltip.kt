package model

import app.image.decode.InterpolatorFactory
import expression.Expr

enum class TooltipPosition { LEFT, TOP_LEFT, TOP, TOP_RIGHT, RIGHT, BOTTOM_RIGHT, BOTTOM, BOTTOM_LEFT, CENTER }

/** A length in dp (default), sp or px. */
class DivDimension(val value: Expr<Double>, val unit: Unit = Unit.DP) {
    enum class Unit { DP, SP, PX }
}

class DivPoint(val x: DivDimension, val y: DivDimension)

/** A tooltip declared on a view: its name, where it shows next to the anchor and an extra offset. */
class DivTooltip(val name: String, val position: Expr<TooltipPosition>, val offset: DivPoint? = null)

enum class TransitionKind { FADE, SLIDE, ZOOM, CHANGE_BOUNDS, NONE, SET }

/** An appear/disappear animation: its kind, start/end values, duration (ms), curve and, for SET, its parts. */
class TransitionData(
    val type: Expr<TransitionKind>,
    val duration: Expr<Long>,
    val interpolator: Expr<InterpolatorFactory.Kind>,
    val startValue: Expr<Double>? = null,
    val endValue: Expr<Double>? = null,
    val items: List<TransitionData>? = null
)
