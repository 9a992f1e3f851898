package targets;

/** A tracked request: it can be started, cleared and asked whether it finished or stopped. */
public interface DisposableTarget {
    void clear();

    boolean isDone();

    boolean isStopped();

    void start();
}
