/*
 * Wraps a Context and an optional click listener, and routes all ad work through AppConfig's
 * adNetwork string. initialize starts that network's SDK, and newBanner builds its banner.
 * showInterstitial shows the ad preloaded in InterstitialHolder, and reloadInterstitial loads the
 * next one. An item tap flows through showInterAd, showInterstitial, AdClose.closed and
 * onAdClosed, so the listener runs either at once or after the ad closes. The request builders all
 * end in getApiRequest.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;

import androidx.work.SessionManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.wortise.ads.WortiseSdk;
import com.wortise.ads.banner.BannerAd;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import java.io.File;

import adlisteners.InterstitialLoadListener;
import adlisteners.UnityAdLoadListener;
import adloaders.AdLoadListener;
import app.callbacks.CompositeCallback;
import app.listeners.ItemClickCallback;
import app.net.InterstitialHolder;
import config.AppConfig;
import lantevik.youtube.video.activity.SignInActivity;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Network check, the backend request form, banners, the interstitial gate before an item opens,
 * per-place ad switches and the sign-in/out paths.
 */
public class ApiClient {
    /**
     * getApiRequest pairs these names with its values array by index, so a field added here must
     * go in the same position there.
     */
    static final String[] FIELDS = {"method_name", "page", "id", "cat_id", "rate", "extra", "user_id", "name",
            "email", "phone", "gender", "password", "auth_id", "type"};

    public final Context context;
    /**
     * Null when the one-argument constructor is used, in which case onAdClosed does nothing.
     */
    public final ItemClickCallback listener;

    public ApiClient(Context context) {
        this(context, null);
    }

    public ApiClient(Context context, ItemClickCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Starts the configured ad network's SDK (MainActivity, after the config loads). */
    public void initialize() {
        // An adNetwork value not listed starts no SDK and raises nothing; a null value throws
        // NullPointerException, as any switch on a String does.
        switch (AppConfig.adNetwork) {
            // admob and meta share the Google Mobile Ads SDK here and in newBanner.
            // showInterstitial has no meta case, so under meta every gate goes straight to the
            // listener.
            case "admob", "meta" -> MobileAds.initialize(context);
            case "applovin" -> AppLovinSdk.initializeSdk(context);
            case "startapp" -> StartAppSDK.init(context, AppConfig.startAppId, false);
            case "unity" -> UnityAds.initialize(context, AppConfig.unityGameId);
            case "wortise" -> WortiseSdk.initialize(context, AppConfig.wortiseAppId);
            case "yandex" -> com.yandex.mobile.ads.common.MobileAds.initialize(context, new CompositeCallback(0));
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both a missing ConnectivityManager and no active network give null here, and the method
        // then returns false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that is still connecting, but not yet connected, also gives false.
        return info != null && info.isConnected();
    }

    /** The multipart form the backend reads; a null value or file is not sent. */
    public MultipartBody getApiRequest(String method, int page, String id, String catId, String rate, String extra,
                                       String userId, String name, String email, String phone, String gender,
                                       String password, String authId, String type, File file) {
        // page is always sent, because String.valueOf of an int is never null; page 0 goes out as
        // "0".
        String[] values = {method, String.valueOf(page), id, catId, rate, extra, userId, name, email, phone, gender,
                password, authId, type};
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < FIELDS.length; i++) {
            // Null values are skipped, so with a method and page set and everything else null,
            // only method_name and page are sent.
            if (values[i] != null) builder.addFormDataPart(FIELDS[i], values[i]);
        }
        if (file != null) {
            builder.addFormDataPart("image", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
        }
        return builder.build();
    }

    /**
     * This method and the next two pass every argument unchanged to getApiRequest and add nothing.
     */
    public MultipartBody buildRequest(String method, int page, String id, String catId, String rate, String extra, String userId, String name, String email, String phone, String gender, String password, String authId, String type, File file) {
        return getApiRequest(method, page, id, catId, rate, extra, userId, name, email, phone, gender, password, authId, type, file);
    }

    public MultipartBody buildRequestBody(String method, int page, String id, String catId, String rate, String extra, String userId, String name, String email, String phone, String gender, String password, String authId, String type, File file) {
        return getApiRequest(method, page, id, catId, rate, extra, userId, name, email, phone, gender, password, authId, type, file);
    }

    public MultipartBody getRequestBody(String method, int page, String id, String catId, String rate, String extra, String userId, String name, String email, String phone, String gender, String password, String authId, String type, File file) {
        return getApiRequest(method, page, id, catId, rate, extra, userId, name, email, phone, gender, password, authId, type, file);
    }

    /** Ads on, and the switch of the place: natives, the home banner, other banners. */
    public boolean isAdEnabled(Context context, String place) {
        // The global switch comes first: with ads off, every place is disabled whatever its own
        // flag says.
        if (!AppConfig.isAdsOn) return false;
        // Places not listed, including any unknown name, are enabled whenever ads are on, so
        // "banner" returns true; the context argument does not affect the result.
        return switch (place) {
            case "post_native", "category_native" -> AppConfig.nativeAdsEnabled;
            case "banner_home" -> AppConfig.showHomeAds;
            default -> true;
        };
    }

    /**
     * Gives the same result as isAdEnabled for the same arguments.
     */
    public boolean isEnabled(Context context, String place) {
        return isAdEnabled(context, place);
    }

    /** Puts a banner of the configured network into the container, or hides it. */
    public void showBannerAd(LinearLayout container, String place) {
        // An empty place is checked as "banner", which falls to the default case; newBanner runs
        // only when the place is enabled.
        View banner = isAdEnabled(context, place.isEmpty() ? "banner" : place) ? newBanner() : null;
        // Old views are removed first, so repeated calls never stack banners, and a container
        // shown earlier is hidden again once ads turn off.
        container.removeAllViews();
        if (banner == null) {
            container.setVisibility(View.GONE);
            return;
        }
        container.addView(banner);
        container.setVisibility(View.VISIBLE);
    }

    private View newBanner() {
        // Every network uses the same bannerAdId from AppConfig.
        String id = AppConfig.bannerAdId;
        switch (AppConfig.adNetwork) {
            case "admob", "meta" -> {
                AdView banner = new AdView(context);
                banner.setAdUnitId(id);
                banner.loadAd(new AdRequest.Builder().build());
                return banner;
            }
            case "applovin" -> {
                MaxAdView banner = new MaxAdView(id, context);
                banner.loadAd();
                return banner;
            }
            case "startapp" -> {
                // The StartApp banner receives no unit id and no load call here.
                return new Banner(context);
            }
            case "unity" -> {
                // Requests a fixed size of 320 by 50.
                BannerView banner = new BannerView(context, id, new UnityBannerSize(320, 50));
                banner.load();
                return banner;
            }
            case "wortise" -> {
                BannerAd banner = new BannerAd(context);
                banner.setAdUnitId(id);
                banner.loadAd();
                return banner;
            }
            case "yandex" -> {
                BannerAdView banner = new BannerAdView(context);
                banner.setAdUnitId(id);
                banner.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());
                return banner;
            }
            // An unknown network gives null, which showBannerAd turns into a hidden container.
            default -> {
                return null;
            }
        }
    }

    /**
     * The gate before an item opens: every interstitialFrequency-th tap shows the configured
     * network's interstitial when one is ready, and the listener is called once it closes; with no
     * ad shown the listener is called at once.
     */
    public void showInterAd(int position, String type) {
        // Interstitials need an Activity to show on. With another kind of context, or with ads or
        // interstitials switched off, the counter is left alone and the listener runs at once.
        if (AppConfig.isAdsOn && AppConfig.isInterstitialAd && context instanceof Activity) {
            // counter is static in AppConfig, so taps from every ApiClient instance and every
            // screen share one count.
            AppConfig.counter++;
            // Math.max turns a frequency of 0 or less into 1, so every tap qualifies. With
            // frequency 3, taps 3, 6 and 9 try to show an ad. The counter has already advanced, so
            // a turn with no ready ad waits for the next multiple.
            if (AppConfig.counter % Math.max(1, AppConfig.interstitialFrequency) == 0
                    && showInterstitial((Activity) context, new AdClose(position, type))) {
                // The listener now runs from AdClose when the ad is dismissed, not here, so it is
                // called only once.
                return;
            }
        }
        // Reached when no ad was shown: ads are off, this tap is not a multiple, or no ad is
        // ready.
        onAdClosed(position, type);
    }

    /**
     * This method and the next two behave exactly like showInterAd.
     */
    public void handleItemClick(int position, String type) {
        showInterAd(position, type);
    }

    public void onItemClick(int position, String type) {
        showInterAd(position, type);
    }

    public void open(int position, String type) {
        showInterAd(position, type);
    }

    /**
     * Returns true only when an ad was handed to its SDK to show. Each case checks readiness first
     * and returns false when nothing is loaded, so showInterAd then calls the listener itself.
     */
    private boolean showInterstitial(Activity activity, AdClose close) {
        switch (AppConfig.adNetwork) {
            case "admob" -> {
                InterstitialAd ad = InterstitialHolder.admobInterstitial;
                if (ad == null) return false;
                // The slot is cleared before show, so the same ad object is never shown twice from
                // here; later gates return false until a new ad is stored.
                InterstitialHolder.admobInterstitial = null;
                ad.setFullScreenContentCallback(close);
                ad.show(activity);
            }
            case "applovin" -> {
                // AppLovin, StartApp and Wortise keep one reusable object, which is checked with
                // isReady or isAvailable instead of being cleared after use.
                if (InterstitialHolder.applovinInterstitial == null || !InterstitialHolder.applovinInterstitial.isReady()) return false;
                InterstitialHolder.applovinInterstitial.setListener(close);
                InterstitialHolder.applovinInterstitial.showAd();
            }
            case "startapp" -> {
                if (InterstitialHolder.startAppInterstitial == null || !InterstitialHolder.startAppInterstitial.isReady()) return false;
                InterstitialHolder.startAppInterstitial.showAd(close);
            }
            case "unity" -> {
                if (!InterstitialHolder.unityLoaded) return false;
                // Unity keeps only a flag, which is reset before show, so one load serves one
                // show.
                InterstitialHolder.unityLoaded = false;
                UnityAds.show(activity, AppConfig.unityInterstitialId, close);
            }
            case "wortise" -> {
                if (InterstitialHolder.wortiseInterstitial == null || !InterstitialHolder.wortiseInterstitial.isAvailable()) return false;
                InterstitialHolder.wortiseInterstitial.setListener(close);
                InterstitialHolder.wortiseInterstitial.showAd();
            }
            case "yandex" -> {
                com.yandex.mobile.ads.interstitial.InterstitialAd ad = InterstitialHolder.yandexInterstitial;
                if (ad == null) return false;
                // Cleared before show, as in the admob case.
                InterstitialHolder.yandexInterstitial = null;
                ad.setAdEventListener(close);
                ad.show(activity);
            }
            default -> {
                return false;
            }
        }
        // Every network case that showed an ad ends here; arrow-form cases never fall through into
        // the next case.
        return true;
    }

    /** Loads the next interstitial of the configured network after one was shown. */
    private void reloadInterstitial() {
        // Runs after every close. Under applovin, startapp and wortise it reloads the same holder
        // object that the show checked for null.
        switch (AppConfig.adNetwork) {
            // Loads with the application context, so the request is tied to the app rather than to
            // the activity that showed the ad.
            case "admob" -> InterstitialAd.load(context.getApplicationContext(), AppConfig.admobInterstitialId,
                    new AdRequest.Builder().build(), new InterstitialLoadListener());
            case "applovin" -> InterstitialHolder.applovinInterstitial.loadAd();
            case "startapp" -> InterstitialHolder.startAppInterstitial.loadAd();
            case "unity" -> UnityAds.load(AppConfig.unityInterstitialId, new UnityAdLoadListener());
            case "wortise" -> InterstitialHolder.wortiseInterstitial.loadAd();
            case "yandex" -> {
                // A new loader is built for each reload, and its result goes to AdLoadListener.
                InterstitialAdLoader loader = new InterstitialAdLoader(context);
                loader.setAdLoadListener(new AdLoadListener());
                loader.loadAd(new AdRequestConfiguration.Builder(AppConfig.yandexInterstitialId).build());
            }
        }
    }

    /**
     * The only place the listener is called, on both the immediate path and the after-ad path.
     */
    private void onAdClosed(int position, String type) {
        if (listener != null) listener.onItemClick(position, type);
    }

    /** Calls the listener once the shown interstitial closes, whichever network showed it. */
    final class AdClose extends FullScreenContentCallback implements MaxAdListener, AdDisplayListener,
            IUnityAdsShowListener, com.wortise.ads.interstitial.InterstitialAd.Listener, InterstitialAdEventListener {
        final int position;
        final String type;

        AdClose(int position, String type) {
            this.position = position;
            this.type = type;
        }

        /**
         * The reload starts before the listener runs, so the next ad begins loading even if the
         * listener opens a new screen or throws.
         */
        void closed() {
            reloadInterstitial();
            onAdClosed(position, type);
        }

        /**
         * Each SDK's dismissal callback leads to closed. For Unity this is show completion,
         * whatever the completion state, so a skipped ad also moves on to the listener.
         */
        @Override public void onAdDismissedFullScreenContent() { closed(); }
        @Override public void onAdHidden(MaxAd ad) { closed(); }
        @Override public void adHidden(Ad ad) { closed(); }
        @Override public void onUnityAdsShowComplete(String id, UnityAds.UnityAdsShowCompletionState state) { closed(); }
        @Override public void onInterstitialDismissed(com.wortise.ads.interstitial.InterstitialAd ad) { closed(); }
        @Override public void onAdDismissed() { closed(); }
        /**
         * The remaining callbacks do nothing; only a dismissal moves on to the listener.
         */
        @Override public void onAdLoaded(MaxAd ad) { }
        @Override public void onAdDisplayed(MaxAd ad) { }
        @Override public void onAdClicked(MaxAd ad) { }
        @Override public void onAdLoadFailed(String id, MaxError error) { }
        @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) { }
        @Override public void adDisplayed(Ad ad) { }
        @Override public void onUnityAdsShowStart(String id) { }
        @Override public void onInterstitialShown(com.wortise.ads.interstitial.InterstitialAd ad) { }
        @Override public void onAdShown() { }
    }

    /** Opens sign-in; it closes back to the caller after a login. */
    public void openLogin() {
        // Unlike signOut, this sets no task flags, so the calling screen stays underneath sign-in.
        Intent intent = new Intent(context, SignInActivity.class);
        intent.putExtra("from", "app");
        context.startActivity(intent);
    }

    public void logout() {
        // Builds a new SessionManager from this client's context rather than taking one from the
        // caller.
        signOut(new SessionManager(context));
    }

    /** The server no longer knows the signed-in user: sign out. */
    public void handleProfileError(Activity activity, SessionManager session) {
        // Clears the given session, but uses this client's own context to open sign-in and to
        // finish.
        signOut(session);
    }

    /** Clears the session's login and opens sign-in as a new task. */
    private void signOut(SessionManager session) {
        ((SharedPreferences.Editor) session.f).putBoolean("islogged", false).putBoolean("autologin", false)
                .remove("uid").apply();
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // any read after the edit already sees islogged as false.
        Intent intent = new Intent(context, SignInActivity.class);
        intent.putExtra("from", "");
        // CLEAR_TASK removes every activity in the task, so back cannot return to signed-in
        // screens; NEW_TASK, which CLEAR_TASK requires, also lets a non-Activity context start the
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // An Activity context is also finished; any other context has nothing to finish.
        if (context instanceof Activity) ((Activity) context).finish();
    }
}
