package state

/** Holds a view's extra state. */
interface ViewStateHolder
