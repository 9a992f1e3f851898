/*
 * Exercises ValueCompleter as a settable future. It starts undone and takes only the first of
 * complete or completeExceptionally, refusing any later ones. A failure is reported through
 * ExecutionException. With setFuture it can be tied to a source future: a chained target ignores
 * direct completion, copies the source's eventual or existing outcome, and passes its own
 * cancellation back to the source.
 */
package future;

import static org.junit.Assert.*;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;

public class ValueCompleterTest {
    @Test
    public void completesOnceAndKeepsNullApartFromUnset() throws Exception {
        ValueCompleter f = new ValueCompleter();
        assertFalse(f.isDone());
        try {
            // A 1 ms timed get on an unset future must throw TimeoutException, so reaching fail()
            // means get returned early.
            f.get(1, TimeUnit.MILLISECONDS);
            fail();
        } catch (TimeoutException expected) {
        }
        // A one-element array lets the lambda count calls, since captured locals must be
        // effectively final; Runnable::run runs the listener on the completing thread.
        int[] heard = {0};
        f.addListener(() -> heard[0]++, Runnable::run);
        // Completing with null still makes the future done, so a null result must be kept apart
        // from the unset state.
        assertTrue(f.complete(null));
        assertTrue(f.isDone());
        assertNull(f.get());
        assertFalse(f.complete("later"));
        assertFalse(f.completeExceptionally(new RuntimeException()));
        // The listener ran exactly once, despite the two refused completions after it fired.
        assertEquals(1, heard[0]);
    }

    @Test
    public void failureSurfacesAsExecutionException() throws Exception {
        ValueCompleter f = new ValueCompleter();
        IllegalStateException cause = new IllegalStateException("no");
        assertTrue(f.completeExceptionally(cause));
        try {
            f.get();
            fail();
        } catch (ExecutionException e) {
            assertSame(cause, e.getCause());
        }
    }

    @Test
    public void chainsToAnotherFuture() throws Exception {
        ValueCompleter source = new ValueCompleter(), target = new ValueCompleter();
        assertTrue(target.setFuture(source));
        assertFalse(target.isDone());
        assertFalse("a chained future takes no value of its own", target.complete("x"));
        source.complete("v");
        assertEquals("v", target.get());

        ValueCompleter done = new ValueCompleter(), copy = new ValueCompleter();
        done.completeExceptionally(new RuntimeException("e"));
        // setFuture on a source that has already failed returns true and copies the failure at
        // once.
        assertTrue(copy.setFuture(done));
        try {
            copy.get();
            fail();
        } catch (ExecutionException e) {
            assertEquals("e", e.getCause().getMessage());
        }
    }

    @Test
    public void cancellationReachesTheSource() throws Exception {
        ValueCompleter source = new ValueCompleter(), target = new ValueCompleter();
        target.setFuture(source);
        assertTrue(target.cancel(true));
        assertTrue(source.isCancelled());

        ValueCompleter later = new ValueCompleter(), cancelled = new ValueCompleter();
        cancelled.cancel(false);
        // Setting a source on a future that is already cancelled returns false and cancels that
        // source instead.
        assertFalse(cancelled.setFuture(later));
        assertTrue(later.isCancelled());
        try {
            cancelled.get();
            fail();
        } catch (CancellationException expected) {
        }
    }

    @Test(expected = NullPointerException.class)
    public void nullSourceIsRefused() {
        new ValueCompleter().setFuture(null);
    }
}
