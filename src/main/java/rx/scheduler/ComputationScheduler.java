/*
 * Abstract scheduler base that holds a shared default priority of zero.
 */
package rx.scheduler;

public abstract class ComputationScheduler extends U8.n_2 {

    public static final int DEFAULT_PRIORITY;

    static {
        DEFAULT_PRIORITY = 0;
    }
}
