package work;

/** A unit of work and the state of its future. */
public class WorkRunner {
    public final Slot future = new Slot();

    public static class Slot {
        public volatile Object value;
    }
}
