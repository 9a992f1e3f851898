/*
 * Shows category items with native ad rows mixed in and a loading row at the end. A null entry in
 * items marks an ad slot, and one extra row past the last item is the loading footer. When an ad
 * row is bound, it is filled according to AppConfig.adNetwork. For "admob" and "meta" it uses ads
 * already stored in nativeAds; for the other networks it starts a new request whose listener
 * (WortiseNativeListener, StartAppLoadListener or MaxNativeAdViewListener) fills the row's
 * container later. bindNativeAd copies a NativeAd's assets into the inflated ad layout and is also
 * used by WortiseNativeListener.
 */
package app.home;

import lantevik.youtube.video.R;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import config.AppConfig;
import app.dispatch.ClickHandler;
import app.feed.CategoriesFragmentListener;
import app.model.CategoryItem;
import network.HttpUtils;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.wortise.ads.natives.GoogleNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class NativeAdAdapter extends RecyclerView.Adapter {
	public final Context context;
	public final List items;
	public final CategoriesFragmentListener eventListener;

	/**
	 * Both special view types are negative, so they cannot collide with the non-negative position
	 * values that getItemViewType returns for ordinary items.
	 */
	private final static int VIEW_TYPE_LOADING = -1;
	private final static int VIEW_TYPE_AD = -2;
	/**
	 * Pool of preloaded ads; ad rows draw from it only after it holds at least five.
	 */
	public final ArrayList<NativeAd> nativeAds = new ArrayList<>();
	/**
	 * Must be set to true before the "admob" and "meta" branches place any ad.
	 */
	public Boolean adsEnabled = false;

	public NativeAdAdapter(FragmentActivity activity, List items, CategoriesFragmentListener eventListener) {
		this.context = activity;
		this.items = items;
		this.eventListener = eventListener;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder vh;

		if (viewType == VIEW_TYPE_LOADING) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progressbar, parent, false);
			vh = new ProgressViewHolder(view);
			// The static field is overwritten on every footer creation, so it always points at the
			// most recently created footer's bar.
			ProgressViewHolder.loadMoreBar = view.findViewById(R.id.p_loadmore);
		}else if (viewType == VIEW_TYPE_AD) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ad_view, parent, false);
			// A new ad row starts with no request sent; the network branches in onBindViewHolder
			// set the flag.
			vh = new AdViewHolder(view);
			((AdViewHolder)vh).adLoaded = false;
			((AdViewHolder)vh).adContainer = view.findViewById(R.id.ad_container);
		} else {
			// Any non-negative view type, which is an item's own position, gets the media item
			// layout.
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false);
			vh = new MediaItemViewHolder(view);
		}
		return vh;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

		if (viewHolder instanceof MediaItemViewHolder) {
			final MediaItemViewHolder holder = (MediaItemViewHolder) viewHolder;
			holder.titleView.setText(((CategoryItem) items.get(holder.getAbsoluteAdapterPosition())).title);

			// Images are resized to 350 by 220 pixels and centre-cropped, and the placeholder is
			// shown until loading finishes.
			Picasso.get().load(((CategoryItem) items.get(holder.getAbsoluteAdapterPosition())).image)
					.centerCrop()
					.resize(350,220)
					.placeholder(R.drawable.ic_placeholder)
					.into(holder.thumbView);

			holder.itemLayout.setOnClickListener(new ClickHandler(3, this, holder));
		}else  if(viewHolder instanceof AdViewHolder) { // Native ad row, filled once
			AdViewHolder vh = (AdViewHolder) viewHolder;
			// An ad row whose container already has a child keeps its current ad when it is
			// rebound.
			if (vh.adContainer.getChildCount() != 0) return;

			switch (AppConfig.adNetwork) {
				case "admob", "meta" -> {
					if (Boolean.TRUE.equals(adsEnabled)) {
						// Example: with five stored ads, nextInt(5) picks an index from 0 to 4.
						// With four or fewer stored ads, the row stays empty.
						if (nativeAds.size() >= 5) {
							int rand = HttpUtils.random.nextInt(nativeAds.size());
							NativeAdView adContent = (NativeAdView) ((Activity) context).getLayoutInflater().inflate(R.layout.layout_ad_native, null);
							bindNativeAd(nativeAds.get(rand), adContent);
							vh.adContainer.removeAllViews();
							vh.adContainer.addView(adContent);
							vh.adContainer.setVisibility(View.VISIBLE);
						}
					}
				}
				case "wortise" -> {
					// adLoaded blocks a second request while the first is still in flight;
					// StartAppLoadListener clears it again on failure.
					if (!vh.adLoaded) {
						WortiseNativeListener listener = new WortiseNativeListener(this, vh);
						GoogleNativeAd nativeAd = new GoogleNativeAd(context, AppConfig.wortiseNativeId, listener);
						nativeAd.load();
						vh.adLoaded = true;
					}
				}
				case "startapp" -> {
					if (!vh.adLoaded) {
						StartAppNativeAd nativeAd = new StartAppNativeAd(context);
						StartAppLoadListener listener = new StartAppLoadListener(this, nativeAd, vh, 0);
						// Asks for a single ad, with images downloaded automatically.
						NativeAdPreferences nativeAdPreferences = new NativeAdPreferences()
								.setAdsNumber(1)                    // Number of ads to load
								.setAutoBitmapDownload(true)        // Auto-download images
								.setPrimaryImageSize(2);
						nativeAd.loadAd(nativeAdPreferences, listener);
						vh.adLoaded = true;
					}
				}
				case "applovin" -> {
					// Unlike the branches above, this one sends a new loader request on every bind
					// until the container has a child.
					MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(AppConfig.applovinNativeId, context);
					nativeAdLoader.setNativeAdListener(new MaxNativeAdViewListener(vh, 0));
					nativeAdLoader.loadAd();
				}
				default -> vh.adLoaded = false;
			}
		} else if (getItemCount() <= 10) {
			ProgressViewHolder.loadMoreBar.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		// The extra row is the loading footer, so an empty items list still produces one row.
		return items.size() + 1;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Example: with three items where items[1] is null, position 3 gives the loading type,
		// position 1 gives the ad type, and positions 0 and 2 return 0 and 2.
		return position == items.size()? VIEW_TYPE_LOADING : items.get(position) == null ? VIEW_TYPE_AD : position;
	}

	public static void bindNativeAd(NativeAd nativeAd, NativeAdView adView) {

		// Set the media view.
		adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

		// Set other ad assets.
		adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
		// Each asset view must exist in the ad layout; otherwise the requireNonNull calls below
		// throw a NullPointerException.
		adView.setBodyView(adView.findViewById(R.id.ad_body));
		adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
		adView.setIconView(adView.findViewById(R.id.ad_app_icon));
		adView.setPriceView(adView.findViewById(R.id.ad_price));
		adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
		adView.setStoreView(adView.findViewById(R.id.ad_store));
		adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

		((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());

		// Assets missing from the ad are hidden.
		if (nativeAd.getBody() == null) {
			// A missing body, call to action, price, store, rating or advertiser is made
			// INVISIBLE, which keeps its space in the layout. A missing icon is made GONE, which
			// collapses its space.
			Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
		} else {
			Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
			((TextView) adView.getBodyView()).setText(nativeAd.getBody());
		}

		if (nativeAd.getCallToAction() == null) {
			Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
		} else {
			Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
			((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
		}

		if (nativeAd.getIcon() == null) {
			Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
		} else {
			((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(
					nativeAd.getIcon().getDrawable());
			// Views that were hidden by an earlier ad are made visible again whenever the new ad
			// has that asset.
			adView.getIconView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.getPrice() == null) {
			Objects.requireNonNull(adView.getPriceView()).setVisibility(View.INVISIBLE);
		} else {
			Objects.requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
		}

		if (nativeAd.getStore() == null) {
			Objects.requireNonNull(adView.getStoreView()).setVisibility(View.INVISIBLE);
		} else {
			Objects.requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);
			((TextView) adView.getStoreView()).setText(nativeAd.getStore());
		}

		if (nativeAd.getStarRating() == null) {
			Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) Objects.requireNonNull(adView.getStarRatingView()))
					.setRating(nativeAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.getAdvertiser() == null) {
			Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.INVISIBLE);
		} else {
			((TextView) Objects.requireNonNull(adView.getAdvertiserView()))
					.setText(nativeAd.getAdvertiser());
			adView.getAdvertiserView().setVisibility(View.VISIBLE);
		}

		// Register the populated view with the native ad.
		adView.setNativeAd(nativeAd);
	}
}
