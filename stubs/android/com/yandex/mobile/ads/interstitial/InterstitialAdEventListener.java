// Stand-in for the Yandex Mobile Ads SDK: loads succeed at once on the main looper; showing reports shown, then dismissed.
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAdEventListener {
    void onAdShown();

    void onAdDismissed();
}
