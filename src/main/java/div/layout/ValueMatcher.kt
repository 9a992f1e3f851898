/*
 * Predicate comparing an object's id with target: kind 0 casts to IdentifiedItem, any other kind
 * to TooltipMatch.
 */
package div.layout

import item.IdentifiedItem
import tooltip.TooltipMatch

class ValueMatcher(private val target: String, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(obj: Any?): Boolean = when (kind) {
        0 -> (obj as IdentifiedItem).id == target
        else -> (obj as TooltipMatch).second == target
    }
}
