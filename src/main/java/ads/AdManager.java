/*
 * Keeps at most one app-open ad in the ad field. loadAd requests one only when none is held or
 * loading. showAdIfAvailable drops an expired ad, then shows a held one or starts a load. The load
 * callback updates isLoading, isReady and loadTime. Showing hands the ad off, and its dismissal
 * starts the next load.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import config.AppConfig;

/** The app-open ad (AdMob network): loaded on request, shown when the app comes to the foreground. */
public class AdManager {
    public AppOpenAd ad;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public boolean isLoading;
    public long loadTime;
    public boolean isReady;
    /**
     * Must be set before loadAd, which loads with this context rather than with its activity
     * argument.
     */
    public Context context;

    public void loadAd(Activity activity) {
        if (isLoading || ad != null || !"admob".equals(AppConfig.adNetwork)) return;
        isLoading = true;
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                ad = appOpenAd;
                isLoading = false;
                isReady = true;
                loadTime = System.currentTimeMillis();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                isLoading = false;
            }
        };
        AppOpenAd.load(context, AppConfig.appOpenAdId, new AdRequest.Builder().build(), loadCallback);
    }

    /** Shows a ready ad loaded less than 4 hours ago; otherwise (re)loads one. */
    public void showAdIfAvailable(Activity activity) {
        // 4 * 3600_000L is 14,400,000 ms, so an ad loaded at loadTime 0 is dropped from 14,400,000
        // on.
        if (ad != null && System.currentTimeMillis() - loadTime >= 4 * 3600_000L) {
            ad = null;
            isReady = false;
        }
        if (ad == null || activity == null) {
            loadAd(activity);
            return;
        }
        AppOpenAd shown = ad;
        // Cleared before showing, so a repeat call cannot show the same ad twice and starts a load
        // instead.
        ad = null;
        shown.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isReady = false;
                loadAd(activity);
            }
        });
        shown.show(activity);
    }
}
