/*
 * Loads SVG images over HTTP. A PictureDrawable already in the cache is delivered synchronously;
 * otherwise the image is fetched in a main-scope coroutine, and the returned handle cancels the
 * HTTP call. Width arguments are ignored, and both byte-loading methods reach the same path
 * through loadImage.
 */
package image.svg

import images.Cancellable
import images.ImageCallback
import images.ImageLoader

import android.graphics.drawable.PictureDrawable

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request

class SvgImageLoader : ImageLoader {
	override fun loadImage(imageUrl: String, callback: ImageCallback): Cancellable {
		val request = Request.Builder().url(imageUrl).build()
		// The call is built before the cache check so the returned handle cancels the same call
		// the coroutine later executes; on a cache hit it is never executed.
		val call = httpClient.newCall(request)
		// check the cache synchronously
		val pictureDrawable = pictureCache.cache[imageUrl] as PictureDrawable?
		if (pictureDrawable != null) {
			callback.onSuccess(pictureDrawable)
			return NoOpCancellable()
		}
		scope.launch {
			loadSvgImage(callback, imageUrl, call)
		}
		return CallCancelAction(call)
	}

	val httpClient = OkHttpClient()
	val scope = MainScope()
	val svgDecoder = SvgDecoder()
	val pictureCache = PictureCache(0)
	override fun loadImage(imageUrl: String, callback: ImageCallback, width: Int): Cancellable {
		return loadImage(imageUrl, callback)
	}

	/**
	 * The fetch starts here; the returned handle holds the request and cancels it.
	 */
	override fun loadImageBytes(imageUrl: String, callback: ImageCallback): Cancellable {
		return DeferredImageLoad(this, imageUrl, callback)
	}

	override fun loadImageBytes(imageUrl: String, callback: ImageCallback, width: Int): Cancellable {
		return loadImageBytes(imageUrl, callback)
	}

	override fun hasSvgSupport(): Boolean {
		return true
	}
}
