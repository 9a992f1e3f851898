/*
 * Holds one shared PooledComputationScheduler, created when this class is first initialized.
 */
package app.registry;

import rx.scheduler.PooledComputationScheduler;

public abstract class ComputationHolder {

    public static final PooledComputationScheduler value = new PooledComputationScheduler();

}
