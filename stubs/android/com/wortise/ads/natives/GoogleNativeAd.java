// Stand-in for the Wortise SDK: loads succeed at once on the main looper with a placeholder "Ad".
package com.wortise.ads.natives;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.wortise.ads.AdError;

public class GoogleNativeAd {
    private final Listener listener;

    public GoogleNativeAd(Context context, String adUnitId, Listener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeLoaded(this, new NativeAd()));
    }

    public interface Listener {
        void onNativeClicked(GoogleNativeAd ad);

        void onNativeFailedToLoad(GoogleNativeAd ad, AdError error);

        void onNativeImpression(GoogleNativeAd ad);

        void onNativeLoaded(GoogleNativeAd ad, NativeAd nativeAd);
    }
}
