// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator: no animations.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
