/*
 * Stores the AdMob interstitial that finished loading in the shared static holder, replacing any
 * earlier one. A failed load sets that field to null, so readers see only the latest outcome.
 */
package adlisteners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.net.InterstitialHolder;

public class InterstitialLoadListener extends InterstitialAdLoadCallback {
    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InterstitialHolder.admobInterstitial = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        InterstitialHolder.admobInterstitial = null;
    }
}
