/*
 * Holds one shared IoScheduler, built when this class is first initialized.
 */
package app.registry;

import rx.scheduler.IoScheduler;

public abstract class IoHolder {

    public static final IoScheduler value = new IoScheduler();

}
