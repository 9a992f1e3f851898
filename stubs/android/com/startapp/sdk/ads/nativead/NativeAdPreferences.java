// Stand-in for the StartApp SDK: loads succeed at once on the main looper with a placeholder "Ad".
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
    int adsNumber = 1;

    public NativeAdPreferences setAdsNumber(int n) {
        adsNumber = n;
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean auto) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int size) {
        return this;
    }
}
