package app.account;

import android.app.Activity;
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
            JSONObject c = new JSONObject(HttpUtils.postRequest(requestBody)).getJSONArray("LANTEVIK_APP").getJSONObject(0);
            success = c.getString("success");
            AppConfig.settings = new AppSettings(c.getString("app_name"), c.getString("app_email"), c.getString("app_website"),
                    c.getString("app_contact"), c.getString("app_address"), c.getString("more_apps_url"));
            new SessionStore(activity).saveAbout(AppConfig.settings);
            AppConfig.adNetwork = c.getString("ad_network");
            AppConfig.isAdsOn = Boolean.parseBoolean(c.getString("ads_on"));
            AppConfig.isInterstitialAd = Boolean.parseBoolean(c.getString("interstitial_ad"));
            AppConfig.nativeAdsEnabled = Boolean.parseBoolean(c.getString("native_ad"));
            AppConfig.nativeAdFrequency = Integer.parseInt(c.getString("native_ad_frequency"));
            AppConfig.showHomeAds = Boolean.parseBoolean(c.getString("home_ads"));
            AppConfig.isStartAdDisabled = !Boolean.parseBoolean(c.getString("start_ad"));
            AppConfig.pageLimit = Integer.parseInt(c.getString("page_limit"));
            AppConfig.admobInterstitialId = c.getString("admob_interstitial_id");
            AppConfig.nativeAdUnitId = c.getString("native_ad_id");
            AppConfig.applovinInterstitialId = c.getString("applovin_interstitial_id");
            AppConfig.applovinNativeId = c.getString("applovin_native_id");
            AppConfig.unityInterstitialId = c.getString("unity_interstitial_id");
            AppConfig.wortiseInterstitialId = c.getString("wortise_interstitial_id");
            AppConfig.wortiseNativeId = c.getString("wortise_native_id");
            AppConfig.yandexInterstitialId = c.getString("yandex_interstitial_id");
            AppConfig.bannerAdId = c.getString("banner_ad_id");
            AppConfig.appOpenAdId = c.getString("app_open_ad_id");
            AppConfig.interstitialFrequency = Integer.parseInt(c.getString("interstitial_frequency"));
            AppConfig.startAppId = c.getString("startapp_app_id");
            AppConfig.unityGameId = c.getString("unity_game_id");
            AppConfig.wortiseAppId = c.getString("wortise_app_id");
            AppConfig.isMaintenance = Boolean.parseBoolean(c.getString("maintenance"));
            AppConfig.appVersion = Integer.parseInt(c.getString("app_version"));
            activity.getSharedPreferences("APPLICATION_ID_app_settings", 0).edit()
                    .putBoolean("is_google", Boolean.parseBoolean(c.getString("is_google"))).apply();
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object result) {
        listener.onEnd((String) result, success, "");
    }
}
