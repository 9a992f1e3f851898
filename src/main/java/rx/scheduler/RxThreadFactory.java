/*
 * The inherited AtomicLong is the thread counter, so each factory instance numbers its own
 * threads, and concurrent newThread calls never reuse a number.
 */
package rx.scheduler;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** Thread factory: daemon threads named prefix-N at the given priority. */
public final class RxThreadFactory extends AtomicLong implements ThreadFactory {
    public final String prefix;
    public final int priority;
    public final boolean nonBlocking;

    public RxThreadFactory(String prefix) {
        this(prefix, Thread.NORM_PRIORITY, false);
    }

    public RxThreadFactory(String prefix, int priority, boolean nonBlocking) {
        this.prefix = prefix;
        this.priority = priority;
        this.nonBlocking = nonBlocking;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet runs before the name is built, so the first thread is prefix-1, for
        // example RxCachedThreadScheduler-1.
        Thread t = new Thread(r, prefix + '-' + incrementAndGet());
        t.setPriority(priority);
        t.setDaemon(true);
        return t;
    }
}
