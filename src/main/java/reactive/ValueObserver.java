package reactive;

/** A CompletionObserver that may also get one value. */
public interface ValueObserver extends CompletionObserver {
    void onSuccess(Object value);
}
