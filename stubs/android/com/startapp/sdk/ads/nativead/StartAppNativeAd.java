// Stand-in for the StartApp SDK: loads succeed at once on the main looper with a placeholder "Ad".
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

public class StartAppNativeAd extends Ad {
    private final List<NativeAdDetails> ads = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public boolean loadAd(NativeAdPreferences prefs, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ads.clear();
            for (int i = 0; i < prefs.adsNumber; i++) ads.add(new NativeAdDetails());
            listener.onReceiveAd(this);
        });
        return true;
    }

    public List<NativeAdDetails> getNativeAds() {
        return ads;
    }
}
