/*
 * Runs one action chosen by id, with each case casting arg1 and arg2 to the types that id expects.
 * Many cases forward both arguments to a static helper. Others complete a TaskCompletionSource
 * with a computed value or its exception, run a command and then call d() on an executor even if
 * the command throws, or build a multi-line error for a date text field. A wrong argument type for
 * an id fails with ClassCastException when that case runs.
 */
package task.dispatch

import lantevik.youtube.video.R
import payloads.ExperimentPayload
import experiments.ExperimentException
import experiments.ExperimentInfo
import logging.Logger
import typeface.TypefaceReceiver
import services.IntentHandler
import services.ResultProvider
import reporting.ParamsReporter
import work.WorkRunner
import futures.Cancellation
import storage.ValueStore

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ImageView

import androidx.nemosofts.material.Toasty

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.ironsource.environment.thread.IronSourceThreadManager
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.internal.k8_2
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.store.core.api.Store
import com.vungle.ads.g1_2

import java.util.Date
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future

class DispatchRunnable(val id: Int, val arg1: Any?, val arg2: Any?) : Runnable {
	override fun run() {
		// Ids 0 through 28 have their own cases; every other id, negative ones included, takes the
		// final branch.
		when(id) {
			0 -> {
				val payload = arg2 as ExperimentPayload
				val sink = arg1 as ExperimentSink
				// ExperimentException is logged and swallowed, so a failure to mark the experiment
				// active never escapes run().
				try {
					Logger.debug("Updating active experiment: " + payload.toString())
					// startTimeMillis() is wrapped in a Date; the other timing values pass through
					// unchanged.
					sink.reporter.setActiveExperiment(ExperimentInfo(payload.experimentId(), payload.variantId(),
						payload.triggerEvent(), Date(payload.startTimeMillis()), payload.triggerTimeoutMillis(),
						payload.timeToLiveMillis()))
				} catch (e: ExperimentException) {
					Log.e("FIAM.Headless",
						"Unable to set experiment as active with ABT, missing analytics?\n" + e.message)
				}
			}
			1 -> (arg1 as TypefaceReceiver).onTypeface(arg2 as Typeface?)
			2 -> Store.a(arg1 as Int?, arg2 as String?)
			3 -> (arg1 as IntentHandler).handle(arg2 as Intent?)
			4 -> {
				val source = arg2 as TaskCompletionSource<Any?>
				FirebaseMessaging.k
				val messaging = arg1 as FirebaseMessaging
				// An Exception thrown by a() is stored in the task as its failure instead of being
				// thrown from run().
				try {
					source.setResult(messaging.a())
				} catch (e: Exception) {
					source.setException(e)
				}
			}
			5 -> {
				val source = arg2 as TaskCompletionSource<Any?>
				val provider = arg1 as ResultProvider
				// As in case 4, either the computed value or the thrown Exception completes the
				// source.
				try {
					source.setResult(provider.compute())
				} catch (e: Exception) {
					source.setException(e)
				}
			}
			6 -> ParamsReporter.send(arg1 as ParamsReporter?, arg2 as HashMap<*, *>?)
			7 -> {
				val runner = arg1 as WorkRunner
				val pending = arg2 as Future<*>?
				if (runner.future.value is Cancellation) {
					// The pending future is cancelled with interruption only when the runner's
					// future already holds a Cancellation; in that case it must be non-null, or
					// the !! throws.
					pending!!.cancel(true)
				}
			}
			8 -> ValueStore.update(arg1 as ValueStore?, arg2 as String?)
			9 -> {
				val command = arg2 as Runnable
				val executor = arg1 as androidx.appcompat.app.o_2
				// The finally block calls d() whether the command returns or throws, and an
				// exception from the command still propagates afterwards.
				try {
					command.run()
				} finally {
					executor.d()
				}
			}
			10 -> Toasty.b(arg1 as Activity?, arg2 as Dialog?)
			11 -> {
				val command = arg1 as Runnable
				// Same as case 9 with the argument order swapped: here arg1 is the command and
				// arg2 the executor.
				val executor = arg2 as androidx.appcompat.app.o_2
				try {
					command.run()
				} finally {
					executor.d()
				}
			}
			12 -> AppLovinFullscreenActivity.b(arg1 as AppLovinFullscreenActivity?, arg2 as Long?)
			13 -> com.applovin.impl.adview.a_2.o(arg1 as com.applovin.impl.adview.a_2?, arg2 as AppLovinAd?)
			14 -> com.applovin.impl.adview.a_2.a(arg1 as com.applovin.impl.adview.a_2?, arg2 as MotionEvent?)
			15 -> com.applovin.impl.adview.a_2.t(arg1 as com.applovin.impl.adview.a_2?, arg2 as WebView?)
			16 -> com.applovin.impl.sdk.nativeAd.b_2.e(arg1 as com.applovin.impl.sdk.nativeAd.b_2?,
				arg2 as AppLovinNativeAdImpl?)
			17 -> ImageViewUtils.b(arg1 as ImageView?, arg2 as Bitmap?)
			18 -> AppLovinAdapterAdViewListener.a(arg1 as AppLovinAdapterAdViewListener?, arg2 as AppLovinAd?)
			19 -> {
				val watcher = arg1 as com.google.android.material.datepicker.h_2
				val textInputLayout = watcher.b
				val context = textInputLayout.context
				val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format)
				// Spaces in the expected format become non-breaking spaces so the line cannot
				// break inside it; the example date gets the same treatment below.
				val useLine = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), (arg2 as String).replace(' ', '\u00a0'))
				val exampleTemplate = context.getString(R.string.mtrl_picker_invalid_format_example)
				val date = Date(com.google.android.material.datepicker.G_2.h().timeInMillis)
				// The error text has three lines: the invalid-format message, the expected format,
				// and a date from G_2.h() formatted by watcher.d as an example.
				textInputLayout.error = invalidFormat + "\n" + useLine + "\n" +
					String.format(exampleTemplate, watcher.d.format(date).replace(' ', '\u00a0'))
				watcher.a()
			}
			20 -> IronSourceThreadManager.b(arg1 as Runnable?, arg2 as CountDownLatch?)
			21 -> com.ironsource.sdk.controller.v_2.i(arg1 as com.ironsource.sdk.controller.v_2?, arg2 as String?)
			22 -> com.ironsource.sdk.controller.v_2.r_2.a(arg1 as com.ironsource.sdk.controller.v_2.r_2?,
				arg2 as String?)
			23 -> StartAppAd.c(arg1 as StartAppAd?, arg2 as Activity?)
			24 -> (arg1 as k8_2).b(arg2 as Boolean?)
			25 -> BiddingBaseManager.a(arg1 as BiddingBaseManager?, arg2 as BiddingSignals?)
			26 -> BiddingBaseManager.b(arg1 as BiddingBaseManager?, arg2 as String?)
			27 -> ShowOperationState.b(arg1 as ShowOperationState?, arg2 as String?)
			28 -> ShowOperationState.d(arg1 as ShowOperationState?, arg2 as UnityAds.UnityAdsShowCompletionState?)
			else -> com.vungle.ads.N.a(arg1 as com.vungle.ads.N, arg2 as g1_2)
		}
	}
}
