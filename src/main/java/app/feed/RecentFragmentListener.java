/*
 * Callback object for RecentVideosFragment, read through its public fields at call time. Clicks
 * open VideoPlayerActivity with the tapped video's id, position selections ask apiRequester for an
 * interstitial, and native ads are gathered in the fragment's ads list.
 */
package app.feed;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import app.home.ItemSelectionListener;
import app.home.VideoAdapter;
import app.listeners.ItemClickCallback;

import lantevik.youtube.video.activity.VideoPlayerActivity;

public final class RecentFragmentListener implements ItemClickCallback, ItemSelectionListener, NativeAd.OnNativeAdLoadedListener {
    public final RecentVideosFragment fragment;

    public RecentFragmentListener(RecentVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionSelected(int position) {
        fragment.apiRequester.showInterAd(position, "");
    }

    @Override
    public void onItemClick(int position, String type) {
        Intent intent = new Intent(fragment.requireContext(), VideoPlayerActivity.class);
        intent.putExtra("post_id", fragment.videos.get(position).id);
        fragment.requireContext().startActivity(intent);
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        VideoAdapter adapter = fragment.adapter;
        ArrayList<Object> ads = fragment.ads;
        try {
            ads.add(nativeAd);
            // The whole ads list is handed over only when the ad loader has nothing in flight and
            // the adapter exists. Any exception, including a null adLoader, is logged.
            if (!fragment.adLoader.isLoading() && adapter != null) {
                adapter.addNativeAds(ads);
            }
        }catch (Exception e){
            Log.e("FragmentRecent", "Error addAds", e);
        }
    }
}
