/*
 * Schedulers exposes the computation and io schedulers held by ComputationHolder and IoHolder, the
 * computation one being pooled. SchedulerFactory(3) makes a SingleScheduler and
 * SchedulerFactory(2) an IoScheduler, and each call builds a new instance.
 */
package app.registry;

import static org.junit.Assert.*;

import org.junit.Test;

import rx.scheduler.SingleScheduler;
import rx.scheduler.PooledComputationScheduler;
import rx.scheduler.IoScheduler;

public class SchedulersTest {
    @Test
    public void registryHoldsTheSharedSchedulersByKind() throws Exception {
        assertSame(ComputationHolder.value, Schedulers.computation);
        assertTrue(Schedulers.computation instanceof PooledComputationScheduler);
        assertSame(IoHolder.value, Schedulers.io);
        assertTrue(new SchedulerFactory(3).call() instanceof SingleScheduler);
        assertTrue(new SchedulerFactory(2).call() instanceof IoScheduler);
        assertNotSame(new SchedulerFactory(2).call(), new SchedulerFactory(2).call());
    }
}
