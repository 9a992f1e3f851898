/*
 * Tests SingleScheduler through its direct entry c and the workers it hands out from a. Tasks run
 * on one thread whose name starts with RxSingleScheduler-, and workers share that thread in
 * submission order. A task or worker that is disposed before it starts is skipped. Rejected
 * submissions and throwing tasks are reported to the default uncaught-exception handler. The
 * @Before and @After pair installs a handler that records each such error in errors, then puts
 * back the previous handler.
 */
package rx.scheduler;

import static org.junit.Assert.*;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SingleSchedulerTest {
    /**
     * A copy-on-write list, because the handler can add errors from scheduler threads while the
     * test thread reads them.
     */
    private final List<Throwable> errors = new CopyOnWriteArrayList<>();
    private Thread.UncaughtExceptionHandler old;

    @Before
    public void catchErrors() {
        old = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> errors.add(e));
    }

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(old);
    }

    @Test
    public void directTaskRunsOnTheSingleThread() throws Exception {
        SingleScheduler scheduler = new SingleScheduler();
        CountDownLatch done = new CountDownLatch(1);
        // A one-element array lets the lambda write the thread name back, and the latch await
        // makes that write visible before the read.
        String[] name = new String[1];
        W8.b_2 task = scheduler.c(() -> { name[0] = Thread.currentThread().getName(); done.countDown(); }, TimeUnit.MILLISECONDS);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(task instanceof ScheduledDirectTask);
        assertTrue(name[0].startsWith("RxSingleScheduler-"));
        // The live executor must be registered in SchedulerPoolFactory.EXECUTORS, the map that the
        // a9.a_2 purge pass walks.
        assertTrue(SchedulerPoolFactory.EXECUTORS.containsValue(scheduler.executor.get()));
    }

    @Test
    public void workersShareOneThreadInOrderAndDisposeTogether() throws Exception {
        SingleScheduler scheduler = new SingleScheduler();
        U8.m_2 w1 = scheduler.a(), w2 = scheduler.a();
        List<String> order = new CopyOnWriteArrayList<>();
        CountDownLatch gate = new CountDownLatch(1), ran = new CountDownLatch(3);
        // The first task blocks on gate, so b, c and the dropped task all queue behind it on the
        // single thread.
        w1.a(() -> { await(gate); order.add("a"); ran.countDown(); }, TimeUnit.MILLISECONDS);
        w2.a(() -> { order.add("b"); ran.countDown(); }, TimeUnit.MILLISECONDS);
        w1.a(() -> { order.add("c"); ran.countDown(); }, TimeUnit.MILLISECONDS);
        W8.b_2 dropped = w2.a(() -> order.add("never"), TimeUnit.MILLISECONDS);
        // It is disposed while still queued, so it never runs, and ran counts 3 tasks rather than
        // 4.
        dropped.c();
        gate.countDown();
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // The order a, b, c shows that both workers feed one queue in submission order.
        assertEquals(List.of("a", "b", "c"), order);

        w1.c();
        // Once w1 is disposed, scheduling on it returns Z8.b_2.INSTANCE instead of a task.
        assertSame(Z8.b_2.INSTANCE, w1.a(() -> order.add("late"), TimeUnit.MILLISECONDS));
    }

    @Test
    public void disposingTheWorkerCancelsPendingTasks() throws Exception {
        SingleScheduler scheduler = new SingleScheduler();
        U8.m_2 worker = scheduler.a();
        CountDownLatch gate = new CountDownLatch(1), started = new CountDownLatch(1);
        boolean[] secondRan = {false};
        worker.a(() -> { started.countDown(); await(gate); }, TimeUnit.MILLISECONDS);
        worker.a(() -> secondRan[0] = true, TimeUnit.MILLISECONDS);
        assertTrue(started.await(5, TimeUnit.SECONDS));
        // The first task is still running here, and the second is waiting in the queue.
        worker.c();
        gate.countDown();
        CountDownLatch after = new CountDownLatch(1);
        // This direct task queues after the second worker task on the same thread, so when it
        // counts down, that task would already have run if it were still pending.
        scheduler.c(after::countDown, TimeUnit.MILLISECONDS);
        assertTrue(after.await(5, TimeUnit.SECONDS));
        assertFalse(secondRan[0]);
    }

    @Test
    public void rejectedTasksAndTaskErrorsAreReported() throws Exception {
        SingleScheduler scheduler = new SingleScheduler();
        // With the shut-down executor every submission is refused. Both paths below return
        // Z8.b_2.INSTANCE and each reports one error, which gives a size of 2.
        scheduler.executor.set(SingleScheduler.SHUTDOWN_EXECUTOR);
        assertSame(Z8.b_2.INSTANCE, scheduler.c(() -> {}, TimeUnit.MILLISECONDS));
        ExecutorWorker worker = (ExecutorWorker) scheduler.a();
        assertSame(Z8.b_2.INSTANCE, worker.a(() -> {}, TimeUnit.MILLISECONDS));
        assertTrue("a rejecting executor disposes the worker", worker.disposed);
        assertEquals(2, errors.size());

        CountDownLatch done = new CountDownLatch(1);
        // A fresh scheduler is used, because the one above now holds the shut-down executor.
        U8.m_2 live = new SingleScheduler().a();
        // The throw does not stop the worker: the next task still runs, and this exception becomes
        // errors[2].
        live.a(() -> { throw new IllegalStateException("boom"); }, TimeUnit.MILLISECONDS);
        live.a(done::countDown, TimeUnit.MILLISECONDS);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("boom", errors.get(2).getMessage());
    }

    @Test(expected = NullPointerException.class)
    public void nullTaskIsRefused() {
        new SingleScheduler().c(null, TimeUnit.MILLISECONDS);
    }

    /**
     * The wait is bounded, so a gate that never opens frees the scheduler thread after 5 seconds;
     * an interrupt is re-flagged so that the thread still sees it.
     */
    private static void await(CountDownLatch latch) {
        try {
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
