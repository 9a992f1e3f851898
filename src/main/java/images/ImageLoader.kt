package images

import android.graphics.drawable.PictureDrawable

/** Loads images by URL into a callback; each load can be cancelled. */
interface ImageLoader {
    fun loadImage(imageUrl: String, callback: ImageCallback): Cancellable
    fun loadImage(imageUrl: String, callback: ImageCallback, width: Int): Cancellable
    fun loadImageBytes(imageUrl: String, callback: ImageCallback): Cancellable
    fun loadImageBytes(imageUrl: String, callback: ImageCallback, width: Int): Cancellable
    fun hasSvgSupport(): Boolean
}

/** Told once whether a load gave a drawable. */
interface ImageCallback {
    fun onSuccess(drawable: PictureDrawable)
    fun onFailure()
}

fun interface Cancellable {
    fun cancel()
}
