package support;

import disposables.DisposableHandle;
import operators.ForwardingObserver;

public final class Handles {
    /** Sets the observer's upstream handle once; a second one is ignored. */
    public static void attach(ForwardingObserver observer, DisposableHandle handle) {
        if (observer.upstream == null) observer.upstream = handle;
    }
}
