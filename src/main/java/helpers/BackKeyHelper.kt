package helpers

import android.view.View

/** Back-key helper of a view: while a listener is set the view can take focus to get the back key first. */
class BackKeyHelper(val view: Any) {
    var listener: Any? = null

    /** Makes the view focusable while a listener is set, and focuses it when it is shown in a focused window. */
    fun refresh() {
        val v = view as View
        val wanted = listener != null
        v.isFocusable = wanted
        v.isFocusableInTouchMode = wanted
        if (wanted && v.isShown && v.hasWindowFocus()) v.requestFocus()
    }
}
