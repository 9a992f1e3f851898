/*
 * Packs many unrelated callbacks into one class. Each constructor stores a selector and a target,
 * and every interface method casts target according to selector to choose its work. The feed paths
 * drive HomeCollectionsFragment and TrendingFragment through a request: onStart shows the spinner,
 * and onEnd fills the list and may request native ads. Other paths build the player's JSON embed
 * parameters, get or create the AES key stored under alias onlineenc for string transforms, copy a
 * stream into a file, open file channels, and handle swipe-dismiss, pager, click and dialog
 * callbacks. The selector must match the target type the later call expects.
 */
package app.feed

import G8.Y_2

import S.C0_2

import android.content.Context
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import android.view.View

import androidx.appcompat.widget.k1
import androidx.work.SessionManager

import lantevik.youtube.video.R
import app.listeners.ApiResponseListener
import app.callbacks.CompositeCallback
import config.AppConfig
import app.home.VideoAdapter
import app.model.VideoItem
import app.util.UiHelpers

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.ads.mediation.facebook.FacebookMediationAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.material.behavior.SwipeDismissBehavior

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.FileChannel
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException

import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

import org.json.JSONException
import org.json.JSONObject

import t8.x_2

import u1.y_2

class CallbackAdapter : ApiResponseListener,
    L1.a_2,
    t8.i_2,
    u1.r_2,
    o1.b_2,
    T.s_2,
    S.v_2 {
    /**
     * Picks the branch in every override. Most constructors take it from the caller; the typeface
     * and two-argument constructors fix it at 14 and 11.
     */
    val selector: Int
    /**
     * The object the chosen branch works on. Its runtime type depends on selector, and it is cast
     * with no type check, so a mismatch throws ClassCastException.
     */
    val target: Any?

    constructor(target: Any?, selector: Int) {
        this.selector = selector
        this.target = target
    }

    constructor(typefaceProvider: r7.b_2) {
        this.selector = 14
        this.target = typefaceProvider
    }

    constructor(adsEngine: z4.a_2, db: SessionManager) {
        this.selector = 11
        // Both arguments are wrapped into a single target object.
        this.target = com.google.android.material.internal.x_2(adsEngine, db)
    }

    /**
     * Renderer 9 makes target an object built from the context. Any other renderer makes target
     * the AES SecretKey under alias onlineenc, loading it when present and generating it when
     * absent. Target ends up null if every step failed.
     */
    constructor(context: Context, renderer: Int) {
        this.selector = renderer

        when (renderer) {

            9 -> {
                this.target = f1.e_2(context)
            }

            else -> {
                val aes = e7.c_2(context)

                var key: SecretKey? = null

                // Finds out whether the key already exists. If e7.d_2.a is below 18, only the o0
                // store is checked. At 23 or above, only n0 is checked. In between, n0 is tried
                // first with o0 as fallback; for example, a value of 20 checks both.
                val exists = try {
                    if (e7.d_2.a < 18) {
                        aes.o0()?.isKeyEntry("onlineenc") == true
                    } else if (e7.d_2.a >= 23) {
                        aes.n0()?.isKeyEntry("onlineenc") == true
                    } else {
                        val keyStore = aes.n0()

                        if (keyStore != null && keyStore.isKeyEntry("onlineenc")) {
                            true
                        } else {
                            aes.o0()?.isKeyEntry("onlineenc") == true
                        }
                    }
                } catch (e: KeyStoreException) {
                    // Each lookup failure is reported through P and counted as "no key", which
                    // sends the constructor down the key-generation path.
                    com.bumptech.glide.c_2.P(e)
                    false
                } catch (e: CertificateException) {
                    com.bumptech.glide.c_2.P(e)
                    false
                } catch (e: IOException) {
                    com.bumptech.glide.c_2.P(e)
                    false
                } catch (e: NoSuchAlgorithmException) {
                    com.bumptech.glide.c_2.P(e)
                    false
                }

                if (!exists) {
                    // Below 23 the key is generated in software and saved into the o0 store. At 23
                    // or above it is generated inside AndroidKeyStore.
                    val useCompat = e7.d_2.a < 23

                    if (useCompat) {
                        try {
                            val generator =
                                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES)

                            // Requests a 256-bit AES key.
                            generator.init(256)

                            val generated = generator.generateKey()

                            // Stores the key with a null entry password and then writes the whole
                            // store to file aes.c under password aes.b. key is assigned only after
                            // this succeeds. If storing throws, the generated key is discarded and
                            // target stays null.
                            aes.o0().apply {
                                setEntry(
                                    "onlineenc",
                                    KeyStore.SecretKeyEntry(generated),
                                    KeyStore.PasswordProtection(null)
                                )

                                FileOutputStream(aes.c).use {
                                    store(
                                        it,
                                        aes.b
                                    )
                                }
                            }

                            key = generated
                        } catch (e: NoSuchAlgorithmException) {
                            com.bumptech.glide.c_2.P(e)
                        } catch (e: CertificateException) {
                            com.bumptech.glide.c_2.P(e)
                        } catch (e: KeyStoreException) {
                            com.bumptech.glide.c_2.P(e)
                        } catch (e: IOException) {
                            com.bumptech.glide.c_2.P(e)
                        }
                    } else {
                        try {
                            val generator = KeyGenerator.getInstance(
                                KeyProperties.KEY_ALGORITHM_AES,
                                "AndroidKeyStore"
                            )

                            // The key can be used only for encryption and decryption with CBC and
                            // PKCS7 padding. AndroidKeyStore keeps it under the alias itself, so
                            // no file is written on this path.
                            val spec = KeyGenParameterSpec.Builder(
                                "onlineenc",
                                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                            )
                                .setKeySize(256)
                                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                                .build()

                            generator.init(spec)

                            key = generator.generateKey()

                        } catch (e: NoSuchAlgorithmException) {
                            com.bumptech.glide.c_2.P(e)
                        } catch (e: NoSuchProviderException) {
                            com.bumptech.glide.c_2.P(e)
                        } catch (e: InvalidAlgorithmParameterException) {
                            com.bumptech.glide.c_2.P(e)
                        }
                    }
                } else {
                    // Loads an existing key with a null password, from o0 below 23 and from n0
                    // otherwise. Any failure is reported and gives null.
                    val encryptionKey = if (e7.d_2.a < 23) {
                        try {
                            aes.o0().getKey("onlineenc", null) as SecretKey?
                        } catch (e: KeyStoreException) {
                            com.bumptech.glide.c_2.P(e)
                            null
                        } catch (e: CertificateException) {
                            com.bumptech.glide.c_2.P(e)
                            null
                        } catch (e: IOException) {
                            com.bumptech.glide.c_2.P(e)
                            null
                        } catch (e: NoSuchAlgorithmException) {
                            com.bumptech.glide.c_2.P(e)
                            null
                        } catch (e: UnrecoverableEntryException) {
                            com.bumptech.glide.c_2.P(e)
                            null
                        }
                    } else {
                        try {
                            aes.n0().getKey("onlineenc", null) as SecretKey?
                        } catch (e: KeyStoreException) {
                            com.bumptech.glide.c_2.P(e)
                            null
                        } catch (e: CertificateException) {
                            com.bumptech.glide.c_2.P(e)
                            null
                        } catch (e: IOException) {
                            com.bumptech.glide.c_2.P(e)
                            null
                        } catch (e: NoSuchAlgorithmException) {
                            com.bumptech.glide.c_2.P(e)
                            null
                        } catch (e: UnrecoverableEntryException) {
                            com.bumptech.glide.c_2.P(e)
                            null
                        }
                    }

                    key = encryptionKey
                }

                // Target is now the key or null. encrypt and encryptSafe cast it back to
                // SecretKey?.
                this.target = key
            }
        }
    }

    /**
     * Selectors 20, 16 and 17 store a helper object. Any other value builds the JSONObject of
     * player embed parameters.
     */
    constructor(renderer: Int) {
        this.selector = renderer

        when (renderer) {

            20 -> {
                // Selector 20 nests a CallbackAdapter with selector 17. Method e hands it to
                // v1.a_2 in its default branch.
                this.target = CallbackAdapter(17)
            }

            16 -> {
                this.target = y_2(7)
            }

            17 -> {
                this.target = u1.n_2(500L)
            }

            else -> {
                val json = JSONObject()
                // Target must be assigned before the putJsonInt calls, because they write through
                // target.
                this.target = json

                // Among the 0/1 flags below, only enablejsapi is set to 1.
                putJsonInt(0, "autoplay")
                putJsonInt(0, "mute")
                putJsonInt(0, "controls")
                putJsonInt(1, "enablejsapi")
                putJsonInt(0, "fs")

                // A JSONException is rethrown as an unchecked RuntimeException, the same way
                // putJsonInt handles it.
                try {
                    json.put("origin", "https://www.youtube.com")
                } catch (e: JSONException) {
                    throw RuntimeException("Illegal JSON value origin: https://www.youtube.com")
                }

                putJsonInt(0, "rel")
                putJsonInt(3, "iv_load_policy")
                putJsonInt(0, "cc_load_policy")
            }
        }
    }

    /**
     * Casts target by selector and passes its fields into a newly built object. Selector 4 reads
     * two fields and every other selector reads seven. Each field cast throws if the field holds
     * another type.
     */
    override fun a(): Any {

        when (selector) {

            4 -> {
                val callback = target as J.d_2

                return q1.j(
                    callback.d as K1.h_2,
                    callback.f as D3.f_2
                )
            }

            else -> {
                val suppliers = target as k1

                return q1.q_2(
                    suppliers.b as t1.d_2,
                    suppliers.c as t1.d_2,
                    suppliers.d as t1.d_2,
                    suppliers.f as t1.d_2,
                    suppliers.g as q1.r_2,
                    suppliers.h as q1.u_2,
                    suppliers.i as D3.f_2
                )
            }
        }
    }

    /**
     * Completes a feed request. Status "1" with fields other than "-1" is a success and fills the
     * list. Status "1" with fields "-1" shows message in an error dialog. Any other status, such
     * as "0", shows the generic error text.
     */
    override fun onEnd(
        status: String,
        fields: String,
        message: String,
        items: ArrayList<Any>
    ) {
        when (selector) {

            0 -> {
                val fragment = target as HomeCollectionsFragment

                // Does nothing once the fragment has no activity, because the following steps need
                // its activity and context.
                if (fragment.activity != null) {

                    if (status == "1") {

                        if (fields != "-1") {

                            // An empty successful result shows the collection error message, and
                            // showContentOrEmpty decides which view to display.
                            if (items.isEmpty()) {

                                fragment.message =
                                    fragment.getString(R.string.error_failed_to_load_collection_videos)

                                fragment.showContentOrEmpty()

                            } else {

                                // The cast is unchecked, so items must contain VideoItem objects.
                                fragment.videos.addAll(items as ArrayList<VideoItem>)

                                // Each success builds a new adapter over the whole videos list and
                                // replaces the one on the RecyclerView.
                                val adapter = VideoAdapter(
                                    fragment.activity,
                                    fragment.videos,
                                    SectionVideoCallbacks(fragment)
                                )

                                fragment.adapter = adapter
                                fragment.recyclerView.adapter = adapter

                                fragment.recyclerView.scheduleLayoutAnimation()

                                fragment.showContentOrEmpty()

                                val adsEnabled =
                                    fragment.apiRequester.isEnabled(fragment.requireContext(), "post_native")

                                // Native ads load when post_native is enabled and the network is
                                // admob, or when the network is meta and at least 10 videos are
                                // present. For example, meta with 8 videos loads no ads whatever
                                // post_native returns.
                                val shouldLoadAds =
                                    (adsEnabled && AppConfig.adNetwork == "admob") ||
                                            (AppConfig.adNetwork == "meta" && fragment.videos.size >= 10)

                                if (shouldLoadAds) {

                                    val loaderBuilder = AdLoader.Builder(
                                        fragment.requireContext(),
                                        AppConfig.nativeAdUnitId
                                    )

                                    val bundle = Bundle()

                                    // For admob, the empty extras bundle goes to AdMobAdapter.
                                    // Otherwise AdMobAdapter gets its own empty bundle and the
                                    // shared one goes to the Facebook mediation adapter.
                                    val request = if (AppConfig.adNetwork == "admob") {

                                        AdRequest.Builder()
                                            .addNetworkExtrasBundle(
                                                AdMobAdapter::class.java,
                                                bundle
                                            )
                                            .build()

                                    } else {

                                        AdRequest.Builder()
                                            .addNetworkExtrasBundle(
                                                AdMobAdapter::class.java,
                                                Bundle()
                                            )
                                            .addNetworkExtrasBundle(
                                                FacebookMediationAdapter::class.java,
                                                bundle
                                            )
                                            .build()
                                    }

                                    fragment.adLoader = loaderBuilder
                                        .forNativeAd(SectionVideoCallbacks(fragment))
                                        .build()

                                    // Asks for up to 5 native ads. The SectionVideoCallbacks
                                    // instance passed to forNativeAd receives each ad that loads.
                                    fragment.adLoader.loadAds(request, 5)
                                }
                            }

                        } else {

                            UiHelpers.showConfirmDialog(
                                fragment.requireActivity(),
                                fragment.getString(R.string.title_error),
                                message,
                                CompositeCallback(1)
                            )
                        }

                    } else {

                        fragment.message =
                            fragment.getString(R.string.err_something)

                        fragment.showContentOrEmpty()
                    }
                }
            }

            else -> {

                // Trending is paged. page counts the batches added, and isOver and isLoading track
                // the paging state.
                val fragment = target as TrendingFragment

                if (fragment.activity != null) {

                    if (status == "1") {

                        if (fields != "-1") {

                            if (items.isEmpty()) {

                                // An empty page ends paging and shows the collection error
                                // message.
                                fragment.isOver = true

                                fragment.message =
                                    fragment.getString(R.string.error_failed_to_load_collection_videos)

                                fragment.showContentOrEmpty()

                            } else if (fragment.page == AppConfig.pageLimit) {

                                // If page already equals pageLimit, paging ends and this
                                // response's items are not added. For example, with pageLimit 5
                                // and page 5, the batch is dropped.
                                fragment.isOver = true

                            } else {

                                // Items are appended before page is increased, so page equals the
                                // number of batches added so far.
                                fragment.videos.addAll(items as ArrayList<VideoItem>)

                                fragment.page++

                                if (false == fragment.isScroll) {

                                    // Only a first load (isScroll false) builds and attaches an
                                    // adapter, runs the layout animation and may request ads. This
                                    // is the only place in the branch that sets fragment.adapter.
                                    val adapter = VideoAdapter(
                                        fragment.activity,
                                        fragment.videos,
                                        TrendingCallbacks(fragment)
                                    )

                                    fragment.adapter = adapter
                                    fragment.recyclerView.adapter = adapter

                                    fragment.recyclerView.scheduleLayoutAnimation()

                                    fragment.showContentOrEmpty()

                                    val adsEnabled =
                                        fragment.apiRequester.isEnabled(
                                            fragment.requireContext(),
                                            "post_native"
                                        )

                                    val shouldLoadAds =
                                        (adsEnabled && AppConfig.adNetwork == "admob") ||
                                                (AppConfig.adNetwork == "meta" && fragment.videos.size >= 10)

                                    if (shouldLoadAds) {

                                        val loaderBuilder = AdLoader.Builder(
                                            fragment.requireContext(),
                                            AppConfig.nativeAdUnitId
                                        )

                                        val bundle = Bundle()

                                        val request = if (AppConfig.adNetwork == "admob") {

                                            AdRequest.Builder()
                                                .addNetworkExtrasBundle(
                                                    AdMobAdapter::class.java,
                                                    bundle
                                                )
                                                .build()

                                        } else {

                                            AdRequest.Builder()
                                                .addNetworkExtrasBundle(
                                                    AdMobAdapter::class.java,
                                                    Bundle()
                                                )
                                                .addNetworkExtrasBundle(
                                                    FacebookMediationAdapter::class.java,
                                                    bundle
                                                )
                                                .build()
                                        }

                                        fragment.adLoader = loaderBuilder
                                            .forNativeAd(TrendingCallbacks(fragment))
                                            .build()

                                        fragment.adLoader.loadAds(request, 5)
                                    }

                                } else {

                                    // Relies on fragment.adapter having been set by an earlier
                                    // load with isScroll false.
                                    fragment.adapter.notifyDataSetChanged()
                                }
                            }

                        } else {

                            UiHelpers.showConfirmDialog(
                                fragment.requireActivity(),
                                fragment.getString(R.string.title_error),
                                message,
                                CompositeCallback(1)
                            )
                        }

                    } else {

                        fragment.message =
                            fragment.getString(R.string.err_something)

                        fragment.showContentOrEmpty()
                    }

                    // isLoading is cleared for every outcome, including errors, but only while the
                    // fragment has an activity.
                    fragment.isLoading = false
                }
            }
        }
    }

    /**
     * Selector 16 wraps the y_2 object made by the selector-16 constructor. Any other selector
     * expects target to be a CallbackAdapter, which selector 20 sets up.
     */
    override fun e(callback: u1.w_2): u1.q_2 {

        return when (selector) {

            16 -> u1.c_2(target as y_2, 1)

            else -> v1.a_2(target as CallbackAdapter)
        }
    }

    /**
     * Swipe-dismiss slide-out. Returns false when the behavior rejects the view. Otherwise it
     * shifts the view sideways by its full width, makes it transparent and returns true.
     */
    override fun f(slideOut: View): Boolean {

        val behavior = target as SwipeDismissBehavior<*>

        if (!behavior.canSwipeDismissView(slideOut)) {
            return false
        }

        val isRtl = slideOut.layoutDirection == View.LAYOUT_DIRECTION_RTL

        val swipeLeft = behavior.f

        // behavior.f together with the layout direction picks the side. f 0 in RTL or f 1 in LTR
        // gives a negative offset, which moves the view left; every other case moves it right. For
        // example, a 300px view in LTR with f 1 is offset by -300.
        val shouldDismissRight =
            (swipeLeft == 0 && isRtl) || (swipeLeft == 1 && !isRtl)

        val width = if (shouldDismissRight) {
            -slideOut.width
        } else {
            slideOut.width
        }

        slideOut.offsetLeftAndRight(width)
        slideOut.alpha = 0.0f

        return true
    }

    /**
     * Selector 13 ignores the event. Otherwise, on a holder whose K is set, it looks up the entry
     * at position item.b in L and dispatches that entry's click action.
     */
    override fun b(item: t8.m_2) {

        when (selector) {

            13 -> ignore(item)

            else -> {

                val holder = target as x_2

                // The tap is dropped when K is null, when L is null, or when there is no entry or
                // action at that position.
                if (holder.K == null) {
                    return
                }

                val pos = item.b

                val entries = holder.L

                if (entries != null) {

                    val entry = entries[pos] as J7.a_2?

                    val harvest: Y_2? = if (entry == null) {
                        null
                    } else {
                        entry.a.c
                    }

                    if (harvest != null) {

                        // mg.b provides both the view and the resolver used to evaluate and
                        // dispatch the action.
                        val mg = (holder.K as t8.d_2).a.j

                        val scope = mg.b
                        val view = scope.a

                        val host = if (view is D7.v_2) view else null

                        // callback is null unless the view is a D7.v_2.
                        val callback = host?.actionHandler

                        val resolver = scope.b

                        // The action only runs while its enabled expression holds
                        if (!(harvest.b.a(resolver) as Boolean)) {
                            return
                        }

                        // Dispatches with the source "click" and a null fourth argument.
                        mg.c.c(
                            view,
                            resolver,
                            harvest,
                            "click",
                            null,
                            callback
                        )
                    }
                }
            }
        }
    }

    /**
     * Transforms raw with e7.a_2().n0 using the stored key. Every exception, including a
     * ClassCastException from a wrong target type, returns the literal string "null".
     */
    fun encrypt(raw: String): String {

        return try {
            val secret = target as SecretKey?
            e7.a_2().n0(raw, secret)
        } catch (e: Exception) {
            "null"
        }
    }

    /**
     * Switches the pager to page view.b. Selector 13 uses the pager target directly. Other
     * selectors go through holder.K and do nothing when K is null.
     */
    override fun g(view: t8.m_2) {

        when (selector) {

            13 -> {
                val pager = target as androidx.viewpager.widget.l_2
                pager.setCurrentItem(view.b)
            }

            else -> {
                val holder = target as x_2

                if (holder.K != null) {
                    (holder.K as t8.d_2).a.d.setCurrentItem(view.b)
                }
            }
        }
    }

    /**
     * Copies the whole input stream into the file in chunks of up to 65536 bytes. Returns true
     * only when the end of the stream was reached and the first close succeeded.
     */
    override fun h(
        value: Any,
        writer: File,
        subject: o1.i_2
    ): Boolean {
        val input = value as InputStream
        val translator = target as r1.g_2

        // The buffer comes from translator.d and is handed back through translator.h in finally,
        // on success or failure, so it is not used after that point.
        val packet = translator.d(ByteArray::class.java, 65536) as ByteArray
        var output: OutputStream? = null
        var success = false

        try {
            output = FileOutputStream(writer)

            while (true) {
                val read = input.read(packet)

                if (read != -1) {
                    output.write(packet, 0, read)
                } else {
                    // Closing before setting success means a failed close leaves the result false.
                    // The second close in finally ignores any error.
                    output.close()
                    success = true
                    break
                }
            }

        } catch (exception: IOException) {

            // Failures are logged only when that tag allows debug output.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {

                Log.d(
                    "StreamEncoder",
                    "Failed to encode data onto the OutputStream",
                    exception
                )
            }

        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }

            translator.h(packet)
        }

        return success
    }

    /**
     * Before a request starts, hides the content and list and shows the progress bar, but only
     * when no videos are present. Later page loads keep the current list visible.
     */
    override fun onStart() {

        when (selector) {

            0 -> {
                val fragment = target as HomeCollectionsFragment

                if (fragment.videos.isEmpty()) {

                    fragment.container.visibility = View.GONE
                    fragment.recyclerView.visibility = View.GONE
                    fragment.progressBar.visibility = View.VISIBLE
                }
            }

            else -> {
                val fragment = target as TrendingFragment

                if (fragment.videos.isEmpty()) {

                    fragment.container.visibility = View.GONE
                    fragment.recyclerView.visibility = View.GONE
                    fragment.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Replaces the dialog's registered callback. It removes the previous one from dialog.h.Y,
     * builds a new one from dialog.k and the incoming value, applies it to the window, adds it
     * once, and returns the incoming value unchanged.
     */
    override fun i(
        attr: View,
        wake: C0_2
    ): C0_2 {
        val dialog = target as v2.d_2

        dialog.o?.let { previous ->
            dialog.h.Y.remove(previous)
        }

        val current = v2.c_2(dialog.k, wake)

        dialog.o = current
        current.e(dialog.window)

        val callbacks = dialog.h.Y

        if (!callbacks.contains(current)) {
            callbacks.add(current)
        }

        return wake
    }

    @Throws(IOException::class)
    fun openChannel(): FileChannel {

        return when (selector) {

            // Selector 2 opens a read channel on the File target. Every other selector expects a
            // ParcelFileDescriptor.
            2 -> FileInputStream(target as File).channel

            else -> {
                val descriptor = target as ParcelFileDescriptor

                // statSize is -1 when the descriptor is not a regular file, for example a pipe.
                // The descriptor is closed before the throw so it is not left open.
                if (descriptor.statSize == -1L) {

                    descriptor.close()

                    throw IllegalArgumentException("Not a file: $descriptor")
                }

                // AutoCloseInputStream closes the descriptor when the stream or its channel is
                // closed.
                ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
            }
        }
    }

    private fun ignore(item: t8.m_2) {}

    /**
     * Works only after the default branch of the Int constructor has made target a JSONObject. A
     * JSONException becomes a RuntimeException that names the key and value.
     */
    fun putJsonInt(value: Int, key: String) {

        try {
            (target as JSONObject).put(key, value)
        } catch (e: JSONException) {
            throw RuntimeException(
                "Illegal JSON value $key: $value"
            )
        }
    }

    // The callers' names for the cipher: decode/convert read a stored value (encrypt), encode stores one (encryptSafe).
    fun decode(value: String): String = encrypt(value)

    fun convert(value: String): String = encrypt(value)

    fun encode(value: String): String = encryptSafe(value)

    /**
     * Does not return "null" on failure the way encrypt does. Instead it retries with the literal
     * "null" as the payload and the same key. A ClassCastException from the cast above, or any
     * exception from the retry, reaches the caller.
     */
    fun encryptSafe(payload: String): String {

        val secret = target as SecretKey?

        return try {
            e7.a_2().o0(payload, secret)
        } catch (e: Exception) {

            e7.a_2().o0("null", secret)
        }
    }
}
