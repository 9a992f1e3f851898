/*
 * On each scroll it asks the layout manager's h1 for a position and calls the fragment's FAB with
 * true. It calls f when the position is above 6 and d otherwise, so 7 calls f and 6 calls d.
 */
package app.feed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LatestScrollListener extends RecyclerView.OnScrollListener {
    public final LatestFragment fragment;
    public final LinearLayoutManager layoutManager;

    public LatestScrollListener(LatestFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment= fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int position = layoutManager.h1();

        if (position > 6) {
            fragment.scrollFab.f(true);
        } else {
            fragment.scrollFab.d(true);
        }
    }

}
