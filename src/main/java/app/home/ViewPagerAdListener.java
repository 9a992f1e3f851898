/*
 * Serves two roles through one owner object. As a MaxAdListener it updates an AdState's loading
 * flag and loadedAt, and as an ItemClickCallback it opens the videos for a banner of a
 * FeaturedPagerAdapter. The load callbacks cast owner to AdState and onItemClick casts it to
 * FeaturedPagerAdapter, so the owner must match the callbacks that are invoked. Display, click and
 * hide events are ignored.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.List;

import app.ads.AdState;
import app.listeners.ItemClickCallback;
import app.model.BannerItem;
import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.VideoByActivity;

public final class ViewPagerAdListener implements ItemClickCallback, MaxAdListener {
    public final Object owner;

    public ViewPagerAdListener(Object owner) {
        this.owner = owner;
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdHidden(MaxAd maxAd) {
    }

    /**
     * A failed load only clears the loading flag, leaving loadedAt as it was.
     */
    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoadFailed(String str, MaxError maxError) {
        ((AdState) this.owner).loading = false;
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdLoaded(MaxAd maxAd) {
        // A successful load clears loading and sets loadedAt, replacing any earlier value.
        AdState adState = (AdState) this.owner;
        adState.loading = false;
        adState.loadedAt = com.google.android.gms.ads.internal.client.a_2.e();
    }

    @Override // app.listeners.ItemClickCallback
    public void onItemClick(int position, String type) {
        // type is unused; position indexes the adapter's banners and must be in range, and the
        // screen opens as hot videos with the banner's id and title.
        FeaturedPagerAdapter featuredPagerAdapter = (FeaturedPagerAdapter) this.owner;
        Intent intent = new Intent(featuredPagerAdapter.context, VideoByActivity.class);
        Context context = featuredPagerAdapter.context;
        intent.putExtra("type", context.getString(R.string.type_hot_videos));
        List<BannerItem> list = featuredPagerAdapter.items;
        intent.putExtra("id", list.get(position).id);
        intent.putExtra("name", list.get(position).title);
        context.startActivity(intent);
    }
}
