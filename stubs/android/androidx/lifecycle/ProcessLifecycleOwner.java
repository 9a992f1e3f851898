// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: one owner for the process; no foreground events are sent.
package androidx.lifecycle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    private final Lifecycle lifecycle = new Lifecycle(this);

    public static LifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
