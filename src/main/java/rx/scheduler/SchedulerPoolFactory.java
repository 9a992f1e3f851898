package rx.scheduler;

import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.scheduler.RxThreadFactory;

/**
 * Manages a static map of purgeable ScheduledExecutorServices to be used by schedulers.
 */
public abstract class SchedulerPoolFactory {

    public static final AtomicReference<ScheduledExecutorService> SCHEDULER_POOL = new AtomicReference<>();

    public static final boolean PURGE_ENABLED;

    public static final int PURGE_PERIOD_SECONDS;

    public static final ConcurrentHashMap<ScheduledThreadPoolExecutor, Object> EXECUTORS = new ConcurrentHashMap<>();

    static {
        // the system properties to look for a preference
        Properties properties = System.getProperties();

        // by default purging is enabled
        boolean purgeEnable = true;

        // get the preference from the system properties
        if (properties.containsKey("rx2.purge-enabled")) {
            // parseBoolean gives false for any value except "true", ignoring case.
            purgeEnable = Boolean.parseBoolean(properties.getProperty("rx2.purge-enabled"));
        }

        // by default delay purging by 1 second
        int purgePeriod = 1;

        // The period is read only when purging is on. A non-numeric value falls back to 1 second.
        if (purgeEnable && properties.containsKey("rx2.purge-period-seconds")) {
            try {
                // get the user preference
                purgePeriod = Integer.parseInt(properties.getProperty("rx2.purge-period-seconds"));
            } catch (NumberFormatException nfe) {
                // on exception delay by the default delay
                purgePeriod = 1;
            }
        }

        // set the published fields based on the preferences
        PURGE_ENABLED = purgeEnable;
        PURGE_PERIOD_SECONDS = purgePeriod;

        if (PURGE_ENABLED) {
            // The compareAndSet loop installs only one purge pool. A pool that loses the race is
            // shut down at once.
            for (;;) {
                ScheduledExecutorService current = SCHEDULER_POOL.get();
                if (current != null) {
                    break;
                }
                ScheduledExecutorService next = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));
                if (SCHEDULER_POOL.compareAndSet(current, next)) {
                    a9.a_2 task = new a9.a_2(1);
                    // The first run comes after one period, then one every period. With 1 second
                    // it runs at 1s, 2s, 3s and so on.
                    next.scheduleAtFixedRate(task, PURGE_PERIOD_SECONDS, PURGE_PERIOD_SECONDS, TimeUnit.SECONDS);
                    break;
                } else {
                    next.shutdownNow();
                }
            }
        }
    }
}
