/*
 * Declares abstract text-display controls (single line, all caps, input filters, transformation
 * method) for subclasses to implement, and holds shared companion helpers. buildTransition turns a
 * transition spec into an Android Transition, recursing into sets; createTransitionSet builds the
 * default tooltip animation. Other helpers check index ranges, spot strings containing "@{", test
 * media content URIs, attach one state holder per view through a tag, and return one cached
 * Expression per value.
 */
package ui.view

import lantevik.youtube.video.R
import animation.TransitionInterpolator
import app.image.decode.InterpolatorFactory
import collection.StateArray
import expression.Expression
import expression.ExpressionResolver
import expression.Literal
import expression.StringLiteral
import model.DivTooltip
import model.TooltipPosition
import model.TransitionData
import model.TransitionKind
import state.ViewStateHolder
import transition.ScaleTransition
import transition.SlideTransition
import viewstate.ViewStateImpl

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet
import android.view.View

abstract class ViewProperties {

    abstract fun setSingleLine(singleLine: Boolean)

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun isAllCapsEnabled(): Boolean

    abstract fun applyFilters(oldFilters: Array<InputFilter>): Array<InputFilter>

    abstract fun applyTransformationMethod(hiddenMethod: TransformationMethod?): TransformationMethod?

    companion object {
        // Bounds are checked before order. For example, (2, 5, 4) throws IndexOutOfBoundsException
        // and (3, 1, 4) throws IllegalArgumentException; fromIndex equal to toIndex is a valid
        // empty range.
        fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        fun isExpressionString(value: Any?): Boolean {
            return value is String && value.contains("@{")
        }

        // When building the exit transition, slide and zoom start from endValue instead of
        // startValue, and zoom defaults to 1 when no value is given. CHANGE_BOUNDS and NONE return
        // null, so no duration or interpolator is applied. A SET builds each item recursively with
        // the same position and direction.
        fun buildTransition(
            spec: TransitionData,
            position: TooltipPosition,
            isOut: Boolean,
            resolver: ExpressionResolver
        ): Transition? {
            val transition = when (spec.type.evaluate(resolver)) {
                TransitionKind.FADE -> Fade()
                TransitionKind.SLIDE -> {
                    val start = if (isOut) spec.endValue else spec.startValue
                    SlideTransition(position, start?.evaluate(resolver)?.toFloat())
                }

                TransitionKind.ZOOM -> {
                    val start = if (isOut) spec.endValue else spec.startValue
                    ScaleTransition(start?.evaluate(resolver)?.toFloat() ?: 1f)
                }

                TransitionKind.CHANGE_BOUNDS -> null
                TransitionKind.NONE -> null
                TransitionKind.SET -> TransitionSet().apply {
                    spec.items?.forEach { item ->
                        addTransition(buildTransition(item, position, isOut, resolver))
                    }
                }
            }?.setDuration(spec.duration.evaluate(resolver))
                ?.setInterpolator(InterpolatorFactory.create(spec.interpolator.evaluate(resolver)))

            return transition
        }

        fun createTransitionSet(
            div: DivTooltip,
            resolver: ExpressionResolver
        ): TransitionSet {
            return TransitionSet().apply {
                addTransition(Fade())
                // The slide is given no explicit distance and moves from the tooltip's evaluated
                // position.
                addTransition(SlideTransition(div.position.evaluate(resolver), null))
                setInterpolator(TransitionInterpolator())
            }
        }

        fun isMediaContentUri(uri: Uri?): Boolean {
            // Only URIs with the content scheme and the MediaStore authority match; null gives
            // false.
            return uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY == uri.authority
        }

        // A view that implements ViewStateHolder is its own holder. Otherwise a StateArray is
        // stored in the view's tag on first use, and slot 0 gets a ViewStateImpl that later calls
        // reuse.
        fun getViewStateHolder(view: View): ViewStateHolder {
            if (view is ViewStateHolder)
                return view

            val stateSlots = view.getTag(R.id.tag_view_weak_reference) as? StateArray ?: StateArray().also {
                view.setTag(R.id.tag_view_weak_reference, it)
            }
            return stateSlots[0] as? ViewStateHolder ?: ViewStateImpl().also {
                stateSlots.put(0, it)
            }
        }

        // Strings become StringLiteral, and other values become Literal. If another caller stores
        // an entry between the lookup and putIfAbsent, that stored entry is returned instead, so
        // every caller receives the same instance for a given value.
        fun toExpression(value: Any): Expression {
            val store = Expression.cache
            var expr: Expression? = store[value]
            if (expr == null) {
                expr = if (value is String) {
                    StringLiteral(value)
                } else {
                    Literal(value)
                }
                val existing = store.putIfAbsent(value, expr)
                if (existing != null) {
                    expr = existing
                }
            }
            return expr
        }
    }
}
