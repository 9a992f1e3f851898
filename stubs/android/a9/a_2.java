// Stand-in for RxJava 2's SchedulerPoolFactory.ScheduledTask (obfuscated, merged a9.a_2): purges registered executors.
package a9;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import rx.scheduler.SchedulerPoolFactory;

public final class a_2 implements Runnable {
    public a_2(int kind) {
    }

    @Override
    public void run() {
        for (ScheduledThreadPoolExecutor e : new ArrayList<>(SchedulerPoolFactory.EXECUTORS.keySet())) {
            if (e.isShutdown()) {
                SchedulerPoolFactory.EXECUTORS.remove(e);
            } else {
                e.purge();
            }
        }
    }
}
