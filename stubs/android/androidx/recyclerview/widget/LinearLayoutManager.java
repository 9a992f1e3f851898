// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (R8: h1 = findFirstVisibleItemPosition).
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Unlike the library, RecyclerView lays out the children here, and context and reverseLayout are
 * ignored.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0, VERTICAL = 1;
    int mOrientation;

    public LinearLayoutManager(int orientation) {
        mOrientation = orientation;
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation);
    }

    @Override
    int orientation() {
        return mOrientation;
    }

    public int h1() {
        return findFirstVisibleItemPosition();
    }

    public int findFirstVisibleItemPosition() {
        return mRecyclerView == null ? RecyclerView.NO_POSITION : mRecyclerView.firstVisible(false);
    }

    public int findLastVisibleItemPosition() {
        return mRecyclerView == null ? RecyclerView.NO_POSITION : mRecyclerView.firstVisible(true);
    }
}
