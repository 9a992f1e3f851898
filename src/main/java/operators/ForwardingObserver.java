package operators;

import disposables.DisposableHandle;

/** Passes what it observes on to downstream; upstream is the handle it subscribed with. */
public class ForwardingObserver {
    public Object downstream;
    public DisposableHandle upstream;
}
