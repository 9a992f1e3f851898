/*
 * Checks DispatchCallable and DispatchRunnable, which take a numeric kind and target objects and
 * choose their behaviour by that kind. The behaviours covered are completing a
 * TaskCompletionSource with null, handing out alarm ids from IdGenerator, writing and reading a
 * ValueStore or ValueHolder, passing a ResultProvider's result or failure into a task, and running
 * a command together with an o_2 executor.
 */
package task.dispatch;

import static org.junit.Assert.*;

import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;

import ids.IdGenerator;
import storage.ValueStore;

public class DispatchTest {
    @Test
    public void callableCompletesTaskWithNull() throws Exception {
        TaskCompletionSource<Object> tcs = new TaskCompletionSource<>();
        new DispatchCallable(tcs, 1).call();
        assertTrue(tcs.getTask().isSuccessful());
        assertNull(tcs.getTask().getResult());
    }

    @Test
    public void alarmIdsCountUpAndWrapAtIntMax() throws Exception {
        IdGenerator gen = new IdGenerator();
        DispatchCallable next = new DispatchCallable(gen, 4);
        // Each call returns the stored next id and then advances it: 0, then 1.
        assertEquals(0, next.call());
        assertEquals(1, next.call());
        gen.database.dao().insert(new helpers.StoredValue("next_alarm_manager_id", (long) Integer.MAX_VALUE));
        // When the stored id is Integer.MAX_VALUE, that value is returned as is, and the stored
        // next id wraps to 0 instead of overflowing.
        assertEquals(Integer.MAX_VALUE, next.call());
        assertEquals(0L, (long) gen.database.dao().readLong("next_alarm_manager_id"));
    }

    @Test
    public void valueStoreUpdateThenRead() throws Exception {
        ValueStore store = new ValueStore();
        // Kind 8 writes v1 into the store, and kind 2 reads it back; kind 0 reads holder.value.
        new DispatchRunnable(8, store, "v1").run();
        assertEquals("v1", new DispatchCallable(store, 2).call());
        ValueHolder holder = new ValueHolder();
        holder.value = "held";
        assertEquals("held", new DispatchCallable(holder, 0).call());
    }

    @Test
    public void providerResultOrFailureCompletesTask() {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>(), bad = new TaskCompletionSource<>();
        Exception boom = new Exception("boom");
        new DispatchRunnable(5, (services.ResultProvider) () -> "r", ok).run();
        // A throwing provider fails the task with the very same exception object, which is why the
        // check uses assertSame.
        new DispatchRunnable(5, (services.ResultProvider) () -> { throw boom; }, bad).run();
        assertEquals("r", ok.getTask().getResult());
        assertSame(boom, bad.getTask().getException());
    }

    @Test
    public void serialExecutorSchedulesNextEvenWhenCommandThrows() {
        int[] next = {0};
        // Overrides only d(), to count how often it is called.
        androidx.appcompat.app.o_2 executor = new androidx.appcompat.app.o_2() {
            @Override
            public void d() {
                next[0]++;
            }
        };
        new DispatchRunnable(9, executor, (Runnable) () -> { }).run();
        try {
            // Here the command comes before the executor. The exception still reaches the caller,
            // yet the count of 2 shows that d() ran after both commands, including the one that
            // threw.
            new DispatchRunnable(11, (Runnable) () -> { throw new IllegalStateException(); }, executor).run();
            fail();
        } catch (IllegalStateException expected) {
        }
        assertEquals(2, next[0]);
    }
}
