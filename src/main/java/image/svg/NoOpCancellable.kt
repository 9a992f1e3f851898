package image.svg

import images.Cancellable

/** Handle of a load that already finished: nothing to cancel. */
class NoOpCancellable : Cancellable {
    override fun cancel() {}
}
