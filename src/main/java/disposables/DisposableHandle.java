package disposables;

/** A subscription handed to an observer. */
public interface DisposableHandle {
}
