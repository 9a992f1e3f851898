/*
 * Keeps the Yandex interstitial from a finished load in the shared static holder, replacing any
 * earlier one. A failed load sets that field to null.
 */
package adloaders;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

import app.net.InterstitialHolder;

public class AdLoadListener implements InterstitialAdLoadListener {
    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InterstitialHolder.yandexInterstitial = ad;
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        InterstitialHolder.yandexInterstitial = null;
    }
}
