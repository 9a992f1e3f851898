// Stand-in for androidx.lifecycle.Lifecycle / LifecycleRegistry: keeps its observers; no lifecycle events are sent.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class Lifecycle {
    public final LifecycleOwner owner;
    public final List<LifecycleObserver> observers = new ArrayList<>();

    public Lifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
    }
}
