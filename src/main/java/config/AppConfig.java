/*
 * Process-wide settings kept in mutable static fields with built-in defaults, read and assigned
 * directly by other classes. Nothing here guards concurrent access. SessionStore.getAbout replaces
 * settings with the About row saved in the database.
 */
package config;

import model.AppSettings;

public class AppConfig {
    public static String serverUrl = "https://demo.example/youtube-video/";
    /**
     * Null until assigned. SessionStore.getAbout sets it only when the about table has a row, so
     * readers must allow for null.
     */
    public static AppSettings settings;
    public static String adNetwork = "admob";
    public static boolean isAdsOn = false;
    public static boolean isInterstitialAd = false;
    public static boolean nativeAdsEnabled = false;
    public static int nativeAdFrequency = 5;
    public static boolean showHomeAds = false;
    public static boolean isStartAdDisabled = true;
    public static int pageLimit = 0;
    public static String admobInterstitialId = "";
    public static String nativeAdUnitId = "";
    public static String applovinInterstitialId = "";
    public static String applovinNativeId = "";
    public static String unityInterstitialId = "";
    public static String wortiseInterstitialId = "";
    public static String wortiseNativeId = "";
    public static String yandexInterstitialId = "";
    public static String startAppId = "";
    public static String unityGameId = "";
    public static String wortiseAppId = "";
    public static int counter = 0;
    public static boolean isRecreate = false;
    public static boolean isProfileUpdate = false;
    public static int interstitialFrequency = 1;
    public static String bannerAdId = "";
    public static String appOpenAdId = "";
    public static boolean isMaintenance = false;
    public static int appVersion = 0;
}
