/*
 * Adapts an OkHttp Call to Cancellable; cancel() cancels the call.
 */
package image.svg

import images.Cancellable

import okhttp3.Call

class CallCancelAction(val call: Call) : Cancellable {
	override fun cancel() {
		call.cancel()
	}
}
