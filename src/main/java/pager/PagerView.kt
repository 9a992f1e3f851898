package pager

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** A pager whose page indicator follows it. */
open class PagerView(context: Context) : FrameLayout(context) {
    /** The pages: their adapter and the page shown. */
    class Pages {
        var adapter: RecyclerView.Adapter<*>? = null
        var currentItem = 0
    }

    @JvmField
    val viewPager: Pages? = Pages()
}
