/*
 * Every a() call builds a new ExecutorWorker, but all of them submit to the same executor, so at
 * most four tasks run at once across all workers.
 */
package rx.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** I/O scheduler: workers share a pool of four threads. */
public final class IoScheduler extends U8.n_2 {
    public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(4, new RxThreadFactory("RxCachedThreadScheduler"));

    @Override
    public U8.m_2 a() {
        return new ExecutorWorker(executor);
    }

    @Override
    public W8.b_2 c(Runnable run, TimeUnit unit) {
        // Direct scheduling builds a throwaway worker over the same shared pool.
        return a().a(run, unit);
    }
}
