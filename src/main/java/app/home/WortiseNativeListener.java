/*
 * Receives a native ad loaded through Wortise and shows it in the NativeAdAdapter row that
 * requested it, using the shared bindNativeAd layout binding.
 */
package app.home;

import lantevik.youtube.video.R;
import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.wortise.ads.AdError;
import com.wortise.ads.natives.GoogleNativeAd;

/** Wortise GoogleNativeAd — native ad row injection (implements Listener). */
public final class WortiseNativeListener implements GoogleNativeAd.Listener {
	public final NativeAdAdapter adapter;
	public final AdViewHolder holder;

	public WortiseNativeListener(NativeAdAdapter adapter, AdViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	/**
	 * Click, impression and load-failure events are ignored, so a failed load leaves the row's
	 * container empty.
	 */
	@Override public void onNativeClicked(GoogleNativeAd ad) {}
	@Override public void onNativeImpression(GoogleNativeAd ad) {}
	@Override public void onNativeFailedToLoad(GoogleNativeAd ad, AdError error) {}

	@Override
	public void onNativeLoaded(GoogleNativeAd ad, NativeAd nativeAd) {
		// The adapter's context must be an Activity, because it supplies the layout inflater.
		NativeAdView adContent = (NativeAdView) ((Activity) adapter.context).getLayoutInflater().inflate(R.layout.layout_ad_native, null);
		NativeAdAdapter.bindNativeAd(nativeAd, adContent);
		// Clearing the container first means the loaded ad replaces any earlier child instead of
		// being added next to it.
		holder.adContainer.removeAllViews();
		holder.adContainer.addView(adContent);
		holder.adContainer.setVisibility(View.VISIBLE);
	}
}
