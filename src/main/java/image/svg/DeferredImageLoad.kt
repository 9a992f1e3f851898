package image.svg

import images.Cancellable
import images.ImageCallback

/**
 * The load starts on creation, with the stored URL and callback; cancel() cancels it.
 */
class DeferredImageLoad(
	val imageLoader: SvgImageLoader,
	val imageUrl: String,
	val callback: ImageCallback
) : Cancellable {
	val load = imageLoader.loadImage(imageUrl, callback)

	override fun cancel() {
		load.cancel()
	}
}
