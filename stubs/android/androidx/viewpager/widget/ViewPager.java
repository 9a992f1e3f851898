// Stand-in for androidx.viewpager.widget.ViewPager: instantiates every page through the adapter, lays them side by
// side (page margin, padding) and scrolls to the current one; a horizontal swipe pages.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, every page is instantiated at once rather than only those within the
 * offscreen limit, and page changes jump without animation.
 */
public class ViewPager extends l_2 {
    private PagerAdapter mAdapter;
    private final List<Object[]> mItems = new ArrayList<>();
    private int mCurItem;
    private int mPageMargin;
    private float mDownX;
    private final int mTouchSlop;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            for (Object[] item : mItems) mAdapter.destroyItem(this, (Integer) item[1], item[0]);
            mAdapter.mPager = null;
        }
        mItems.clear();
        mAdapter = adapter;
        mCurItem = 0;
        if (adapter != null) {
            adapter.mPager = this;
            populate();
        }
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    void dataSetChanged() {
        int count = mAdapter.getCount();
        for (int i = mItems.size() - 1; i >= 0; i--) {
            Object[] item = mItems.get(i);
            int pos = mAdapter.getItemPosition(item[0]);
            if (pos == PagerAdapter.POSITION_NONE || (Integer) item[1] >= count) {
                mItems.remove(i);
                mAdapter.destroyItem(this, (Integer) item[1], item[0]);
            } else if (pos >= 0) {
                item[1] = pos;
            }
        }
        populate();
        setCurrentItem(Math.max(0, Math.min(mCurItem, count - 1)));
        requestLayout();
    }

    private void populate() {
        for (int i = 0; i < mAdapter.getCount(); i++) {
            boolean have = false;
            for (Object[] item : mItems) have |= (Integer) item[1] == i;
            if (!have) mItems.add(new Object[] {mAdapter.instantiateItem(this, i), i});
        }
    }

    /**
     * Always jumps to the page, whereas the library's setCurrentItem scrolls smoothly once the
     * pager has been laid out.
     */
    @Override
    public void setCurrentItem(int item) {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        mCurItem = Math.max(0, Math.min(item, count - 1));
        scrollTo(mCurItem * (pageWidth() + mPageMargin), 0);
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setPageMargin(int marginPixels) {
        mPageMargin = marginPixels;
        requestLayout();
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int positionOf(View child) {
        for (Object[] item : mItems) if (mAdapter.isViewFromObject(child, item[0])) return (Integer) item[1];
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int pw = Math.max(0, w - getPaddingLeft() - getPaddingRight());
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hAvail = Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom());
        int maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int hs = hMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(hAvail, hMode == MeasureSpec.EXACTLY && c.getLayoutParams().height == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            c.measure(MeasureSpec.makeMeasureSpec(pw, MeasureSpec.EXACTLY), hs);
            maxH = Math.max(maxH, c.getMeasuredHeight());
        }
        setMeasuredDimension(w, resolveSize(maxH + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pw = pageWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int pos = Math.max(0, positionOf(c));
            int left = getPaddingLeft() + pos * (pw + mPageMargin);
            c.layout(left, getPaddingTop(), left + c.getMeasuredWidth(), getPaddingTop() + c.getMeasuredHeight());
        }
        scrollTo(mCurItem * (pw + mPageMargin), 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownX = ev.getX();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop;
    }

    /**
     * Pages do not follow the finger; the page changes only on release, by one, when the drag
     * passes the touch slop, with no fling velocity check.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownX = ev.getX();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - mDownX;
            if (dx < -mTouchSlop) setCurrentItem(mCurItem + 1);
            else if (dx > mTouchSlop) setCurrentItem(mCurItem - 1);
        }
        return true;
    }
}
