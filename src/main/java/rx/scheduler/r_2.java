package rx.scheduler;

/** Trampoline slot of the scheduler registry. */
public final class r_2 {
    public static int a;
}
