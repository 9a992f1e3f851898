package app.tasks;

import androidx.recyclerview.widget.GridLayoutManager;

// The grid span-size lookup base that CategoriesSpanSizeLookup extends (named BackgroundTask in its import).
public abstract class BackgroundTask extends GridLayoutManager.SpanSizeLookup {
    public BackgroundTask(int kind) {
    }
}
