package app.feed;

import app.tasks.SpanSizeLookupBase;

public final class CategoriesSpanSizeLookup extends SpanSizeLookupBase {
    public final CategoriesFragment fragment;

    public CategoriesSpanSizeLookup(CategoriesFragment fragment) {
        super(4);
        this.fragment = fragment;
    }

    /**
     * Returns how many columns a position takes: 1 for a normal tile, otherwise
     * gridLayoutManager.G.
     */
    @Override
    public final int n(int position) {
        // Items of view type -2 and the position after the last item span the whole row
        return (fragment.adapter.getItemViewType(position) != -2 && position != fragment.adapter.items.size())
                ? 1
                : fragment.gridLayoutManager.G;
    }
    
    
}
