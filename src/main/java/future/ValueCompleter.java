/*
 * A settable future that completes at most once through a compare-and-set on its value slot. The
 * result can be a value, a Failure wrapping a throwable, or the outcome of another
 * ListeningFuture, copied when that future is done. Each completion calls postCompletion only when
 * its CAS wins.
 */
package future;

import concurrent.ListeningFuture;

public final class ValueCompleter extends AbstractFuture {
    public final boolean complete(Object value) {
        Object v;
        if (value == null) {
            // A null result is stored as the NULL sentinel because a null slot means the future is
            // not yet complete.
            v = NULL;
        } else {
            v = value;
        }
        // Only the first of several racing completions wins the CAS. Later calls return false and
        // leave the stored result unchanged.
        if (HELPER.compareAndSet(this, null, v)) {
            postCompletion(this);
            return true;
        }
        return false;
    }

    public final boolean completeExceptionally(Throwable throwable) {
        Failure failure = new Failure(throwable);
        if (HELPER.compareAndSet(this, null, failure)) {
            postCompletion(this);
            return true;
        }
        return false;
    }

    public final boolean setFuture(ListeningFuture source) {
        SetFuture setFuture;
        // getClass() throws NullPointerException for a null source before any state changes.
        source.getClass();
        Object obj = value;
        if (obj == null) {
            if (source.isDone()) {
                Object doneValue = getDoneValue(source);
                if (HELPER.compareAndSet(this, null, doneValue)) {
                    postCompletion(this);
                    return true;
                }
                return false;
            }
            // Not done yet: park a SetFuture marker and copy the result once the source completes.
            setFuture = new SetFuture(this, source);
            if (HELPER.compareAndSet(this, null, setFuture)) {
                try {
                    source.addListener(setFuture, DirectExecutor.INSTANCE);
                    return true;
                } catch (Throwable th) {
                    Failure failure;
                    try {
                        failure = new Failure(th);
                    } catch (Throwable unused) {
                        // FALLBACK_INSTANCE is used when constructing the Failure itself throws.
                        failure = Failure.FALLBACK_INSTANCE;
                    }
                    // The Failure replaces the marker only if nothing else has replaced it
                    // meanwhile. The method returns true either way because this call already
                    // claimed the future.
                    HELPER.compareAndSet(this, setFuture, failure);
                    return true;
                }
            }
            // A lost CAS means another thread completed or cancelled the future first. The value
            // is re-read to decide whether cancellation must be forwarded.
            obj = value;
        }
        // Already cancelled: propagate the cancellation to the source.
        if (obj instanceof Cancellation) {
            source.cancel(((Cancellation) obj).wasInterrupted);
        }
        return false;
    }
}
