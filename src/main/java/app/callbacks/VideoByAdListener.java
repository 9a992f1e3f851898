/*
 * Routes the video list screen's callbacks back into its activity. A selected position asks for an
 * interstitial ad, a clicked item opens the player with that video's id, and each loaded native ad
 * is collected before being handed to the adapter.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import app.home.ItemSelectionListener;
import app.home.VideoAdapter;
import app.model.VideoItem;
import app.listeners.ItemClickCallback;

import lantevik.youtube.video.activity.VideoByActivity;
import lantevik.youtube.video.activity.VideoPlayerActivity;

public final class VideoByAdListener implements ItemClickCallback, ItemSelectionListener, NativeAd.OnNativeAdLoadedListener {
    public final VideoByActivity activity;

    public VideoByAdListener(VideoByActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositionSelected(int position) {
        // Only the position is forwarded, together with an empty string.
        this.activity.apiHelper.showInterAd(position, "");
    }

    @Override
    public final void onItemClick(int position, String type) {
        VideoByActivity videoByActivity = this.activity;
        Intent intent = new Intent(videoByActivity, VideoPlayerActivity.class);
        // position indexes the activity's videos list directly and must be in range. Only the
        // item's id travels to the player, under the extra "post_id".
        intent.putExtra("post_id", ((VideoItem) videoByActivity.videos.get(position)).id);
        videoByActivity.startActivity(intent);
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        VideoByActivity videoByActivity = this.activity;
        ArrayList arrayList = videoByActivity.adItems;
        try {
            // Every ad is kept, even while loading continues, so none are lost before the adapter
            // gets them.
            arrayList.add(nativeAd);
            // The adapter receives the whole accumulated list only once the loader has finished.
            // If the adapter is still null, the ads simply wait in adItems.
            if (!videoByActivity.adLoader.isLoading()) {
                VideoAdapter videoAdapter = videoByActivity.videoAdapter;
                if (videoAdapter != null) {
                    videoAdapter.addNativeAds(arrayList);
                }
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so a bad ad never breaks the screen.
            Log.e("VideoByActivity", "Error add ads: ", e);
        }
    }
}
