/*
 * Runs a Runnable as an executor Callable and keeps its Future in the inherited atomic reference.
 * That reference goes from null to the real future, then to the FINISHED or DISPOSED sentinel.
 * Submission and disposal can race, so setFuture and c each check the sentinels first. A dispose
 * that lands before setFuture still cancels the future once it arrives.
 */
package rx.scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/** A task scheduled directly on an executor; disposing it cancels its future. */
public final class ScheduledDirectTask extends AtomicReference<Future<?>> implements Callable<Object>, W8.b_2 {
    /**
     * Both sentinels are compared only by identity and are never run.
     */
    static final Future<?> FINISHED = new java.util.concurrent.FutureTask<>(() -> null);
    static final Future<?> DISPOSED = new java.util.concurrent.FutureTask<>(() -> null);

    public final Runnable runnable;
    volatile Thread runner;

    public ScheduledDirectTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public Object call() {
        runner = Thread.currentThread();
        try {
            runnable.run();
        } finally {
            lazySet(FINISHED);
            runner = null;
        }
        return null;
    }

    /** Keeps the future, or cancels it at once if this task was disposed first. */
    public void setFuture(Future<?> future) {
        for (;;) {
            Future<?> f = get();
            if (f == FINISHED) return;
            if (f == DISPOSED) {
                // Interrupts the task only when another thread disposes it; a task that disposes
                // itself from inside its own run is not interrupted.
                future.cancel(runner != Thread.currentThread());
                return;
            }
            if (compareAndSet(f, future)) return;
        }
    }

    @Override
    public void c() {
        Future<?> f = get();
        if (f != FINISHED && f != DISPOSED) {
            f = getAndSet(DISPOSED);
            if (f != null && f != FINISHED && f != DISPOSED) {
                f.cancel(runner != Thread.currentThread());
            }
        }
    }
}
