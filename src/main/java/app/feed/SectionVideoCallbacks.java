/*
 * Callback object that HomeCollectionsFragment hands to its ApiClient. A selected position goes
 * back to apiRequester.handleItemClick, an item click opens VideoPlayerActivity with that video's
 * id, and loaded native ads are gathered in the fragment's ads list.
 */
package app.feed;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

import app.home.ItemSelectionListener;
import app.listeners.ItemClickCallback;

import lantevik.youtube.video.activity.VideoPlayerActivity;

public final class SectionVideoCallbacks implements ItemClickCallback, ItemSelectionListener, NativeAd.OnNativeAdLoadedListener {

    public final HomeCollectionsFragment fragment;

    public SectionVideoCallbacks(HomeCollectionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionSelected(int position) {
        fragment.apiRequester.handleItemClick(position, "");
    }

    /**
     * contentType is ignored; only position chooses the video.
     */
    @Override
    public void onItemClick(int position, String contentType) {
        // Open the selected video in the player
        Intent intent = new Intent(fragment.requireContext(), VideoPlayerActivity.class);
        // position is used as an index into videos, so it must be between 0 and size-1 or get
        // throws.
        intent.putExtra("post_id", fragment.videos.get(position).id);
        fragment.requireContext().startActivity(intent);
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Each ad is kept even when it is not forwarded. Whenever adLoader reports it is not
        // loading and an adapter exists, the whole accumulated list, earlier ads included, goes to
        // addNativeAds. A null adLoader throws here and is only logged.
        try {
            fragment.ads.add(nativeAd);

            if (!fragment.adLoader.isLoading()) {
                if (fragment.adapter != null) {
                    fragment.adapter.addNativeAds(fragment.ads);
                }
            }

        } catch (Exception e) {
            Log.e("FragmentSectionVideo", "Error addAds", e);
        }
    }

}
