package app.registry;

import static org.junit.Assert.*;

import org.junit.Test;

import rx.scheduler.SingleScheduler;
import rx.scheduler.i_2;
import rx.scheduler.q_2;

public class SchedulersTest {
    @Test
    public void registryHoldsTheSharedSchedulersByKind() throws Exception {
        assertSame(ComputationHolder.value, Schedulers.computation);
        assertTrue(Schedulers.computation instanceof i_2);
        assertSame(IoHolder.value, Schedulers.io);
        assertTrue(new SchedulerFactory(3).call() instanceof SingleScheduler);
        assertTrue(new SchedulerFactory(2).call() instanceof q_2);
        assertNotSame(new SchedulerFactory(2).call(), new SchedulerFactory(2).call());
    }
}
