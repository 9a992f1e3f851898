/*
 * Running, cancelling and detaching from the parent container can happen on different threads in
 * any order. The code coordinates them through three atomic slots: parent, future and running
 * thread. Marker objects in the slots record final states, so run, setFuture and c each check for
 * them and step aside once another path has finished first.
 */
package rx.scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Represents a runnable with associated parent container and
 * future task that can get interrupted or cancelled.
 */
public final class ScheduledRunnable extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, W8.b_2 {

    public final Runnable task;

    public static final Object DISPOSED_PARENT = new Object();
    public static final Object CANCELLED = new Object();
    public static final Object CANCELLED_INTERRUPT = new Object();
    public static final Object FINISHED = new Object();

    /**
     * Indexes into the three-element array that the constructor sets up.
     */
    static final int PARENT = 0;
    static final int FUTURE = 1;
    static final int THREAD = 2;

    public ScheduledRunnable(Runnable task, W8.a_2 parent) {
        super(3);
        this.task = task;
        lazySet(PARENT, parent);
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void run() {
        // The running thread is recorded so that c can tell whether it is being called from inside
        // the task itself.
        lazySet(THREAD, Thread.currentThread());
        try {
            task.run();
        } catch (Throwable e) {
            n9.a_2.A(e);
        } finally {
            lazySet(THREAD, null);

            Object o = get(PARENT);

            // The parent slot changes to FINISHED only if c has not already detached it. The
            // parent's d is then called with this task; a null parent is skipped.
            if (o != DISPOSED_PARENT && compareAndSet(PARENT, o, FINISHED)) {
                if (o != null) {
                    ((W8.a_2)o).d(this);
                }
            }

            for (;;) {
                o = get(FUTURE);

                // Repeats until FUTURE holds FINISHED or a cancel marker. A failed compareAndSet
                // means setFuture or c changed the slot in the meantime, so the slot is read
                // again.
                if (o == CANCELLED || o == CANCELLED_INTERRUPT || compareAndSet(FUTURE, o, FINISHED)) {
                    break;
                }
            }
        }
    }

    public void setFuture(Future<?> f) {
        for (;;) {
            Object o = get(FUTURE);

            // If the task has already run, the future is not stored. If c ran first, the late
            // future is cancelled with the interrupt choice that c recorded.
            if (o == FINISHED) {
                return;
            }
            if (o == CANCELLED) {
                f.cancel(false);
                return;
            }
            if (o == CANCELLED_INTERRUPT) {
                f.cancel(true);
                return;
            }
            if (compareAndSet(FUTURE, o, f)) {
                return;
            }
        }
    }

    @Override
    public void c() {
        Object o;
        boolean interrupt;
        for (;;) {
            o = get(FUTURE);
            if (o == FINISHED || o == CANCELLED || o == CANCELLED_INTERRUPT) {
                break;
            }
            // Called from the task's own thread, the future is cancelled without interrupt. From
            // any other thread, including when the task is not running, it interrupts.
            interrupt = get(THREAD) != Thread.currentThread();
            Object next = interrupt ? CANCELLED_INTERRUPT : CANCELLED;
            if (compareAndSet(FUTURE, o, next)) {
                // o is null when c runs before setFuture. The marker left in the slot makes
                // setFuture cancel the future when it arrives.
                if (o != null) {
                    ((Future<?>)o).cancel(interrupt);
                }
                break;
            }
        }

        for (;;) {
            o = get(PARENT);
            if (o == FINISHED || o == DISPOSED_PARENT || o == null) {
                return;
            }
            if (compareAndSet(PARENT, o, DISPOSED_PARENT)) {
                ((W8.a_2)o).d(this);
                return;
            }
        }
    }
}
