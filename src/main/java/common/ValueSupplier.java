package common;

/** Gives a value when asked. */
public interface ConnectionCallbacks {
    Object get();
}
