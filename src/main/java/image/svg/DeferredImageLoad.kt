package image.svg

import images.Cancellable
import images.ImageCallback

/**
 * Nothing is fetched on creation; cancel() runs loadImage with the stored URL and callback.
 */
class DeferredImageLoad(
	val imageLoader: SvgImageLoader,
	val imageUrl: String,
	val callback: ImageCallback
) : Cancellable {

	override fun cancel() {
		imageLoader.loadImage(imageUrl, callback)
	}
}
