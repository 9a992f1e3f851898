/*
 * Static slots, one for each ad network's interstitial. They are shared across the whole process
 * and stay null (or false) until an ad is loaded.
 */
package app.net;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;

/** The interstitial loaded for the configured network, read by the ApiClient gate. */
public class InterstitialHolder {
    public static MaxInterstitialAd applovinInterstitial;
    public static InterstitialAd admobInterstitial;
    public static StartAppAd startAppInterstitial;
    /**
     * One network keeps only a loaded flag here, not an ad object.
     */
    public static boolean unityLoaded;
    public static com.wortise.ads.interstitial.InterstitialAd wortiseInterstitial;
    public static com.yandex.mobile.ads.interstitial.InterstitialAd yandexInterstitial;
}
