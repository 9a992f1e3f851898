/*
 * Waits for a StartApp native ad request and then builds a simple ad card in the requesting row.
 * The card shows the first ad's image, title and description, plus a button. The kind value
 * decides whether the adapter is cast to NativeAdAdapter or VideoAdapter, and the holder to
 * AdViewHolder or VideoViewHolder. The cast adapter supplies the Activity context used to inflate
 * the card. On failure, only NativeAdAdapter rows reset their request flag, which lets a later
 * bind try again.
 */
package app.home;

import lantevik.youtube.video.R;
import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/** StartApp — fills a native ad row once the ad has loaded (implements AdEventListener). */
public final class StartAppLoadListener implements AdEventListener {
	public final int  kind;     // 0 = NativeAdAdapter row, otherwise VideoAdapter row
	/**
	 * Used only for its context, so its real class must match kind.
	 */
	public final RecyclerView.Adapter  adapter;
	public final RecyclerView.ViewHolder holder;
	/**
	 * The same ad object the request was made with; its getNativeAds list is read once the ad has
	 * loaded.
	 */
	public final StartAppNativeAd nativeAd;

	public StartAppLoadListener(RecyclerView.Adapter adapter, StartAppNativeAd nativeAd, RecyclerView.ViewHolder holder, int kind) {
		this.kind     = kind;
		this.adapter  = adapter;
		this.nativeAd = nativeAd;
		this.holder   = holder;
	}

	private void logAd(Ad ad) {
	}

	@Override
	public void onReceiveAd(Ad ad) {
		switch (kind) {
			case 0 -> {
				AdViewHolder h = (AdViewHolder) holder;
				StartAppNativeAd nativeAd = this.nativeAd;
				try {
					// Only the first ad in the list is shown, even if more came back. An empty
					// list leaves the row unchanged.
					if (!nativeAd.getNativeAds().isEmpty()) {
						RelativeLayout adView = (RelativeLayout) ((Activity) ((NativeAdAdapter) adapter).context).getLayoutInflater().inflate(R.layout.layout_ad_native2, null);
						ImageView bannerImage = adView.findViewById(R.id.banner_image);
						TextView bannerTitle = adView.findViewById(R.id.banner_title);
						TextView bannerDesc = adView.findViewById(R.id.banner_description);
						Button downloadBtn = adView.findViewById(R.id.download_banner);

						Picasso.get().load(nativeAd.getNativeAds().get(0).getImageUrl()).into(bannerImage);
						bannerTitle.setText(nativeAd.getNativeAds().get(0).getTitle());
						bannerDesc.setText(nativeAd.getNativeAds().get(0).getDescription());
						// The button says "Install" when the ad promotes an app and "Open"
						// otherwise.
						downloadBtn.setText(nativeAd.getNativeAds().get(0).isApp() ? "Install" : "Open");

						h.adContainer.removeAllViews();
						h.adContainer.addView(adView);
						h.adContainer.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			default -> {
				VideoViewHolder h = (VideoViewHolder) holder;
				StartAppNativeAd nativeAd = this.nativeAd;
				try {
					if (!nativeAd.getNativeAds().isEmpty()) {
						RelativeLayout adView = (RelativeLayout) ((Activity) ((VideoAdapter) adapter).context).getLayoutInflater().inflate(R.layout.layout_ad_native2, null);
						ImageView bannerImage = adView.findViewById(R.id.banner_image);
						TextView bannerTitle = adView.findViewById(R.id.banner_title);
						TextView bannerDesc = adView.findViewById(R.id.banner_description);
						Button downloadBtn = adView.findViewById(R.id.download_banner);

						Picasso.get().load(nativeAd.getNativeAds().get(0).getImageUrl()).into(bannerImage);
						bannerTitle.setText(nativeAd.getNativeAds().get(0).getTitle());
						bannerDesc.setText(nativeAd.getNativeAds().get(0).getDescription());
						downloadBtn.setText(nativeAd.getNativeAds().get(0).isApp() ? "Install" : "Open");

						h.adContainer.removeAllViews();
						h.adContainer.addView(adView);
						h.adContainer.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onFailedToReceiveAd(Ad ad) {
		switch (kind) {
			// Clearing the flag lets the next bind of this ad row send a new request. Video rows
			// keep their state.
			case 0 -> ((AdViewHolder) holder).adLoaded = false;
			default -> {
			}
		}
	}
}
