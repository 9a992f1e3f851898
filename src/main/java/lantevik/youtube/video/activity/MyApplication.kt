/*
 * Sets up app-wide services when the process starts and shows app-open ads. onCreate registers the
 * class for activity callbacks and process-lifecycle events, builds an idle AdManager and a
 * SessionManager, opens the database, starts push messaging and other initializers, and on the
 * first run matches the theme to the system night mode. onActivityStarted tracks currentActivity,
 * and onStart, run when the app comes to the foreground, passes it to the ad manager. Both ad
 * paths require AppConfig.isAdsOn and that the user is either not subscribed or still has isAds
 * set.
 */
package lantevik.youtube.video.activity

import ads.AdManager
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.nemosofts.Application
import androidx.nemosofts.theme.ThemeEngine
import androidx.work.SessionManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal
import config.AppConfig
import helpers.AppInitializer
import helpers.DBHelper
import lantevik.youtube.video.R
import app.feed.CallbackAdapter

class MyApplication : Application(), android.app.Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Set in onCreate; showAd checks isInitialized, but onStart reads it directly and relies on
     * onCreate having run first.
     */
    lateinit var prefManager: SessionManager
    @JvmField
    var database: DBHelper? = null
    lateinit var adManager: AdManager
    /**
     * May still be null when onStart runs before any activity has started.
     */
    @JvmField
    var currentActivity: Activity? = null

    /**
     * Subscribed with isAds false skips the load, while subscribed with isAds true loads. A fresh
     * install defaults to not subscribed and loads.
     */
    fun showAd(activity: Activity) {
        if (AppConfig.isAdsOn && ::prefManager.isInitialized
                && (!(prefManager.d as SharedPreferences).getBoolean("isSubscribed", false)
                        || (prefManager.d as SharedPreferences).getBoolean("isAds", true))) {
            adManager.loadAd(activity)
        }
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        MultiDex.install(this)
    }

    override fun setApplicationID(): String {
        return "example.youtube.video"
    }

    override fun setProductID(): String {
        return "YOUR_PRODUCT_ID"
    }

    override fun onCreate() {
        super<Application>.onCreate()

        // Registering here means both kinds of callbacks are active before the first activity
        // starts.
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // The manager starts with no ad, no callback, not loading, load time 0 and not ready, and
        // it holds the application context rather than an activity.
        val manager = AdManager()
        manager.ad = null
        manager.loadCallback = null
        manager.isLoading = false
        manager.loadTime = 0L
        manager.isReady = false
        manager.context = applicationContext
        adManager = manager
        prefManager = SessionManager(applicationContext)
        // Called only to initialize analytics; the instance is not kept.
        FirebaseAnalytics.getInstance(applicationContext)
        // A VM policy built with no detect options reports no VM violations.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        try {
            database = DBHelper(applicationContext)
            // onCreate is called directly on the writable database before prepare; any failure in
            // these steps is logged and startup goes on.
            database?.onCreate(database!!.writableDatabase)
            database?.prepare()

        } catch (e: Exception) {
            Log.e("MyApplication", "Error db", e)
        }

        OneSignal.initWithContext(this, getString(R.string.onesignal_app_id))

        AppInitializer(applicationContext).start()

        try {
            val context = applicationContext
            CallbackAdapter(context, 8)
            val prefs = context.getSharedPreferences("APPLICATION_ID_app_settings", Context.MODE_PRIVATE)
            prefs.edit()
            // The theme follows the system night mode only while firstopen is missing or true,
            // which is the first start: it is cleared then, so a theme picked later stays.
            // themePage 2 stands for night and 0 for day, and each is written only when it
            // differs.
            if (prefs.getBoolean("firstopen", true)) {
                // firstopen is cleared before the theme is applied, so a failure below is logged
                // but not retried on the next start.
                prefs.edit().putBoolean("firstopen", false).apply()
                val themeEngine = ThemeEngine(applicationContext)
                val uiMode = resources.configuration.uiMode
                // An undefined night mode matches neither branch, so the theme stays as it is even
                // though firstopen has already been cleared.
                when (uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> if (themeEngine.themePage != 2) {
                        themeEngine.setThemeMode(true)
                        themeEngine.themePage = 2
                    }
                    Configuration.UI_MODE_NIGHT_NO -> if (themeEngine.themePage != 0) {
                        themeEngine.setThemeMode(false)
                        themeEngine.themePage = 0
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("MyApplication", "Error set theme engine", e)
        }
    }

    override fun onStart(owner: LifecycleOwner) { // move to foreground
        // isStartAdDisabled turns off only this foreground ad; showAd does not check it.
        if (AppConfig.isAdsOn && !AppConfig.isStartAdDisabled) {
            if (!(prefManager.d as SharedPreferences).getBoolean("isSubscribed", false)
                    || (prefManager.d as SharedPreferences).getBoolean("isAds", true)) {
                adManager.showAdIfAvailable(currentActivity)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        when {
            // currentActivity is updated unless an app-open ad is on screen (taken from the
            // manager and not yet dismissed); that keeps the activity it was shown on.
            adManager.isReady == false || adManager.ad != null -> currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
