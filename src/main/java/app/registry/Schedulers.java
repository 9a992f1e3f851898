package app.registry;

import U8.n_2;

import rx.scheduler.r_2;

/**
 * Passes four scheduler factories to n9.a_2.c in the order 3, 0, 1, 2. Only the results for kinds
 * 0 and 1 are kept.
 */
public abstract class Schedulers {
    public static final n_2 computation, io;

    static {
        n9.a_2.c(new SchedulerFactory(3));
        computation = n9.a_2.c(new SchedulerFactory(0));
        io = n9.a_2.c(new SchedulerFactory(1));
        int defaultPriority = r_2.a;
        n9.a_2.c(new SchedulerFactory(2));
    }

}
