/*
 * Contract for an indicator controller. It takes pager scroll and selection events, keeps a scale
 * and a scroll offset, and answers per-page offset, width, alpha, bounds and item-size queries.
 */
package app.pager;

import android.graphics.RectF;

import indicator.ItemSize;

public interface PageController {
    void onPageScrolled(float positionOffset, int position);
    void onPageSelected(int position);
    void setCurrentPage(int position);

    RectF computeBounds(float startX, float startY, float spacing, boolean selected);

    void setScale(float scale);

    void setScrollOffset(float offset);

    int getPageOffset(int pos);

    float getPageAlpha(int position);

    int getPageWidth(int pos);

    ItemSize getItem(int index);

    void onItemsCountChanged(int count);
}
