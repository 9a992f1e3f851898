package item

/** Something with an id. */
open class IdentifiedItem(val id: String)
