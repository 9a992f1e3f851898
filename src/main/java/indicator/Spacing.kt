package indicator

/** How indicator items are placed along the strip. */
interface Spacing

/** Items a fixed distance apart; the view is as wide as the strip. */
class ScrollParams(val spacing: Float) : Spacing

/** Items spread over the view's given width, at most maxVisibleItems at once. */
class FixedParams(val maxVisibleItems: Int) : Spacing
