/*
 * Feeds banner pages to a ViewPager from a list of BannerItem. instantiateItem builds each page
 * fresh, adds it to the container and returns it as its own key; isViewFromObject matches that key
 * by identity and destroyItem removes it. The constructor wires an ApiClient to a
 * ViewPagerAdListener that owns this adapter, and that listener's onItemClick opens a banner's
 * videos by index into items.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.model.BannerItem;
import utils.ApiClient;
import app.view.ViewTracker;
import lantevik.youtube.video.R;

public final class FeaturedPagerAdapter extends PagerAdapter {
    public List cachedItems;
    public final Context context;
    public final LayoutInflater inflater;
    public final List items;
    public final ApiClient adLoader;

    public FeaturedPagerAdapter(Context context, ArrayList items) {
        ViewPagerAdListener listener = new ViewPagerAdListener(this);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.adLoader = new ApiClient(context, listener);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final int getItemPosition(Object obj) {
        // Reporting every page as gone makes the ViewPager destroy and re-create all pages on each
        // notifyDataSetChanged, so edits to items reach the screen.
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        View page = this.inflater.inflate(R.layout.cv_item_viewpager_banner, viewGroup, false);
        TextView titleView = page.findViewById(R.id.banner_title);
        TextView subtitleView = page.findViewById(R.id.banner_subtitle);
        ImageView imageView = page.findViewById(R.id.banner_imageView);
        View trackerView = page.findViewById(R.id.viewTracker);
        List<BannerItem> list = this.items;
        titleView.setText(list.get(position).title);
        subtitleView.setText(list.get(position).subtitle);
        Picasso.get().load(list.get(position).imageUrl).placeholder(R.drawable.ic_cv_refresh).into(imageView);
        ViewTracker viewTracker = new ViewTracker(0);
        viewTracker.view = trackerView;
        viewTracker.track(list.get(position).imageUrl);
        page.setOnClickListener(new ShareClickListener(this, position, 3));
        // The tag carries the position, so page 2 is tagged "ENCHANTED_VIEWPAGER_POSITION2" and
        // can be found with findViewWithTag.
        page.setTag("ENCHANTED_VIEWPAGER_POSITION" + position);
        viewGroup.addView(page);
        return page;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
