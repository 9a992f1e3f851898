/*
 * Click handler for HomeCollectionsFragment: action 0 smoothly scrolls its list to the top, and
 * any other value calls loadCollections again. The fragment passes 0 for the FAB and 1 for retry.
 */
package app.feed;

import android.view.View;

public final class TopOrRetryClickListener implements View.OnClickListener {

    public final HomeCollectionsFragment fragment;
    public final int action;

    public TopOrRetryClickListener(HomeCollectionsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (action == 0) {
            fragment.recyclerView.smoothScrollToPosition(0);
        } else {
            fragment.loadCollections();
        }
    }
}
