package app.registry;

import rx.scheduler.i_2;

public abstract class ComputationHolder {

    /**
     * One shared instance, created when the class is loaded.
     */
    public static final i_2 value = new i_2();

}
