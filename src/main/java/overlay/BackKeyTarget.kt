package overlay

import android.view.View

/** Something shown over a view that closes on the back key while active. */
interface BackKeyTarget {
    val isActive: Boolean
    val view: View
    fun onBackPressed()
}
