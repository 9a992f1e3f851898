/*
 * Runs one deferred action picked by selector on the object in target. Selectors 0 to 3 unwrap an
 * ActivityRefreshTask, set isScroll on the fragment it holds and call that fragment's load method.
 * Selector 4 clears a seek bar's text, and 5 requests a layout pass. Any other value calls C0 on a
 * CarouselLayoutManager.
 */
package app.feed

import app.callbacks.ActivityRefreshTask
import com.google.android.material.carousel.CarouselLayoutManager
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views.YouTubePlayerSeekBar
import t8.D_2

class ActionRunner(
    val target: Any?,
    val selector: Int
) : Runnable {

    override fun run() {

        // The casts are not checked beforehand, so a target of the wrong type for its selector
        // throws ClassCastException when run() executes.
        when (selector) {

            0 -> {
                val fragment = (target as ActivityRefreshTask).target as CategoriesFragment

                fragment.isScroll = true
                fragment.loadCategories()
            }

            1 -> {
                val fragment = (target as ActivityRefreshTask).target as LatestFragment

                fragment.isScroll = true
                fragment.loadLatest()
            }

            2 -> {
                val fragment = (target as ActivityRefreshTask).target as RecentVideosFragment

                fragment.isScroll = true
                fragment.loadRecent()
            }

            3 -> {
                val fragment = (target as ActivityRefreshTask).target as TrendingFragment

                // CallbackAdapter.onEnd reads isScroll on a TrendingFragment. When it is true,
                // onEnd only notifies the existing adapter and does not build a new one.
                fragment.isScroll = true
                fragment.loadTrending()
            }

            4 -> {
                val seekBar = target as YouTubePlayerSeekBar

                seekBar.h.text = ""
            }

            5 -> {
                val layout = target as D_2

                layout.requestLayout()
            }

            else -> {
                val manager = target as CarouselLayoutManager

                manager.C0()
            }
        }
    }
}
