package app.registry;

import rx.scheduler.q_2;

public abstract class IoHolder {

    /**
     * One shared instance, created when the class is loaded.
     */
    public static final q_2 value = new q_2();

}
