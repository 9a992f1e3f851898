/*
 * Callback object for CategoriesFragment. It opens VideoByActivity for a clicked category and
 * feeds loaded native ads into the fragment's adapter. It reads the fragment's public fields on
 * every call, so it sees the current adapter, items and ad loader.
 */
package app.feed;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import app.home.NativeAdAdapter;
import app.listeners.ItemClickCallback;

import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.VideoByActivity;

public final class CategoriesFragmentListener implements ItemClickCallback, NativeAd.OnNativeAdLoadedListener {
    public final CategoriesFragment fragment;

    public CategoriesFragmentListener(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, String type) {
        // The null check uses adapter.items while the extras come from fragment.items, so both
        // lists must match position for position.
        if (fragment.adapter.items.get(position) != null) {
            Intent intent = new Intent(fragment.getActivity(), VideoByActivity.class);
            intent.putExtra("type", fragment.requireActivity().getString(R.string.file_cat));
            intent.putExtra("id", fragment.items.get(position).id);
            intent.putExtra("name", fragment.items.get(position).name);
            fragment.requireActivity().startActivity(intent);
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdAdapter adapter = fragment.adapter;
        ArrayList<NativeAd> nativeAds = fragment.nativeAds;
        try {
            nativeAds.add(nativeAd);
            // Ads pile up in nativeAds until the ad loader has no request in flight and an adapter
            // exists.
            if (!fragment.adLoader.isLoading() && adapter != null) {
                adapter.adsEnabled = true;
                adapter.nativeAds.addAll(nativeAds);

                // Only slots holding null are redrawn, so ordinary category cells keep their
                // current views.
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (adapter.items.get(i) == null) {
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }catch (Exception e){
            // A failure, such as adLoader still being null, is logged, and the ad stays in
            // nativeAds.
            Log.e("FragmentCategories", "Error addAds", e);
        }
    }
}
