package image.svg

import java.util.concurrent.ConcurrentHashMap

/** Decoded pictures by URL; written on the IO thread, read on the main thread. */
class PictureCache(val kind: Int) {
    val cache = ConcurrentHashMap<String, Any>()
}
