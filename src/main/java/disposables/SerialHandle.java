package disposables;

/** Holds the latest handle given to it. */
public class SerialHandle {
    public DisposableHandle current;

    public void update(DisposableHandle handle) {
        current = handle;
    }
}
