/*
 * Returns a scheduler for a kind number; kinds 0 and 1 read held values, while the others build a
 * new scheduler on each call.
 */
package app.registry;

import java.util.concurrent.Callable;

import rx.scheduler.SingleScheduler;
import rx.scheduler.IoScheduler;

/** Makes the scheduler of one kind: 0 computation, 1 io, 2 new thread, 3 single. */
public final class SchedulerFactory implements Callable<U8.n_2> {
    public final int kind;

    public SchedulerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public U8.n_2 call() {
        switch (kind) {
            case 0:
                return ComputationHolder.value;
            case 1:
                return IoHolder.value;
            case 2:
                // Kind 2 builds a new IoScheduler each time.
                return new IoScheduler();
            // Kind 3, and any unknown kind, builds a new SingleScheduler.
            default:
                return new SingleScheduler();
        }
    }
}
