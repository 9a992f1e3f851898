// Stand-in for androidx.recyclerview.widget.RecyclerView: binds every adapter item into a child view (no recycling),
// lays them out through the layout manager (list or grid), scrolls with scroll listeners and item-touch listeners.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, every adapter item is bound at once into its own child view, with no
 * recycling. This class measures and places the children itself, using the layout manager's
 * orientation and span data. Scrolling moves the view's own scroll offset rather than the
 * children, so child bounds stay in content coordinates.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int HORIZONTAL = 0, VERTICAL = 1;

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAbsoluteAdapterPosition() {
            return mPosition;
        }

    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mAttached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        /**
         * Rebinds every item at once, whereas the library only marks views stale and rebinds them
         * in the next layout pass.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(mAttached)) rv.bindAll();
        }

        /**
         * Binds the item immediately, with none of the change animation the library would run.
         */
        public final void notifyItemChanged(int position) {
            for (RecyclerView rv : new ArrayList<>(mAttached)) rv.bindOne(position);
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        /** requestLayout */
        public void C0() {
            if (mRecyclerView != null) mRecyclerView.requestLayout();
        }

        public int getItemCount() {
            return mRecyclerView == null || mRecyclerView.mAdapter == null ? 0 : mRecyclerView.mAdapter.getItemCount();
        }

        int orientation() {
            return VERTICAL;
        }

        int spanCount() {
            return 1;
        }

        int spanSize(int position) {
            return 1;
        }
    }

    /**
     * This stub never calls onScrollStateChanged; the library reports dragging, settling and idle
     * states.
     */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        default void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        default void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    public abstract static class ItemAnimator {
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    Adapter mAdapter;
    LayoutManager mLayout;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final List<OnItemTouchListener> mTouchListeners = new ArrayList<>();
    private OnItemTouchListener mActiveTouchListener;
    private int[] mOffsets = new int[0];
    private int mContentMain;
    private int mPendingPosition = NO_POSITION;
    private boolean mDataChanged;
    private float mLastX, mLastY;
    private boolean mDragging;
    private final int mTouchSlop;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) mLayout.mRecyclerView = null;
        mLayout = layout;
        if (layout != null) layout.mRecyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.mAttached.remove(this);
        removeAllViews();
        mHolders.clear();
        mAdapter = adapter;
        if (adapter != null) adapter.mAttached.add(this);
        bindAll();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * Ignored here, so items never animate.
     */
    public void setItemAnimator(ItemAnimator animator) {
    }

    /**
     * Ignored; every child is remeasured on each layout.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        mTouchListeners.add(listener);
    }

    void bindAll() {
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        while (mHolders.size() > count) {
            ViewHolder h = mHolders.remove(mHolders.size() - 1);
            h.mPosition = NO_POSITION;
            removeView(h.itemView);
        }
        for (int i = 0; i < count; i++) bindOne(i);
    }

    @SuppressWarnings("unchecked")
    void bindOne(int position) {
        if (mAdapter == null || position < 0 || position >= mAdapter.getItemCount()) return;
        int type = mAdapter.getItemViewType(position);
        ViewHolder holder = position < mHolders.size() ? mHolders.get(position) : null;
        if (holder == null || holder.mItemViewType != type) {
            ViewHolder created = mAdapter.onCreateViewHolder(this, type);
            created.mItemViewType = type;
            if (holder != null) {
                holder.mPosition = NO_POSITION;
                removeView(holder.itemView);
                mHolders.set(position, created);
            } else {
                mHolders.add(created);
            }
            holder = created;
            if (holder.itemView.getParent() instanceof ViewGroup) ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            addView(holder.itemView, position);
        }
        holder.mPosition = position;
        mAdapter.onBindViewHolder(holder, position);
        mDataChanged = true;
        requestLayout();
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder h : mHolders) if (h.itemView == child) return h;
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder h = getChildViewHolder(child);
        return h == null ? NO_POSITION : h.mPosition;
    }

    /**
     * Adds the scroll offset because children keep content coordinates here; the library moves the
     * children instead.
     */
    public View findChildViewUnder(float x, float y) {
        float cx = x + getScrollX(), cy = y + getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            if (c.getVisibility() != GONE && cx >= c.getLeft() && cx < c.getRight() && cy >= c.getTop() && cy < c.getBottom()) return c;
        }
        return null;
    }

    boolean vertical() {
        return mLayout == null || mLayout.orientation() == VERTICAL;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = vertical();
        int crossSpec = vertical ? widthSpec : heightSpec, mainSpec = vertical ? heightSpec : widthSpec;
        int crossPad = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPad = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int spans = mLayout == null ? 1 : Math.max(1, mLayout.spanCount());
        int crossAvail = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPad);
        boolean crossKnown = MeasureSpec.getMode(crossSpec) != MeasureSpec.UNSPECIFIED;
        int n = getChildCount();
        mOffsets = new int[n * 2];
        int rowMain = 0, rowStart = 0, usedSpans = 0, maxCross = 0, rowItems = 0;
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            int span = Math.min(spans, Math.max(1, mLayout == null ? 1 : mLayout.spanSize(i)));
            if (usedSpans + span > spans && rowItems > 0) {
                rowStart += rowMain;
                rowMain = 0;
                usedSpans = 0;
                rowItems = 0;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int crossMargins = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
            int mainMargins = vertical ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
            int cell = crossAvail * span / spans;
            int cellSpec = crossKnown ? MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childCross = getChildMeasureSpec(cellSpec, crossMargins, vertical ? lp.width : lp.height);
            int mainSize = vertical ? lp.height : lp.width;
            int childMain = mainSize >= 0 ? MeasureSpec.makeMeasureSpec(mainSize, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            if (vertical) child.measure(childCross, childMain); else child.measure(childMain, childCross);
            int cm = (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + mainMargins;
            int cc = (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossMargins;
            mOffsets[i * 2] = rowStart;
            mOffsets[i * 2 + 1] = crossAvail * usedSpans / spans;
            if (child.getVisibility() != GONE) rowMain = Math.max(rowMain, cm);
            maxCross = Math.max(maxCross, crossKnown ? cc * spans / span : cc);
            usedSpans += span;
            rowItems++;
        }
        mContentMain = rowStart + rowMain;
        int main = resolveSize(mContentMain + mainPad, mainSpec);
        int cross = MeasureSpec.getMode(crossSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(crossSpec) : resolveSize(maxCross + crossPad, crossSpec);
        if (vertical) setMeasuredDimension(cross, main); else setMeasuredDimension(main, cross);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        int n = Math.min(getChildCount(), mOffsets.length / 2);
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin + (vertical ? mOffsets[i * 2 + 1] : mOffsets[i * 2]);
            int top = getPaddingTop() + lp.topMargin + (vertical ? mOffsets[i * 2] : mOffsets[i * 2 + 1]);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (mPendingPosition != NO_POSITION) {
            int p = mPendingPosition;
            mPendingPosition = NO_POSITION;
            scrollToPosition(p);
        } else {
            scrollTo(getScrollX(), getScrollY());
        }
        if (mDataChanged) {
            mDataChanged = false;
            dispatchScrolled(0, 0);
        }
    }

    private int maxScroll() {
        int viewMain = vertical() ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, mContentMain - viewMain);
    }

    /**
     * The library's RecyclerView does not support absolute scrolling and only logs a warning. Here
     * the view scrolls itself, clamped to the content end, with the cross-axis scroll forced to
     * zero.
     */
    @Override
    public void scrollTo(int x, int y) {
        int max = maxScroll();
        int nx = vertical() ? 0 : Math.max(0, Math.min(x, max));
        int ny = vertical() ? Math.max(0, Math.min(y, max)) : 0;
        int dx = nx - getScrollX(), dy = ny - getScrollY();
        if (dx == 0 && dy == 0) return;
        super.scrollTo(nx, ny);
        dispatchScrolled(dx, dy);
    }

    void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) l.onScrolled(this, dx, dy);
    }

    /**
     * Jumps to the item's row start, clamped to the scroll range; if layout is pending or the
     * offsets are stale, the jump waits for the next onLayout.
     */
    public void scrollToPosition(int position) {
        if (isLayoutRequested() || position >= getChildCount() || getChildCount() > mOffsets.length / 2) {
            mPendingPosition = position;
            requestLayout();
            return;
        }
        int off = position < 0 ? 0 : mOffsets[position * 2];
        if (vertical()) scrollTo(0, off); else scrollTo(off, 0);
    }

    /**
     * Jumps without animation, unlike the library.
     */
    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    int firstVisible(boolean last) {
        boolean vertical = vertical();
        int start = vertical ? getScrollY() : getScrollX();
        int end = start + (vertical ? getHeight() : getWidth());
        int found = NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int a = vertical ? c.getTop() : c.getLeft(), b = vertical ? c.getBottom() : c.getRight();
            if (c.getVisibility() == GONE || b <= start || a >= end) continue;
            ViewHolder h = getChildViewHolder(c);
            int pos = h == null ? i : h.mPosition;
            if (!last) return pos;
            found = pos;
        }
        return found;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return vertical() ? mContentMain : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return vertical() ? super.computeHorizontalScrollRange() : mContentMain;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) mActiveTouchListener = null;
        for (OnItemTouchListener l : new ArrayList<>(mTouchListeners)) {
            if (l.onInterceptTouchEvent(this, e)) {
                mActiveTouchListener = l;
                return true;
            }
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = e.getX();
                mLastY = e.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float d = vertical() ? e.getY() - mLastY : e.getX() - mLastX;
                if (Math.abs(d) > mTouchSlop) mDragging = true;
                break;
        }
        return mDragging;
    }

    /**
     * A drag scrolls by finger movement only; there is no fling on release, as the library gives.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mActiveTouchListener == null && e.getActionMasked() != MotionEvent.ACTION_DOWN) {
            for (OnItemTouchListener l : new ArrayList<>(mTouchListeners)) if (l.onInterceptTouchEvent(this, e)) mActiveTouchListener = l;
        }
        if (mActiveTouchListener != null) {
            mActiveTouchListener.onTouchEvent(this, e);
            return true;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (vertical()) scrollBy(0, (int) (mLastY - e.getY())); else scrollBy((int) (mLastX - e.getX()), 0);
        }
        mLastX = e.getX();
        mLastY = e.getY();
        return true;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return vertical() ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT) : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
}
