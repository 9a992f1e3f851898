// Stand-in for the Wortise SDK: loads succeed at once on the main looper with a placeholder "Ad".
package com.wortise.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private Listener listener;
    private boolean available;

    public InterstitialAd(Context context, String adUnitId) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> available = true);
    }

    public boolean isAvailable() {
        return available;
    }

    /** Reports shown, then dismissed. */
    public boolean showAd() {
        available = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onInterstitialShown(this);
            listener.onInterstitialDismissed(this);
        });
        return true;
    }

    public interface Listener {
        void onInterstitialShown(InterstitialAd ad);

        void onInterstitialDismissed(InterstitialAd ad);
    }
}
