package image.svg

import java.io.ByteArrayInputStream

import android.graphics.drawable.PictureDrawable

import okhttp3.Call

internal suspend fun SvgImageLoader.fetchSvg(imageUrl: String, call: Call): PictureDrawable? {
	// Any failure, including a canceled call, an empty body or a parse error, gives null; only
	// decoded images are cached under the URL.
	val response = try {
		call.execute()
	} catch (e: Throwable) {
		return null
	}
	val bytes = response.body?.bytes() ?: return null
	val pictureDrawable = svgDecoder.decode(ByteArrayInputStream(bytes)) ?: return null
	pictureCache.cache[imageUrl] = pictureDrawable
	return pictureDrawable
}
