/*
 * Fetches the app configuration on a background thread and publishes it to AppConfig's static
 * fields. The request body is built once in the constructor. onPreExecute signals the listener,
 * and doInBackground posts the body and copies each field from the first object of the reply's
 * top-level array. onPostExecute then reports the outcome string together with the server's
 * success flag. Fields are assigned in order, so a failure partway through leaves the earlier ones
 * updated.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import app.listeners.ActionListener;
import app.utils.SessionStore;
import config.AppConfig;
import model.AppSettings;
import network.BackgroundTask;
import network.HttpUtils;
import okhttp3.RequestBody;
import org.json.JSONObject;
import utils.ApiClient;

public final class ConfigLoadTask extends BackgroundTask {
    public final Activity activity;
    public final ActionListener listener;
    public final RequestBody requestBody;
    /**
     * Holds the server's own success value. It stays "0" when the request or parse fails before
     * this key is read.
     */
    public String success = "0";

    public ConfigLoadTask(Activity activity, ActionListener listener) {
        super(0);
        this.activity = activity;
        this.listener = listener;
        this.requestBody = new ApiClient(activity).getApiRequest("app_config", 0, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    @Override
    public void onPreExecute() {
        listener.onStart();
    }

    @Override
    public Object doInBackground(Object param) {
        try {
            // A network error, a non-JSON reply or a missing key throws here or later and lands in
            // the catch, which returns "0".
            JSONObject config = new JSONObject(HttpUtils.postRequest(requestBody)).getJSONArray("LANTEVIK_APP").getJSONObject(0);
            success = config.getString("success");
            AppConfig.settings = new AppSettings(config.getString("app_name"), config.getString("app_email"), config.getString("app_website"),
                    config.getString("app_contact"), config.getString("app_address"), config.getString("more_apps_url"));
            new SessionStore(activity).saveAbout(AppConfig.settings);
            AppConfig.adNetwork = config.getString("ad_network");
            // Boolean.parseBoolean is true only for "true" in any letter case, so a value of "1"
            // gives false.
            AppConfig.isAdsOn = Boolean.parseBoolean(config.getString("ads_on"));
            AppConfig.isInterstitialAd = Boolean.parseBoolean(config.getString("interstitial_ad"));
            AppConfig.nativeAdsEnabled = Boolean.parseBoolean(config.getString("native_ad"));
            // Integer.parseInt throws on a non-numeric value such as "", which ends the parse here
            // and leaves later fields unchanged.
            AppConfig.nativeAdFrequency = Integer.parseInt(config.getString("native_ad_frequency"));
            AppConfig.showHomeAds = Boolean.parseBoolean(config.getString("home_ads"));
            // Inverted: a start_ad value of "true" makes isStartAdDisabled false.
            AppConfig.isStartAdDisabled = !Boolean.parseBoolean(config.getString("start_ad"));
            AppConfig.pageLimit = Integer.parseInt(config.getString("page_limit"));
            AppConfig.admobInterstitialId = config.getString("admob_interstitial_id");
            AppConfig.nativeAdUnitId = config.getString("native_ad_id");
            AppConfig.applovinInterstitialId = config.getString("applovin_interstitial_id");
            AppConfig.applovinNativeId = config.getString("applovin_native_id");
            AppConfig.unityInterstitialId = config.getString("unity_interstitial_id");
            AppConfig.wortiseInterstitialId = config.getString("wortise_interstitial_id");
            AppConfig.wortiseNativeId = config.getString("wortise_native_id");
            AppConfig.yandexInterstitialId = config.getString("yandex_interstitial_id");
            AppConfig.bannerAdId = config.getString("banner_ad_id");
            AppConfig.appOpenAdId = config.getString("app_open_ad_id");
            AppConfig.interstitialFrequency = Integer.parseInt(config.getString("interstitial_frequency"));
            AppConfig.startAppId = config.getString("startapp_app_id");
            AppConfig.unityGameId = config.getString("unity_game_id");
            AppConfig.wortiseAppId = config.getString("wortise_app_id");
            AppConfig.isMaintenance = Boolean.parseBoolean(config.getString("maintenance"));
            AppConfig.appVersion = Integer.parseInt(config.getString("app_version"));
            // is_google goes to the same preferences file the session uses, not to AppConfig.
            activity.getSharedPreferences("APPLICATION_ID_app_settings", Context.MODE_PRIVATE).edit()
                    .putBoolean("is_google", Boolean.parseBoolean(config.getString("is_google"))).apply();
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // result tells whether the whole fetch and parse finished, and success is the server's
        // verdict. The message is always empty.
        listener.onEnd((String) result, success, "");
    }
}
