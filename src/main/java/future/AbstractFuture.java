/*
 * Completion is one compare-and-set on the volatile value slot through Helper. Because cancel and
 * SetFuture.run race on that swap, only the thread that wins it calls postCompletion.
 * postCompletion then wakes threads blocked in get on the future's monitor, and it hands each
 * queued listener to that listener's executor.
 */
package future;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import concurrent.ListeningFuture;

/**
 * A future whose state is one value slot: null while unset, then the result (NULL for a null
 * result), a Failure or a Cancellation; a SetFuture while it waits for another future.
 */
public abstract class AbstractFuture implements ListeningFuture<Object> {
    /**
     * Sentinel that tells a null result apart from the unset null slot; doneValue turns it back
     * into null.
     */
    static final Object NULL = new Object();
    static final Helper HELPER = new Helper();

    volatile Object value;
    private ArrayList<Object[]> listeners = new ArrayList<>();

    static final class Helper {
        /**
         * The name string must match the volatile field value, or newUpdater throws when the class
         * initializes.
         */
        private static final AtomicReferenceFieldUpdater<AbstractFuture, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, Object.class, "value");

        boolean compareAndSet(AbstractFuture future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }

    static final class Failure {
        static final Failure FALLBACK_INSTANCE = new Failure(new Throwable("Failure occurred while trying to finish a future."));
        final Throwable exception;

        Failure(Throwable exception) {
            if (exception == null) throw new NullPointerException();
            this.exception = exception;
        }
    }

    static final class Cancellation {
        final boolean wasInterrupted;

        Cancellation(boolean wasInterrupted) {
            this.wasInterrupted = wasInterrupted;
        }
    }

    /**
     * Runs each listener on the calling thread.
     */
    enum DirectExecutor implements Executor {
        INSTANCE;

        @Override
        public void execute(Runnable command) {
            command.run();
        }
    }

    /** Waits on a source future and copies its outcome into the owner. */
    static final class SetFuture implements Runnable {
        final AbstractFuture owner;
        final ListeningFuture future;

        SetFuture(AbstractFuture owner, ListeningFuture future) {
            this.owner = owner;
            this.future = future;
        }

        @Override
        public void run() {
            // If the slot no longer holds this SetFuture (for example after cancel), nothing is
            // copied.
            if (owner.value != this) return;
            if (HELPER.compareAndSet(owner, this, getDoneValue(future))) {
                postCompletion(owner);
            }
        }
    }

    /** The state to copy from a finished future. */
    static Object getDoneValue(ListeningFuture future) {
        // Copies the source's raw slot (NULL, Failure or Cancellation) as is, so the source must
        // already be done.
        if (future instanceof AbstractFuture) {
            return ((AbstractFuture) future).value;
        }
        // Cancellation is recorded with wasInterrupted false. get is called only when the source
        // is not cancelled.
        if (future.isCancelled()) return new Cancellation(false);
        try {
            Object v = future.get();
            return v == null ? NULL : v;
        } catch (ExecutionException e) {
            return new Failure(e.getCause());
        } catch (CancellationException e) {
            return new Cancellation(false);
        } catch (Throwable t) {
            // Any other throwable from get becomes the Failure.
            return new Failure(t);
        }
    }

    /** Wakes waiters and runs every listener once. */
    static void postCompletion(AbstractFuture future) {
        ArrayList<Object[]> run;
        // notifyAll and the listener swap both happen under the monitor, which addListener and get
        // also lock. Setting listeners to null makes later listeners run at once, and it means no
        // listener runs twice.
        synchronized (future) {
            future.notifyAll();
            run = future.listeners;
            future.listeners = null;
        }
        if (run != null) {
            // Listeners run outside the lock, in the order they were added.
            for (Object[] l : run) ((Executor) l[1]).execute((Runnable) l[0]);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            // A listener added before completion is queued under the lock. Otherwise
            // postCompletion has already taken the list.
            if (listeners != null) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Retries when another thread changes value between the read and the compare-and-set.
        for (;;) {
            Object v = value;
            if (v != null && !(v instanceof SetFuture)) return false;
            if (HELPER.compareAndSet(this, v, new Cancellation(mayInterruptIfRunning))) {
                // Cancelling while waiting also cancels the source future, with the same interrupt
                // flag.
                if (v != null) ((SetFuture) v).future.cancel(mayInterruptIfRunning);
                postCompletion(this);
                return true;
            }
        }
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public boolean isDone() {
        Object v = value;
        return v != null && !(v instanceof SetFuture);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        // The loop covers spurious wakeups. postCompletion's notifyAll ends the wait.
        synchronized (this) {
            while (!isDone()) wait();
        }
        return doneValue(value);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so wakeups never extend the total wait. For example, 2
        // SECONDS gives 2,000,000,000 ns.
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                long left = end - System.nanoTime();
                if (left <= 0) throw new TimeoutException();
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return doneValue(value);
    }

    private static Object doneValue(Object v) throws ExecutionException {
        // A Cancellation becomes CancellationException, a Failure becomes ExecutionException with
        // its cause, and NULL becomes null.
        if (v instanceof Cancellation) throw new CancellationException("Task was cancelled.");
        if (v instanceof Failure) throw new ExecutionException(((Failure) v).exception);
        return v == NULL ? null : v;
    }
}
