/*
 * Receives a loaded AppLovin MAX native ad view and places it into the container of the row that
 * requested it. The kind chosen at construction decides whether the holder is cast to AdViewHolder
 * or VideoViewHolder, so it must match the holder's real class.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/** AppLovin — MaxNativeAdListener that fills an ad row's container. */
public final class MaxNativeAdViewListener extends MaxNativeAdListener {
	public final int  kind;  // 0 = NativeAdAdapter row, otherwise VideoAdapter row
	public final RecyclerView.ViewHolder holder;

	public MaxNativeAdViewListener(RecyclerView.ViewHolder holder, int kind) {
		this.kind   = kind;
		this.holder = holder;
	}

	@Override
	public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd ad) {
		// In both branches the container is cleared before the ad view is added, so a repeated
		// load replaces the old ad instead of stacking a second one, and the container is then
		// made visible.
		switch (kind) {
			case 0 -> {
				AdViewHolder h = (AdViewHolder) holder;
				h.adContainer.removeAllViews();
				h.adContainer.addView(maxNativeAdView);
				h.adContainer.setVisibility(View.VISIBLE);
			}
			default -> {
				VideoViewHolder h = (VideoViewHolder) holder;
				h.adContainer.removeAllViews();
				h.adContainer.addView(maxNativeAdView);
				h.adContainer.setVisibility(View.VISIBLE);
			}
		}
	}
}
