/*
 * Binds a list of videos into RecyclerView rows and places native ads among them. A null entry in
 * items is a loading row: getItemViewType gives it -1 and onCreateViewHolder inflates the progress
 * layout, while every other row gets its position as view type and the video layout. Binding fills
 * a row's text, rating, thumbnail and two click listeners. Then, on rows chosen by
 * AppConfig.nativeAdFrequency, it places an ad from the network named in AppConfig.adNetwork.
 * Admob and meta draw from the nativeAds pool that addNativeAds fills; startapp, applovin and
 * wortise load one ad per row.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.SessionManager;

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

import config.AppConfig;
import network.HttpUtils;
import app.model.VideoItem;
import utils.ApiClient;
import lantevik.youtube.video.R;

public final class VideoAdapter extends RecyclerView.Adapter {
    /**
     * Cast to Activity on the ad and dialog paths, so it must be one when those run.
     */
    public final Context context;
    /**
     * Shared with the click and callback classes, which index it by adapter position; null entries
     * are loading rows.
     */
    public final List<VideoItem> items;
    public final ItemSelectionListener listener;
    public final ApiClient api;
    public final SessionManager session;
    /**
     * Set true by addNativeAds; admob and meta rows place no ad before that.
     */
    public Boolean loaded = false;
    /**
     * Pool of loaded native ads; rows pick from it at random once it holds at least five.
     */
    public final ArrayList nativeAds = new ArrayList<>();

    public VideoAdapter(Context context, ArrayList items, ItemSelectionListener itemSelectionListener) {
        this.items = items;
        this.context = context;
        this.listener = itemSelectionListener;
        this.api = new ApiClient(context);
        this.session = new SessionManager(context);
    }

    /**
     * Registers each asset view of the custom layout with the NativeAdView, fills the ones the ad
     * supplies and hides the rest, then attaches the ad. A missing text asset is hidden with
     * INVISIBLE, so the layout keeps its space, while a missing icon uses GONE and collapses. Each
     * requireNonNull throws NullPointerException if the layout lacks that view. Both the pool path
     * and NativeAdLoadListener use this method.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_logo));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        Objects.requireNonNull((TextView) nativeAdView.getHeadlineView());
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(nativeAdView.getBodyView());
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(nativeAdView.getBodyView());
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(nativeAdView.getCallToActionView());
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(nativeAdView.getCallToActionView());
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull((ImageView) nativeAdView.getIconView());
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            Objects.requireNonNull((ImageView) nativeAdView.getIconView());
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            Objects.requireNonNull(nativeAdView.getPriceView());
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(nativeAdView.getPriceView());
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            Objects.requireNonNull(nativeAdView.getStoreView());
            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(nativeAdView.getStoreView());
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull((RatingBar) nativeAdView.getStarRatingView());
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull((RatingBar) nativeAdView.getStarRatingView());
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            Objects.requireNonNull((TextView) nativeAdView.getAdvertiserView());
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull((TextView) nativeAdView.getAdvertiserView());
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is attached only after all asset views are registered, so the SDK can tie clicks
        // and impressions to them.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Adds the ads to the shared pool and rebinds null positions and rows with an ad slot.
     */
    public final void addNativeAds(List list) {
        this.loaded = true;
        this.nativeAds.addAll(list);
        for (int i = 0; i < this.items.size(); i++) {
            // With frequency 5 and 10 items, this notifies positions 4 and 9 plus any null rows; 9
            // is the last row, so its bind places no ad. Rows already holding an ad keep it,
            // because binding returns early when the container has a child.
            if (this.items.get(i) == null || (i + 1) % AppConfig.nativeAdFrequency == 0) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position, so it changes for every row that shifts when items are inserted
        // or removed.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each video row gets its own view type, so RecyclerView reuses a holder only at the same
        // position, and an ad placed in it stays with that row.
        return this.items.get(position) != null ? position : -1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Loading rows from the progress layout need no binding.
        if (viewHolder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            RelativeLayout adContainer = videoViewHolder.adContainer;
            List list = this.items;
            videoViewHolder.titleText.setText(((VideoItem) list.get(position)).title);
            videoViewHolder.channelText.setText(((VideoItem) list.get(position)).channelName);
            // views must be an integer string; Integer.valueOf throws on anything else, with no
            // fallback like the rating's.
            String formatViews = HttpUtils.formatViews(Integer.valueOf(((VideoItem) list.get(position)).views));
            videoViewHolder.viewsText.setText(formatViews);
            TextView ratingText = videoViewHolder.ratingText;
            ratingText.setTypeface(ratingText.getTypeface(), Typeface.BOLD);
            ratingText.setText(((VideoItem) list.get(position)).rating);
            // An empty or non-numeric rating leaves the bar at 0.
            float parseFloat;
            try {
                parseFloat = Float.parseFloat(((VideoItem) list.get(position)).rating);
            } catch (NumberFormatException e) {
                parseFloat = 0f;
            }
            videoViewHolder.ratingBar.setRating(parseFloat);
            String videoId = HttpUtils.extractVideoId(((VideoItem) list.get(position)).videoUrl);
            // The thumbnail is the hqdefault image for the id pulled from videoUrl, center-cropped
            // to 300 by 300 with a refresh placeholder.
            Picasso.get().load("https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg").centerCrop().resize(300, 300).placeholder(R.drawable.ic_cv_refresh).into(videoViewHolder.thumbnail);
            // Mode 0 on the whole row reports the tap to listener; mode 1 on the menu button opens
            // the actions sheet.
            VideoItemClickListener videoItemClickListener = new VideoItemClickListener(this, viewHolder, 0);
            videoViewHolder.root.setOnClickListener(videoItemClickListener);
            VideoItemClickListener videoItemClickListener2 = new VideoItemClickListener(this, viewHolder, 1);
            videoViewHolder.menuButton.setOnClickListener(videoItemClickListener2);
            // With a frequency of 5 and 12 items, slots follow positions 4 and 9. Position 11 is
            // last and gets none. A frequency of 0 throws ArithmeticException.
            // A native ad slot follows every nativeAdFrequency items, except after the last one
            if (Boolean.TRUE.equals(Boolean.valueOf(AppConfig.isAdsOn && AppConfig.nativeAdsEnabled && position != list.size() - 1 && (position + 1) % AppConfig.nativeAdFrequency == 0))) {
                try {
                    // Only a container with no child goes on to load, so a rebind while it is
                    // still empty starts a new load.
                    if (adContainer.getChildCount() != 0) {
                        return;
                    }
                    Context context = this.context;
                    try {
                        StartAppNativeAd startAppNativeAd;
                        switch (AppConfig.adNetwork) {
                            case "meta":
                            case "admob":
                                // Before addNativeAds runs, or while the pool holds fewer than
                                // five ads, the row gets no ad and the container keeps its prior
                                // visibility.
                                if (!Boolean.TRUE.equals(loaded)) {
                                    break;
                                }
                                if (nativeAds.size() < 5) {
                                    break;
                                }
                                // With 5 pooled ads, the index is drawn from 0 to 4.
                                int random = HttpUtils.random.nextInt(nativeAds.size());
                                // Draws are independent, so two rows can show the same pooled ad;
                                // a context that isn't an Activity throws here, and the catch
                                // below prints it.
                                View adView = ((Activity) context).getLayoutInflater().inflate(R.layout.ab_native_custom_ad, null);
                                populateNativeAdView((NativeAd) nativeAds.get(random), (NativeAdView) adView);
                                adContainer.removeAllViews();
                                adContainer.addView(adView);
                                adContainer.setVisibility(View.VISIBLE);
                                break;
                            case "startapp":
                                startAppNativeAd = new StartAppNativeAd(context);
                                // Loads a single ad with automatic bitmap download; the row's slot
                                // then depends on StartAppLoadListener, which is given this
                                // holder.
                                startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(true).setPrimaryImageSize(2), new StartAppLoadListener(this, startAppNativeAd, videoViewHolder, 1));
                                return;
                            case "applovin":
                                // A new loader is made for each bound row, and its listener is
                                // given the row's holder.
                                MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(AppConfig.applovinNativeId, context);
                                maxNativeAdLoader.setNativeAdListener(new MaxNativeAdViewListener(videoViewHolder, 1));
                                maxNativeAdLoader.loadAd();
                                return;
                            case "wortise":
                                // NativeAdLoadListener puts the ad in this holder's container once
                                // it loads.
                                new GoogleNativeAd(context, AppConfig.wortiseNativeId, new NativeAdLoadListener(this, videoViewHolder)).load();
                                return;
                            default:
                                // An unknown network name hides the slot.
                                adContainer.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // Any failure while placing an ad is only printed; the video row stays
                        // bound.
                        e.printStackTrace();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -1 marks a null item; every other type is a position and gets the video layout.
        if (viewType == -1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cv_layout_loading_iten, parent, false);
            ProgressViewHolder progressViewHolder = new ProgressViewHolder(view);
            return progressViewHolder;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cv_item_video, parent, false);
        return new VideoViewHolder(view);
    }
}
