/*
 * Click handler for TrendingFragment: action 0 smoothly scrolls the list back to the top, and any
 * other value calls loadTrending again. The fragment uses 0 for its FAB and 1 for retry.
 */
package app.feed;

import android.view.View;

public final class TrendingClickListener implements View.OnClickListener {

    public final TrendingFragment fragment;
    public final int action;

    public TrendingClickListener(TrendingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (action == 0) {
            fragment.recyclerView.smoothScrollToPosition(0);
        } else {
            fragment.loadTrending();
        }
    }
}
