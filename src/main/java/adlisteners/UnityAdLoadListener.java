/*
 * Records in a shared static flag whether the last Unity Ads load succeeded. The flag does not say
 * which placement loaded or why a load failed.
 */
package adlisteners;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import app.net.InterstitialHolder;

public class UnityAdLoadListener implements IUnityAdsLoadListener {
    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        InterstitialHolder.unityLoaded = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        InterstitialHolder.unityLoaded = false;
    }
}
