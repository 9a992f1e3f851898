package app.tasks;

import androidx.recyclerview.widget.GridLayoutManager;

// The grid span-size lookup base that CategoriesSpanSizeLookup extends.
public abstract class SpanSizeLookupBase extends GridLayoutManager.SpanSizeLookup {
    public SpanSizeLookupBase(int kind) {
    }
}
