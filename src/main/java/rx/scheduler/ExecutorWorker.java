/*
 * Each task passed to a is tracked in tasks and submitted once to the shared executor. Disposing
 * the worker stops new scheduling and calls c on the whole container.
 */
package rx.scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Worker that submits its tasks to one scheduled executor and disposes them together. */
public final class ExecutorWorker extends U8.m_2 {

    public final ScheduledExecutorService executor;

    public final W8.a_2 tasks;

    /**
     * Volatile, so a dispose on one thread is seen by schedule calls on other threads.
     */
    public volatile boolean disposed;

    public ExecutorWorker(ScheduledExecutorService executor) {
        this.executor = executor;
        this.tasks = new W8.a_2(0);
    }


    @Override
    public W8.b_2 a(Runnable task, TimeUnit unit) {
        // After disposal, scheduling returns Z8.b_2.INSTANCE and the task never runs.
        if (disposed) {
            return Z8.b_2.INSTANCE;
        }

        a9.b_2.a(task, "run is null");

        ScheduledRunnable r = new ScheduledRunnable(task, tasks);
        // Added to tasks before submission, so a dispose that comes while the task is still queued
        // can reach it. The unit argument is not used.
        tasks.a(r);

        try {
            Future<?> f = executor.submit((Callable<Object>)r);
            r.setFuture(f);
        } catch (RejectedExecutionException ex) {
            c();
            n9.a_2.A(ex);
            return Z8.b_2.INSTANCE;
        }

        return r;
    }

    @Override
    public void c() {
        if (!disposed) {
            disposed = true;
            tasks.c();
        }
    }

}
