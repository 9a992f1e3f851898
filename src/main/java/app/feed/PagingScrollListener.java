/*
 * Scroll listener for HomeCollectionsFragment that, on every scroll event, compares the layout
 * manager's h1() result with 6 and calls either f(true) or d(true) on the fragment's FAB.
 */
package app.feed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {

    public final HomeCollectionsFragment fragment;
    public final LinearLayoutManager layoutManager;

    public PagingScrollListener(HomeCollectionsFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The comparison is strictly greater, so a result of exactly 6 takes the d(true) branch.
        if (layoutManager.h1() > 6) {
            fragment.fab.f(true);
        } else {
            fragment.fab.d(true);
        }

    }
}
