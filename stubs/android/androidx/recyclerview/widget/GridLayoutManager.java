// Stand-in for androidx.recyclerview.widget.GridLayoutManager (R8: G = span count, L = span-size lookup,
// N1 = setSpanCount).
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public abstract static class SpanSizeLookup {
        /** getSpanSize */
        public abstract int n(int position);
    }

    public int G = 2;
    public SpanSizeLookup L;

    public GridLayoutManager() {
        super(VERTICAL);
    }

    public void N1(int spanCount) {
        G = spanCount;
        C0();
    }

    @Override
    int spanCount() {
        return G;
    }

    @Override
    int spanSize(int position) {
        return L == null ? 1 : L.n(position);
    }
}
