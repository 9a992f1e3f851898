/*
 * Routes many unrelated callback interfaces through one class. Each constructor fixes an integer
 * kind and a target object, and each interface method casts target to the type its kind expects
 * before running the matching branch, so an instance only works for the methods that belong to its
 * kind. Network request callbacks are the main path: onStart shows progress, and the two onEnd
 * overloads handle sign-up, password reset, launch, main-screen ad preloading, playlist and paged
 * video results. Other branches chain reCAPTCHA tasks, back off failed token refreshes, delay
 * submenu hover actions by 200 ms, and write or parse expiring settings. Target is the only
 * mutable state, and setValue replaces it.
 */
package app.callbacks

import accessibility.SubmenuHoverListener
import app.home.VideoAdapter
import adlisteners.InterstitialLoadListener
import adlisteners.UnityAdLoadListener
import adloaders.AdLoadListener
import auth.RecaptchaConfigException
import auth.TokenRefresher
import charsets.Charsets
import checks.NullChecks
import config.AppConfig
import database.Database
import datatags.DataEvent
import datatags.DataTagReceiver
import datatags.SupplierFunction
import delegates.PropertySetter
import app.listeners.ActionListener
import app.listeners.ApiResponseListener
import app.listeners.ErrorListener
import app.util.UiHelpers
import task.dispatch.ResultCallbackHandler
import edittexts.EditTextAdapter
import entries.IdentifiedItem
import entries.ListItem
import exceptions.SettingTypeException
import app.feed.LatestFragment
import app.feed.LatestFragmentListener
import app.feed.RecentFragmentListener
import app.feed.RecentVideosFragment
import functions.ResultFunction
import app.callbacks.CompositeCallback
import app.callbacks.VideoByAdListener
import app.net.InterstitialHolder
import app.net.RefreshHolder
import inserts.ItemInserter
import lazyinit.LazyFactory
import lazyvalues.LazyValue
import menus.DelayCallback
import menus.DelayToken
import menus.ScheduleQueue
import menus.ScheduledItem
import preconditions.ArgChecks
import providers.ProviderHolder
import recaptcha.RecaptchaClient
import recaptcha.TokenRefreshException
import records.InsertResult
import records.Record
import reflect.PropertyRef
import runnables.DelayedRunnable
import variable.BooleanSetting
import variable.ColorSetting
import variable.IntegerSetting
import variable.NumberSetting
import variable.StringSetting
import variable.UrlSetting
import app.playlist.PlaylistDialog
import storage.SettingsStore
import storage.StoreItem
import streams.StreamDecoder
import suppliers.LazyHolder
import tags.DataTag
import ui.view.TextViewAdapter
import types.ValueTypeKind
import values.VariableType
import variables.NamedSetting
import writers.SettingWriter
import androidx.appcompat.widget.F0_2
import androidx.drawerlayout.widget.DrawerLayout
import androidx.nemosofts.b_2
import androidx.nemosofts.material.ProgressDialog
import androidx.nemosofts.material.Toasty
import com.applovin.mediation.ads.MaxInterstitialAd
import com.bumptech.glide.d_2
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.ads.mediation.facebook.FacebookMediationAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.internal.zzad
import com.startapp.sdk.adsbase.StartAppAd
import com.unity3d.ads.UnityAds
import com.wortise.ads.interstitial.InterstitialAd as WortiseInterstitialAd
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import lantevik.youtube.video.R
import lantevik.youtube.video.activity.ForgotPasswordActivity
import lantevik.youtube.video.activity.LauncherActivity
import lantevik.youtube.video.activity.MainActivity
import lantevik.youtube.video.activity.SignInActivity
import lantevik.youtube.video.activity.SignUpActivity
import lantevik.youtube.video.activity.VideoByActivity
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import java.io.FileInputStream
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject

// Shared callback object: `kind` selects which behaviour applies, `target` holds the object it acts on.
class CallbackRouter :
    ResultFunction, VariableType, PropertySetter, ActionListener, ErrorListener,
    ApiResponseListener, SubmenuHoverListener, OnFailureListener, Continuation<Any?, Any?>,
    F0_2 {

    /**
     * Set once by a constructor. Methods that switch on kind send any value they do not list to
     * their else branch, so a mismatched kind shows up as a ClassCastException on target.
     */
    val kind: Int
    /**
     * Exposed as a JVM field that callers may read or replace. Its runtime type must match the
     * kind, since nearly every method starts with an unchecked cast of it.
     */
    @JvmField var target: Any? = null

    /**
     * Only records the kind. Target stays null and the flag is not used.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 13 with the user as target. Preconditions.checkNotNull throws NullPointerException
     * before target is assigned if the user is null.
     */
    constructor(user: zzad) {
        kind = 13
        Preconditions.checkNotNull(user)
        target = user
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 4, used by onDataTag, which casts target back to DataTagReceiver. The provider argument
     * is not stored.
     */
    constructor(receiver: DataTagReceiver, provider: ProviderHolder) {
        kind = 4
        target = receiver
    }

    /**
     * Kind 23. Target is whatever LazyFactory.create returns for a SupplierFunction over the
     * holder, so the wrapped value is not produced here.
     */
    constructor(holder: LazyHolder) {
        kind = 23
        target = LazyFactory.create(SupplierFunction(holder, 13))
    }

    /**
     * Builds the value that getDefaultValue returns and isValid checks. Kind 2 starts with
     * Uri.EMPTY and any other kind with a new empty JSONArray, which matches kind 1 being the
     * JSONArray case in those methods.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            2 -> Uri.EMPTY
            else -> JSONArray()
        }
    }

    /**
     * Kind 22. ArgChecks rejects a null view with the given message before the view is wrapped.
     */
    constructor(view: TextView) {
        kind = 22
        ArgChecks.checkNotNull(view, "textView cannot be null")
        target = TextViewAdapter(view)
    }

    constructor(text: EditText) {
        kind = 21
        ArgChecks.checkNotNull(text, "editText cannot be null")
        target = EditTextAdapter(text)
    }

    /**
     * Kind 3. The stream is wrapped in a StreamDecoder using Charsets.DEFAULT, so reads go through
     * that decoder.
     */
    constructor(stream: FileInputStream) {
        kind = 3
        target = StreamDecoder(stream, Charsets.DEFAULT)
    }

    private fun clearPending() {}

    /**
     * Reads the tag from the event's source and forwards it, with the name, to the receiver stored
     * by the kind 4 constructor.
     */
    fun onDataTag(event: DataEvent, tagName: String) {
        val tag: DataTag = event.source.getDataTag()
        (target as DataTagReceiver).receive(tag, tagName)
    }

    /**
     * Continuation run after a Task completes. Kind 15 turns the outcome into a client call; every
     * other kind treats target as a RecaptchaAction and chains the next task.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            15 -> {
                val c = target as RecaptchaClient
                // A failed token fetch is logged, and the call still proceeds with the fixed
                // "NO_RECAPTCHA" token instead of failing, as the log text says.
                return if (!task.isSuccessful) {
                    Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - ${Preconditions.checkNotNull(task.exception).message}\n\n Failing open with a fake token.")
                    c.callWithToken("NO_RECAPTCHA")
                } else {
                    // On success the task result is cast to String and passed on as the token.
                    c.callWithToken(task.result as String)
                }
            }
            else -> return if (task.isSuccessful) {
                (task.result as RecaptchaTasksClient).executeTask(target as RecaptchaAction)
            } else {
                // Preconditions.checkNotNull throws if a failed task carries no exception.
                val e = Preconditions.checkNotNull(task.exception)
                // A config fetch error is logged, only when INFO is loggable for this tag, and
                // then swallowed.
                if (e is RecaptchaConfigException) {
                    if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                        Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - ${e.message}")
                    }
                    // Replaces the failure with an already completed successful task, so the chain
                    // continues instead of failing.
                    Tasks.forResult("")
                } else {
                    // Any other error becomes a failed task, so later continuations see the same
                    // exception.
                    Tasks.forException(e)
                }
            }
        }
    }

    /**
     * Wraps the single value in a one-element array, hands it to the zipper of the target's
     * source, and returns what the zipper produced.
     */
    override fun apply(value: Any?): Any? {
        val result = ((target as ZipArraySource).zipper as ResultFunction).apply(arrayOf<Any?>(value))
        // A null from the zipper raises an error with this message instead of being returned.
        NullChecks.requireNonNull(result, "The zipper returned a null value")
        return result
    }

    /**
     * Sign-up response handler; target is the SignUpActivity that onStart's kind 10 also uses. A
     * status other than "1" counts as a server failure. With status "1", code "1" means success,
     * "-1" opens a dialog, and any other code is treated as an input error.
     */
    override fun onLoginResult(
        status: String,
        code: String,
        msg: String,
        userId: String,
        userName: String,
        userEmail: String,
        userPhone: String
    ) {
        val a = target as SignUpActivity
        // Skips all UI work once the activity is finishing, so nothing is attached to a closing
        // window. The progress dialog is left as it was.
        if (a.isFinishing) return
        a.progressDialog.dismiss()
        // Any status other than "1" passes only the server error text to Toasty, whatever code and
        // msg contain.
        if (status != "1") {
            Toasty.makeText(a, a.resources.getString(R.string.err_server), Toast.LENGTH_SHORT)
        } else {
            when (code) {
                "1" -> {
                    Toast.makeText(a, msg, Toast.LENGTH_SHORT).show()
                    // On success the user goes to SignInActivity with FLAG_ACTIVITY_CLEAR_TOP and
                    // an empty "from" extra. The sign-up screen is finished so Back does not
                    // return to it.
                    val li = Intent(a, SignInActivity::class.java)
                    li.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    li.putExtra("from", "")
                    a.startActivity(li)
                    a.finish()
                }
                "-1" -> UiHelpers.showConfirmDialog(a, a.getString(R.string.err_login_title), msg, CompositeCallback(0))
                else -> if (msg.contains("already") || msg.contains("Invalid email format")) {
                    // A message containing "already" or the invalid email text is set as the email
                    // field's error and focus moves there. Other messages go through Toasty.
                    a.emailField.error = msg
                    a.emailField.requestFocus()
                } else Toasty.makeText(a, msg, Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * Handler for requests that return only status, code and message. Kind 6 is password reset, 7
     * the launcher check, 8 the main screen, and any other kind a playlist dialog.
     */
    override fun onEnd(status: String, code: String, msg: String) {
        when (kind) {
            6 -> {
                val a = target as ForgotPasswordActivity
                if (a.isFinishing) return
                a.progressDialog.dismiss()
                if (status == "1") {
                    // The confirm dialog gets a ResultCallbackHandler built with this router and
                    // 28. A Toast with the same message is also shown at once.
                    UiHelpers.showConfirmDialog(a, a.getString(R.string.err_request_password_title), msg, ResultCallbackHandler(this, 28))
                    Toast.makeText(a, msg, Toast.LENGTH_SHORT).show()
                } else {
                    Toasty.makeText(a, a.getString(R.string.err_server), Toast.LENGTH_SHORT)
                }
            }
            7 -> {
                val a = target as LauncherActivity
                if (a.isFinishing) return
                a.progressBar.visibility = View.GONE
                if (status == "1") {
                    // With status "1", codes "-1" and "-2" stop the launch with an error dialog.
                    // Any other code starts the load helper and then executes a b_2 built from the
                    // activity.
                    if (code == "-1" || code == "-2") {
                        a.showErrorDialog(a.getString(R.string.err_login_title), msg)
                    } else {
                        a.loadHelper.start()
                        b_2(a, a).execute()
                    }
                } else {
                    a.showErrorDialog(a.getString(R.string.err_network), a.getString(R.string.err_server))
                }
            }
            8 -> {
                val a = target as MainActivity
                // Returns early only when the activity is finishing and status is not "1". With
                // status "1" the setup below still runs on a finishing activity.
                if (a.isFinishing && status != "1") return
                a.networkHelper.initialize()
                a.updateLoginMenu()
                // An interstitial is preloaded only when AppConfig enables it and the stored
                // preferences show the user as not subscribed or with ads on. The defaults are
                // false for isSubscribed and true for isAds, so with neither key stored an ad is
                // loaded.
                if (true == AppConfig.isInterstitialAd && (!(a.session.d as SharedPreferences).getBoolean("isSubscribed", false)
                            || (a.session.d as SharedPreferences).getBoolean("isAds", true))) {
                    // adNetwork picks one SDK, and a value not listed here loads nothing. Results
                    // for three of the networks are kept in InterstitialHolder's static fields;
                    // the AdMob, Unity and Yandex results arrive through their load listeners.
                    when (AppConfig.adNetwork) {
                        "applovin" -> {
                            InterstitialHolder.applovinInterstitial = MaxInterstitialAd(AppConfig.applovinInterstitialId, a)
                            InterstitialHolder.applovinInterstitial.loadAd()
                        }
                        "admob" -> {
                            val appCtx = a.applicationContext
                            val ext = androidx.room.f_2.c("npa", "1")
                            InterstitialAd.load(appCtx, AppConfig.admobInterstitialId, AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, ext).build(), InterstitialLoadListener())
                        }
                        "startapp" -> {
                            InterstitialHolder.startAppInterstitial = StartAppAd(a.applicationContext)
                            InterstitialHolder.startAppInterstitial.loadAd()
                        }
                        "unity" -> UnityAds.load(AppConfig.unityInterstitialId, UnityAdLoadListener())
                        "wortise" -> {
                            InterstitialHolder.wortiseInterstitial = WortiseInterstitialAd(a, AppConfig.wortiseInterstitialId)
                            InterstitialHolder.wortiseInterstitial.loadAd()
                        }
                        "yandex" -> {
                            val adRequest = AdRequestConfiguration.Builder(AppConfig.yandexInterstitialId).build()
                            val intersAdLoader = InterstitialAdLoader(a)
                            intersAdLoader.setAdLoadListener(AdLoadListener())
                            intersAdLoader.loadAd(adRequest)
                        }
                    }
                }
            }
            else -> {
                // Playlist request result. A toast appears only for status "1" with code "1";
                // other codes under status "1" are silent. onRequestDone runs in every case.
                val a = target as PlaylistDialog
                if (status == "1") {
                    if (code == "1") Toast.makeText(a.activity as Activity, msg, Toast.LENGTH_SHORT).show()
                } else {
                    val activity = a.activity as Activity
                    Toast.makeText(activity, activity.getString(R.string.err_server), Toast.LENGTH_SHORT).show()
                }
                a.onRequestDone()
            }
        }
    }

    /**
     * Paged video list handler shared by three screens: kind 11 fills VideoByActivity, 28 fills
     * LatestFragment, and any other kind fills RecentVideosFragment. All three follow the same
     * append, adapter and native-ad steps.
     */
    override fun onEnd(status: String, code: String, msg: String, arrayList: ArrayList<Any>) {
        when (kind) {
            11 -> {
                val a = target as VideoByActivity
                // Status "1" with code "-1" opens a login dialog, and any status other than "1"
                // shows the server error. Only status "1" with another code touches the list.
                if (status == "1") {
                    if (code != "-1") {
                        // An empty batch marks the list as over and shows the no-data message
                        // through the empty state.
                        if (arrayList.isEmpty()) {
                            a.isOver = true
                            a.errorMessage = a.getString(R.string.err_no_data_found)
                            a.setEmpty()
                        } else {
                            a.videos.addAll(arrayList)
                            // page goes up by one for each non-empty batch appended here.
                            a.page++
                            if (false == a.isScroll) {
                                // The first batch, before any scroll, creates the adapter and
                                // attaches it. Later batches only call notifyDataSetChanged,
                                // because they were appended to the same videos list the adapter
                                // holds.
                                val adapter = VideoAdapter(a, a.videos, VideoByAdListener(a))
                                a.adapter = adapter
                                a.recyclerView.adapter = adapter
                                a.recyclerView.scheduleLayoutAnimation()
                                a.setEmpty()
                                // && binds tighter than ||, so this is true when post_native is
                                // enabled and the network is admob, or when the network is meta
                                // and at least 10 videos are loaded, whatever isAdEnabled returns.
                                // For example, meta with 12 videos gives true and meta with 9
                                // gives false.
                                val shouldShowNative = a.helper.isAdEnabled(a, "post_native") && AppConfig.adNetwork == "admob" ||
                                        AppConfig.adNetwork == "meta" && a.videos.size >= 10
                                if (shouldShowNative) {
                                    val adLoader = AdLoader.Builder(a, AppConfig.nativeAdUnitId)
                                    val ext = Bundle()
                                    // For admob the request carries only the AdMob extras bundle.
                                    // For other networks it adds an empty AdMob bundle and passes
                                    // ext to the Facebook mediation adapter.
                                    val adRequest = if (AppConfig.adNetwork == "admob") {
                                        AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, ext).build()
                                    } else {
                                        (AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle()) as AdRequest.Builder)
                                            .addNetworkExtrasBundle(FacebookMediationAdapter::class.java, ext).build()
                                    }
                                    a.adLoader = adLoader.forNativeAd(VideoByAdListener(a)).build()
                                    // Requests up to 5 native ads, which are delivered to the
                                    // VideoByAdListener given to forNativeAd.
                                    a.adLoader.loadAds(adRequest, 5)
                                }
                            } else a.adapter.notifyDataSetChanged()
                        }
                    } else UiHelpers.showConfirmDialog(a, a.getString(R.string.err_login_title), msg, CompositeCallback(1))
                } else {
                    a.errorMessage = a.getString(R.string.err_server)
                    a.setEmpty()
                }
                // Cleared on every path of this branch so the screen can start its next load.
                a.isLoading = false
            }
            28 -> {
                val c = target as LatestFragment
                // A fragment no longer attached to an activity is skipped, since getString and
                // requireContext need an attached context. isLoading then keeps its current value.
                if (c.activity == null) return
                if (status == "1") {
                    if (code != "-1") {
                        if (arrayList.isEmpty()) {
                            c.isOver = true
                            c.errorMessage = c.getString(R.string.err_no_data_found)
                            c.setEmpty()
                        } else {
                            // Once page equals AppConfig.pageLimit, the list is marked over and
                            // this batch is dropped without being appended. For example, with a
                            // limit of 5, a batch arriving while page is 5 is discarded.
                            if (c.page == AppConfig.pageLimit) c.isOver = true
                            else {
                                c.videoList.addAll(arrayList)
                                c.page++
                                if (false == c.isScroll) {
                                    val adapter = VideoAdapter(c.activity, c.videoList, LatestFragmentListener(c))
                                    c.adapter = adapter
                                    c.recyclerView.adapter = adapter
                                    c.recyclerView.scheduleLayoutAnimation()
                                    c.setEmpty()
                                    // Same precedence as the activity branch: post_native enabled
                                    // with admob, or meta with at least 10 items.
                                    val shouldShowNative = c.helper.isAdEnabled(c.requireContext(), "post_native") && AppConfig.adNetwork == "admob" ||
                                            AppConfig.adNetwork == "meta" && c.videoList.size >= 10
                                    if (shouldShowNative) {
                                        val adLoader = AdLoader.Builder(c.requireContext(), AppConfig.nativeAdUnitId)
                                        val ext = Bundle()
                                        val adRequest = if (AppConfig.adNetwork == "admob") {
                                            AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, ext).build()
                                        } else {
                                            (AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle()) as AdRequest.Builder)
                                                .addNetworkExtrasBundle(FacebookMediationAdapter::class.java, ext).build()
                                        }
                                        c.adLoader = adLoader.forNativeAd(LatestFragmentListener(c)).build()
                                        c.adLoader.loadAds(adRequest, 5)
                                    }
                                } else c.adapter.notifyDataSetChanged()
                            }
                        }
                    } else UiHelpers.showConfirmDialog(c.requireActivity(), c.getString(R.string.err_login_title), msg, CompositeCallback(1))
                } else {
                    c.errorMessage = c.getString(R.string.err_server)
                    c.setEmpty()
                }
                // Reset after every outcome except the detached-fragment return above.
                c.isLoading = false
            }
            else -> {
                val c = target as RecentVideosFragment
                // Same flow as kind 28, applied to RecentVideosFragment, including the detached
                // check and the page limit.
                if (c.activity == null) return
                if (status == "1") {
                    if (code != "-1") {
                        if (arrayList.isEmpty()) {
                            c.isOver = true
                            c.errorMessage = c.getString(R.string.err_no_data_found)
                            c.setEmpty()
                        } else {
                            if (c.page == AppConfig.pageLimit) c.isOver = true
                            else {
                                c.videoList.addAll(arrayList)
                                c.page++
                                if (false == c.isScroll) {
                                    val adapter = VideoAdapter(c.activity, c.videoList, RecentFragmentListener(c))
                                    c.adapter = adapter
                                    c.recyclerView.adapter = adapter
                                    c.recyclerView.scheduleLayoutAnimation()
                                    c.setEmpty()
                                    val shouldShowNative = c.helper.isAdEnabled(c.requireContext(), "post_native") && AppConfig.adNetwork == "admob" ||
                                            AppConfig.adNetwork == "meta" && c.videoList.size >= 10
                                    if (shouldShowNative) {
                                        val adLoader = AdLoader.Builder(c.requireContext(), AppConfig.nativeAdUnitId)
                                        val ext = Bundle()
                                        val adRequest = if (AppConfig.adNetwork == "admob") {
                                            AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, ext).build()
                                        } else {
                                            (AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle()) as AdRequest.Builder)
                                                .addNetworkExtrasBundle(FacebookMediationAdapter::class.java, ext).build()
                                        }
                                        c.adLoader = adLoader.forNativeAd(RecentFragmentListener(c)).build()
                                        c.adLoader.loadAds(adRequest, 5)
                                    }
                                } else c.adapter.notifyDataSetChanged()
                            }
                        }
                    } else UiHelpers.showConfirmDialog(c.requireActivity(), c.getString(R.string.err_login_title), msg, CompositeCallback(1))
                } else {
                    c.errorMessage = c.getString(R.string.err_server)
                    c.setEmpty()
                }
                c.isLoading = false
            }
        }
    }

    /**
     * Runs before a request. Single-shot screens show their dialog or progress bar. List screens
     * show the progress bar only while no items are loaded, so fetching a later page keeps the
     * current list on screen. Kind 8 does nothing.
     */
    override fun onStart() {
        when (kind) {
            6 -> (target as ForgotPasswordActivity).progressDialog.show()
            7 -> (target as LauncherActivity).progressBar.visibility = View.VISIBLE
            8 -> {}
            10 -> (target as SignUpActivity).progressDialog.show()
            11 -> {
                val a = target as VideoByActivity
                if (a.videos.isEmpty()) {
                    a.emptyView.visibility = View.GONE
                    a.recyclerView.visibility = View.GONE
                    a.progressBar.visibility = View.VISIBLE
                }
            }
            // The dialog's progressDialog field is cast to ProgressDialog before show is called.
            20 -> (((target as PlaylistDialog).progressDialog) as ProgressDialog).show()
            28 -> {
                val c = target as LatestFragment
                if (c.videoList.isEmpty()) {
                    c.emptyView.visibility = View.GONE
                    c.recyclerView.visibility = View.GONE
                    c.progressBar.visibility = View.VISIBLE
                }
            }
            else -> {
                val c = target as RecentVideosFragment
                if (c.videoList.isEmpty()) {
                    c.emptyView.visibility = View.GONE
                    c.recyclerView.visibility = View.GONE
                    c.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    // Holds the assigned value only weakly.
    override fun setValue(thisRef: Any?, property: PropertyRef, value: Any?) {
        // A null value clears target instead of wrapping null in a reference.
        target = if (value != null) WeakReference(value) else null
    }

    /**
     * Returns false without acting when DrawerLayout.o rejects the view or j returns 2 for it.
     * Otherwise it calls c on the layout in target with the view and true, and returns true.
     */
    override fun closeDrawerOnTap(drawer: View): Boolean {
        val c = target as DrawerLayout
        if (!DrawerLayout.o(drawer) || c.j(drawer) == 2) return false
        c.c(drawer, true)
        return true
    }

    /**
     * Only a TokenRefreshException schedules a retry; other failures are ignored here.
     */
    override fun onFailure(exc: Exception) {
        if (exc is TokenRefreshException) {
            val logger = TokenRefresher.logger
            logger.v("Failure to refresh token; scheduling refresh after failure")
            val r = (target as RefreshHolder).refresher as TokenRefresher

            // Double the backoff up to 960 seconds; unexpected values restart at 30 seconds.
            val backoff = r.backoffSeconds
            r.backoffSeconds = when (backoff.toInt()) {
                30, 60, 120, 240, 480 -> backoff * 2
                960 -> 960L
                else -> 30L
            }

            // For example, a previous backoff of 120 s becomes 240 s. refreshAtMillis is then the
            // current wall-clock time plus 240000 ms, and the refresh task is posted 240000 ms
            // ahead.
            val nowMs = DefaultClock.getInstance().currentTimeMillis()
            r.refreshAtMillis = r.backoffSeconds * 1000L + nowMs
            logger.v("Scheduling refresh for " + r.refreshAtMillis)
            r.handler.postDelayed(r.refreshTask, r.backoffSeconds * 1000L)
        }
    }

    /**
     * Cancels only the callbacks posted with this token, which is the runnable onItemHoverEnter
     * queued for the same item if its 200 ms have not yet passed.
     */
    override fun onItemHoverExit(token: DelayToken, callback: DelayCallback) {
        val queue = target as ScheduleQueue
        queue.handler.removeCallbacksAndMessages(token)
    }

    /**
     * Returns the value stored by the constructor(kind): the JSONArray for kind 1 and the Uri
     * otherwise. A kind 1 instance built by another constructor fails the cast.
     */
    override fun getDefaultValue(): Any {
        return when (kind) {
            1 -> target as JSONArray
            else -> target as Uri
        }
    }

    override fun onItemHoverEnter(token: DelayToken, callback: DelayCallback) {
        val queue = target as ScheduleQueue
        val handler = queue.handler
        // A null token removes every pending callback and message on this handler, so at most one
        // hover action from this path is pending at a time.
        handler.removeCallbacksAndMessages(null)
        val scheduledItems = queue.items

        // Finds the hovered item by identity of its token. A token that is not in the queue leaves
        // nothing scheduled.
        var position = -1
        var i = 0
        while (i < scheduledItems.size) {
            if (token === (scheduledItems[i] as ScheduledItem).token) {
                position = i
                break
            }
            i++
        }

        if (position == -1) return

        // Picks the item after the hovered one, or null when the hovered item is last. For a queue
        // of 3 items with the token at index 2, nextScheduledItem is null.
        val nextPosition = position + 1
        val nextScheduledItem =
            if (nextPosition < scheduledItems.size) scheduledItems[nextPosition] as ScheduledItem else null

        // The runnable gets this router, the following item, the callback, the token and 6. It
        // runs 200 ms after the current uptime.
        val runnable = DelayedRunnable(this, nextScheduledItem, callback, token, 6)
        val currentTime = SystemClock.uptimeMillis()
        val delayMillis = 200L
        val uptimeMillis = currentTime + delayMillis
        // Posting with the token lets onItemHoverExit() cancel this runnable later by that same token.
        handler.postAtTime(runnable, token, uptimeMillis)
    }

    /**
     * Accepts a JSONArray for kind 1 and a Uri for every other kind, matching getDefaultValue.
     */
    override fun isValid(value: Any): Boolean {
        return when (kind) {
            1 -> value is JSONArray
            else -> value is Uri
        }
    }

    /**
     * Persists one setting under a prefixed key with an absolute expiry. The entry is cached in
     * the store's item map and written to the database, and the method returns true only when the
     * insert reports no errors.
     */
    fun storeSetting(setting: NamedSetting, expirationSeconds: Long, writer: SettingWriter): Boolean {
        // For example, a setting named theme is stored under stored_value_theme.
        val key = "stored_value_${setting.name()}"
        // String, integer, boolean and number settings keep their raw value in the JSON, while URL
        // and color settings are stored as strings. Any other type throws SettingTypeException(12)
        // before anything is written.
        val value = if (setting is StringSetting || setting is IntegerSetting || setting is BooleanSetting || setting is NumberSetting) {
            setting.value()
        } else if (setting is UrlSetting || setting is ColorSetting) {
            setting.value().toString()
        } else {
            throw SettingTypeException(12)
        }

        // Expiry is stored in absolute milliseconds: 60 seconds stored at wall time T gives T +
        // 60000.
        val json = JSONObject()
            .put("expiration_time", expirationSeconds * 1000 + System.currentTimeMillis())

        json.put(
            "type", when (setting) {
                is StringSetting -> "string"
                is IntegerSetting -> "integer"
                is BooleanSetting -> "boolean"
                is NumberSetting -> "number"
                is ColorSetting -> "color"
                is UrlSetting -> "url"
                else -> throw SettingTypeException(12)
            }
        )
        json.put("value", value)

        // Always a single entry, keyed by the prefixed name, with the JSON as its payload.
        val entryList: List<IdentifiedItem> = listOf(ListItem(
            key,
            json
        ))

        // target must be a LazyValue whose value is the SettingsStore.
        val store = (target as LazyValue).value as SettingsStore

        // The in-memory map is updated before the database write, so it holds the entry even if
        // the insert fails.
        for (item in entryList) {
            store.items.put(item.id, item)
        }

        val db = store.source.database as Database
        val inserter = ItemInserter(1, db, entryList)
        val statements = ArrayList<Record>()
        // The inserter fills statements with the records for the entries, which are then inserted
        // through the database delegate.
        inserter.invoke(statements)
        val result: InsertResult = (db.delegate as Database).insert(1, *statements.toTypedArray())

        val failed = ArrayList<StoreItem>()
        // Each error in the insert result is turned into a StoreItem and handed to the writer.
        failed.addAll(SettingsStore.collectErrors(result.errors as ArrayList<*>))
        for (item in failed) {
            writer.write(item)
        }

        // true only when no error was collected.
        return failed.isEmpty()

    }

    companion object {
        /**
         * Rebuilds a setting from its stored JSON, using the type code to choose which typed
         * getter reads "value". The org.json getters throw JSONException when the key is missing
         * or cannot be converted.
         */
        @JvmStatic
        fun parseSetting(type: Int, id: String, json: JSONObject): NamedSetting {
            // Codes from ValueTypeKind.codeOf outside 0 to 5 throw SettingTypeException(12).
            when (ValueTypeKind.codeOf(type)) {
                0 -> {
                    val value = json.getString("value")
                    return StringSetting(id, value)
                }
                // Integer settings are read as long, so a stored 3 becomes 3L.
                1 -> {
                    val value = json.getLong("value")
                    return IntegerSetting(id, value)
                }
                2 -> {
                    val value = json.getBoolean("value")
                    return BooleanSetting(id, value)
                }
                3 -> {
                    val value = json.getDouble("value")
                    return NumberSetting(id, value)
                }
                4 -> {
                    val value = json.getString("value")
                    return ColorSetting(id, d_2.L(value))
                }
                5 -> {
                    val value = json.getString("value")
                    // The value is only checked by constructing java.net.URL, and the string
                    // itself is what the setting keeps. A malformed value raises
                    // IllegalArgumentException naming that value.
                    try {
                        URL(value)
                        return UrlSetting(id, value)
                    } catch (e: MalformedURLException) {
                        throw IllegalArgumentException("Invalid url $value")
                    }
                }
                else -> throw SettingTypeException(12)
            }
        }
    }
}

// The names kinds 11, 28 and 29 read, on the fields the screens declare.
private var VideoByActivity.errorMessage: String? get() = emptyMessage; set(v) { emptyMessage = v }
private var VideoByActivity.page: Int get() = pageNumber; set(v) { pageNumber = v }
private var VideoByActivity.adapter: VideoAdapter get() = videoAdapter; set(v) { videoAdapter = v }
/**
 * On VideoByActivity, recyclerView maps to the videoList view, while the fetched items are kept in
 * videos.
 */
private val VideoByActivity.recyclerView get() = videoList
private val VideoByActivity.helper get() = apiHelper
private val VideoByActivity.emptyView get() = container
private val VideoByActivity.progressBar get() = loadingBar
private fun VideoByActivity.setEmpty() = showEmptyState()
private var LatestFragment.errorMessage: String? get() = message; set(v) { message = v }
/**
 * The element type is unchecked, which lets the branches append ArrayList<Any> batches. An items
 * field that is not an ArrayList fails here at runtime.
 */
@Suppress("UNCHECKED_CAST") private val LatestFragment.videoList get() = items as ArrayList<Any>
private val LatestFragment.helper get() = loader
private val LatestFragment.emptyView get() = emptyContainer
private fun LatestFragment.setEmpty() = updateEmptyState()
private var RecentVideosFragment.errorMessage: String? get() = message; set(v) { message = v }
@Suppress("UNCHECKED_CAST") private val RecentVideosFragment.videoList get() = videos as ArrayList<Any>
private val RecentVideosFragment.helper get() = apiRequester
private val RecentVideosFragment.emptyView get() = container
private fun RecentVideosFragment.setEmpty() = showContentOrEmpty()
