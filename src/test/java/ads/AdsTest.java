/*
 * Robolectric tests of the ad paths around the video category list: each test sets static
 * AppConfig flags, opens the Travel list through travelList, then taps rows or calls the banner,
 * native and app-open code and checks which ad views exist and which video opens. Because
 * AppConfig and InterstitialHolder are static, adsOff resets them after every test so one test's
 * network, frequency or loaded interstitial cannot leak into the next. openedPost reads the next
 * started activity, so a null result after a tap means an ad is holding the video back.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.startapp.sdk.ads.banner.Banner;
import com.unity3d.services.banners.BannerView;
import com.wortise.ads.banner.BannerAd;
import com.yandex.mobile.ads.banner.BannerAdView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import adlisteners.InterstitialLoadListener;
import app.net.InterstitialHolder;
import config.AppConfig;
import lantevik.youtube.video.AppTestBase;
import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.MainActivity;
import lantevik.youtube.video.activity.MyApplication;
import lantevik.youtube.video.activity.VideoByActivity;
import lantevik.youtube.video.activity.VideoPlayerActivity;
import utils.ApiClient;

/** Ads through each network's stand-in, on the category list (5 travel videos, video 23 first). */
public class AdsTest extends AppTestBase {

    /**
     * Restores ads off, the admob network, native frequency 5, interstitial frequency 1, counter
     * 0, start ad disabled, and drops any loaded interstitial; without it a later test would start
     * from the previous test's state.
     */
    @After
    public void adsOff() {
        AppConfig.isAdsOn = AppConfig.isInterstitialAd = AppConfig.nativeAdsEnabled = false;
        AppConfig.isStartAdDisabled = true;
        AppConfig.adNetwork = "admob";
        AppConfig.nativeAdFrequency = 5;
        AppConfig.interstitialFrequency = 1;
        AppConfig.counter = 0;
        InterstitialHolder.admobInterstitial = null;
    }

    /**
     * Starts the category screen for id 3, named Travel, with the search-videos type, runs it
     * through setup and then settle, after which callers read videoList rows directly.
     */
    private VideoByActivity travelList() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoByActivity.class)
                .putExtra("type", RuntimeEnvironment.getApplication().getString(R.string.search_videos)).putExtra("id", "3").putExtra("name", "Travel");
        VideoByActivity a = Robolectric.buildActivity(VideoByActivity.class, i).setup().get();
        settle();
        return a;
    }

    /**
     * Takes the next activity the screen started; null if none, otherwise it must be the player
     * and its post_id extra is returned. Robolectric removes the intent it hands back, so each
     * call sees only what was started since the previous one.
     */
    private static String openedPost(VideoByActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next == null) return null;
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("post_id");
    }

    /** A ready AdMob interstitial is shown on the tap and the video opens once it closes; then none is ready until the reload lands. */
    @Test
    public void interstitialGateShowsThenOpensOnDismiss() throws Exception {
        AppConfig.isAdsOn = AppConfig.isInterstitialAd = true;
        // Loads an interstitial through InterstitialLoadListener; once the looper idles it is
        // expected in InterstitialHolder.
        InterstitialAd.load(RuntimeEnvironment.getApplication(), "id", new AdRequest.Builder().build(), new InterstitialLoadListener());
        ShadowLooper.idleMainLooper();
        assertNotNull(InterstitialHolder.admobInterstitial);
        VideoByActivity a = travelList();
        a.videoList.getChildAt(0).findViewById(R.id.lyt_root).performClick();
        // Right after the tap nothing has started, because the shown ad holds the video back;
        // idling the looper lets the ad close and the video 23 open.
        assertNull(openedPost(a));
        ShadowLooper.idleMainLooper();
        assertEquals("23", openedPost(a));
        // Not null after the close, so a new interstitial was loaded again.
        assertNotNull(InterstitialHolder.admobInterstitial);

        // With no interstitial ready, the next tap opens video 18 at once.
        InterstitialHolder.admobInterstitial = null;
        a.videoList.getChildAt(1).findViewById(R.id.lyt_root).performClick();
        assertEquals("18", openedPost(a));
    }

    /** The config the main screen loads: its network's SDK starts, its banner and app-open ids reach the ads, its frequency 3 sets the gate. */
    @Test
    public void configFromServerDrivesAds() throws Exception {
        // Clears the flag so the assertion after MainActivity proves this run started the SDK.
        MobileAds.initialized = false;
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertTrue(MobileAds.initialized);
        VideoByActivity a = travelList();
        LinearLayout box = new LinearLayout(a);
        // The id argument is empty, so the unit id checked next must come from the loaded config.
        new ApiClient(a).showBannerAd(box, "");
        assertEquals("demo-banner", ((AdView) box.getChildAt(0)).getAdUnitId());
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.showAd(a);
        ShadowLooper.idleMainLooper();
        assertEquals("demo-app-open", app.adManager.ad.getAdUnitId());

        // With the counter at 0 and the config's frequency 3, taps one and two open videos 23 and
        // 18 directly, while tap three is held by an interstitial until the looper idles and only
        // then opens 13.
        AppConfig.counter = 0;
        a.videoList.getChildAt(0).findViewById(R.id.lyt_root).performClick();
        assertEquals("23", openedPost(a));
        a.videoList.getChildAt(1).findViewById(R.id.lyt_root).performClick();
        assertEquals("18", openedPost(a));
        a.videoList.getChildAt(2).findViewById(R.id.lyt_root).performClick();
        assertNull(openedPost(a));
        ShadowLooper.idleMainLooper();
        assertEquals("13", openedPost(a));
    }

    /**
     * The ad container inside the given list row.
     */
    private static View slot(VideoByActivity a, int row) {
        return a.videoList.getChildAt(row).findViewById(R.id.ad_container);
    }

    /** Frequency 2: rows 1 and 3 carry a slot; the AdMob pool of 5 fills it. */
    @Test
    public void nativeRowsFromAdmobPool() throws Exception {
        AppConfig.isAdsOn = AppConfig.nativeAdsEnabled = true;
        AppConfig.nativeAdFrequency = 2;
        VideoByActivity a = travelList();
        assertEquals(5, a.videoAdapter.nativeAds.size());
        assertEquals(View.VISIBLE, slot(a, 1).getVisibility());
        assertEquals(1, ((android.view.ViewGroup) slot(a, 1)).getChildCount());
        // Row 0 is not an ad row at frequency 2, so its container has no child.
        assertEquals(0, ((android.view.ViewGroup) slot(a, 0)).getChildCount());
    }

    /**
     * For startapp, applovin and wortise, row 3's slot is visible with one child; with the network
     * set to iron, row 1's slot is GONE. A new screen is opened after each network change.
     */
    @Test
    public void nativeRowsPerSlotNetworks() throws Exception {
        AppConfig.isAdsOn = AppConfig.nativeAdsEnabled = true;
        AppConfig.nativeAdFrequency = 2;
        for (String network : new String[]{"startapp", "applovin", "wortise"}) {
            AppConfig.adNetwork = network;
            VideoByActivity a = travelList();
            assertEquals(network, 1, ((android.view.ViewGroup) slot(a, 3)).getChildCount());
            assertEquals(network, View.VISIBLE, slot(a, 3).getVisibility());
        }
        AppConfig.adNetwork = "iron";
        assertEquals(View.GONE, slot(travelList(), 1).getVisibility());
    }

    /**
     * With ads off the banner box is hidden. With ads on, each network name must make the box
     * visible with that SDK's banner view class as child 0; the test reuses one box across all six
     * networks.
     */
    @Test
    public void bannerPerNetworkAndHiddenWhenOff() throws Exception {
        VideoByActivity a = travelList();
        LinearLayout box = new LinearLayout(a);
        new ApiClient(a).showBannerAd(box, "");
        assertEquals(View.GONE, box.getVisibility());
        AppConfig.isAdsOn = true;
        Object[][] networks = {{"admob", AdView.class}, {"applovin", MaxAdView.class}, {"startapp", Banner.class},
                {"unity", BannerView.class}, {"wortise", BannerAd.class}, {"yandex", BannerAdView.class}};
        for (Object[] n : networks) {
            AppConfig.adNetwork = (String) n[0];
            new ApiClient(a).showBannerAd(box, "");
            assertEquals(View.VISIBLE, box.getVisibility());
            assertEquals(n[1], box.getChildAt(0).getClass());
        }
    }

    /** App-open ad: not ready until loaded; on the foreground event a ready ad is shown on the latest screen, and a new one loads after it closes. */
    @Test
    public void appOpenAdShownOnlyWhenReady() throws Exception {
        AppConfig.isAdsOn = true;
        AppConfig.isStartAdDisabled = false;
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        VideoByActivity a = travelList();
        // Opening a screen alone leaves the app-open ad unloaded and not ready.
        assertTrue(!app.adManager.isReady && app.adManager.ad == null);
        // With no ready ad, showAd starts a load that lands when the looper idles.
        app.showAd(a);
        ShadowLooper.idleMainLooper();
        Object first = app.adManager.ad;
        assertTrue(app.adManager.isReady);
        VideoByActivity later = travelList();
        // The newest screen is tracked as current, so the foreground event targets it.
        assertSame(later, app.currentActivity);
        // The foreground event shows the ready ad and clears it, so ad stays null until idling
        // loads a different instance.
        app.onStart(ProcessLifecycleOwner.get());
        assertNull(app.adManager.ad);
        ShadowLooper.idleMainLooper();
        assertNotNull(app.adManager.ad);
        assertNotSame(first, app.adManager.ad);
    }
}
