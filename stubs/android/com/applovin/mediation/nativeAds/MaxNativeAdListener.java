// Stand-in for AppLovin MAX: loads succeed at once on the main looper with a placeholder "Ad".
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;

public abstract class MaxNativeAdListener {
    public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
    }
}
