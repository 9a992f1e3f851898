/*
 * Runs work on one dedicated thread that the constructor creates. Workers share that executor, and
 * direct tasks are submitted to it as well. When purging is enabled, the executor is registered in
 * SchedulerPoolFactory.
 */
package rx.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.scheduler.RxThreadFactory;

/**
 * Scheduler that only uses one single thread.
 */
public final class SingleScheduler extends U8.n_2 {

    public final AtomicReference<ScheduledExecutorService> executor;

    public static final ScheduledExecutorService SHUTDOWN_EXECUTOR;
    static {
        // Created and shut down at once, so any task submitted to it is rejected.
        SHUTDOWN_EXECUTOR = Executors.newScheduledThreadPool(0);
        SHUTDOWN_EXECUTOR.shutdown();
    }

    /** Thread factory of this Scheduler; its priority is read from the rx2.single-priority system property. */
    public static final RxThreadFactory SINGLE_THREAD_FACTORY;
    static {
        // The property value is clamped to the thread priority range, so 0 becomes 1 and 20
        // becomes 10. Without the property, the normal priority 5 is used.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY)));

        SINGLE_THREAD_FACTORY = new RxThreadFactory("RxSingleScheduler", priority, true);
    }

    /**
     * Creates a ScheduledThreadPoolExecutor with one core thread and a custom
     * thread factory (setting up the thread name and priority).
     */
    public SingleScheduler() {
        executor = new AtomicReference<>();
        ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, SINGLE_THREAD_FACTORY);
        if (SchedulerPoolFactory.PURGE_ENABLED && exec instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor e = (ScheduledThreadPoolExecutor) exec;
            // Registered in the shared EXECUTORS map. A pool that is not a
            // ScheduledThreadPoolExecutor is not added.
            SchedulerPoolFactory.EXECUTORS.put(e, exec);
        }
        executor.lazySet(exec);
    }

    @Override
    public U8.m_2 a() {
        // Every worker gets the same executor, so work from all workers runs on the one thread.
        return new ExecutorWorker(executor.get());
    }

    @Override
    public W8.b_2 c(Runnable run, TimeUnit unit) {
        a9.b_2.a(run, "run is null");
        ScheduledDirectTask task = new ScheduledDirectTask(run);
        try {
            // The unit argument is ignored, and the task is submitted with no delay.
            Future<?> f = executor.get().submit(task);
            task.setFuture(f);

            return task;
        } catch (RejectedExecutionException ex) {
            // A rejected submit returns Z8.b_2.INSTANCE instead of throwing, so the caller still
            // gets a handle although the task will not run.
            n9.a_2.A(ex);
            return Z8.b_2.INSTANCE;
        }
    }

}
