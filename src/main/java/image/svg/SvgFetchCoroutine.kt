package image.svg

import java.io.ByteArrayInputStream
import java.io.IOException

import android.graphics.drawable.PictureDrawable

import okhttp3.Call

internal suspend fun SvgImageLoader.fetchSvg(imageUrl: String, call: Call): PictureDrawable? {
	// Any failure, including a canceled call, a failed read, an empty body or document, or a
	// parse error, gives null; only decoded images are cached under the URL.
	val response = try {
		call.execute()
	} catch (e: Throwable) {
		return null
	}
	val bytes = try {
		response.body?.bytes()
	} catch (e: IOException) {
		null
	} ?: return null
	val pictureDrawable = try {
		svgDecoder.decode(ByteArrayInputStream(bytes))
	} catch (e: IllegalArgumentException) {
		null
	} ?: return null
	pictureCache.cache[imageUrl] = pictureDrawable
	return pictureDrawable
}
