package reactive;

import disposables.DisposableHandle;

/** Told when a source subscribes, completes or fails. */
public interface CompletionObserver {
    void onSubscribe(DisposableHandle disposable);

    void onComplete();

    void onError(Throwable error);
}
