package indicator

/** How indicator items are placed along the strip. */
interface Spacing
