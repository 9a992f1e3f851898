/*
 * Holds the slider row's pager and its adapter, which HomeSectionAdapter creates on the first bind
 * and then keeps.
 */
package app.home;

import android.view.View;

import androidx.nemosofts.material.EnchantedViewPager;
import androidx.recyclerview.widget.RecyclerView;

/** Featured slider — EnchantedViewPager + adapter (HomeSectionAdapter view type 1). */
public final class SliderViewHolder extends RecyclerView.ViewHolder {
	public EnchantedViewPager pager;
	public FeaturedPagerAdapter pagerAdapter;

	public SliderViewHolder(View v) {
		super(v);
	}
}
