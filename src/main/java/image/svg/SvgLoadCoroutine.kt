/*
 * Runs the fetch and decode on the IO dispatcher, then reports success with the drawable, or
 * failure, back on the caller's context.
 */
package image.svg

import images.ImageCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Call

internal suspend fun SvgImageLoader.loadSvgImage(callback: ImageCallback, imageUrl: String, call: Call) {

	fun onFailure() {
		callback.onFailure()
	}

	val drawable = withContext(Dispatchers.IO) {
		fetchSvg(imageUrl, call)
	}
	drawable?.let { callback.onSuccess(it) } ?: onFailure()
}
