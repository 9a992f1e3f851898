// Stand-in for the Yandex Mobile Ads SDK: loads succeed at once on the main looper; showing reports shown, then dismissed.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdRequestError;

public interface InterstitialAdLoadListener {
    void onAdLoaded(InterstitialAd ad);

    void onAdFailedToLoad(AdRequestError error);
}
