package collection

import android.util.SparseArray

/** Per-view state slots kept in a view tag. */
class StateArray : SparseArray<Any>()
