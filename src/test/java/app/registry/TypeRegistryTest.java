package app.registry;

import static org.junit.Assert.*;

import org.junit.Test;

import rx.scheduler.SingleScheduler;
import rx.scheduler.i_2;
import rx.scheduler.q_2;

public class TypeRegistryTest {
    @Test
    public void registryHoldsTheSharedSchedulersByKind() throws Exception {
        assertSame(ServiceHolder.value, TypeRegistry.firstType);
        assertTrue(TypeRegistry.firstType instanceof i_2);
        assertSame(StateHolder.value, TypeRegistry.secondType);
        assertTrue(new TypeFactory(3).call() instanceof SingleScheduler);
        assertTrue(new TypeFactory(2).call() instanceof q_2);
        assertNotSame(new TypeFactory(2).call(), new TypeFactory(2).call());
    }
}
