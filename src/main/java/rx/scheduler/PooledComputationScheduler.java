/*
 * Every a() call returns a new ExecutorWorker, and all of them share the single executor below, so
 * the thread count stays fixed for the scheduler's life.
 */
package rx.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Computation scheduler: one shared pool with a thread per processor. */
public final class PooledComputationScheduler extends ComputationScheduler {
    /**
     * The size is read once at construction: 8 available processors give 8 normal-priority
     * threads.
     */
    public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(
            Runtime.getRuntime().availableProcessors(), new RxThreadFactory("RxComputationThreadPool", Thread.NORM_PRIORITY, true));

    @Override
    public U8.m_2 a() {
        return new ExecutorWorker(executor);
    }

    @Override
    public W8.b_2 c(Runnable run, TimeUnit unit) {
        return a().a(run, unit);
    }
}
