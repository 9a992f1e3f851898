package tooltip

import android.view.View
import model.DivTooltip

/** A tooltip found in a view tree and the view that declares it. */
class TooltipMatch(val tooltip: DivTooltip, val view: View) {
    /** The tooltip's name, which name matchers compare. */
    val second: Any? get() = tooltip.name
}
