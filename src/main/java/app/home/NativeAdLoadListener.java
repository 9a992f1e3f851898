/*
 * Fills one row's ad slot when a Wortise-served Google native ad loads. The custom ad layout is
 * inflated through the adapter's context, which must be an Activity.
 * VideoAdapter.populateNativeAdView fills it, and it is shown in the holder's container. Failed
 * loads, clicks and impressions are ignored, so a failed load leaves the slot as it was.
 */
package app.home;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.wortise.ads.AdError;
import com.wortise.ads.natives.GoogleNativeAd;

import lantevik.youtube.video.R;

public final class NativeAdLoadListener implements GoogleNativeAd.Listener {
    public final VideoAdapter adapter;
    public final VideoViewHolder holder;

    public NativeAdLoadListener(VideoAdapter adapter, VideoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onNativeClicked(GoogleNativeAd googleNativeAd) {
    }

    @Override
    public final void onNativeFailedToLoad(GoogleNativeAd googleNativeAd, AdError adError) {
    }

    @Override
    public final void onNativeImpression(GoogleNativeAd googleNativeAd) {
    }

    @Override
    public final void onNativeLoaded(GoogleNativeAd googleNativeAd, NativeAd nativeAd) {
        View adView = ((Activity) this.adapter.context).getLayoutInflater().inflate(R.layout.ab_native_custom_ad, null);
        VideoAdapter.populateNativeAdView(nativeAd, (NativeAdView) adView);
        // Clearing first keeps a single ad in the slot if a view is already there.
        holder.adContainer.removeAllViews();
        holder.adContainer.addView(adView);
        holder.adContainer.setVisibility(View.VISIBLE);
    }
}
