package app.coroutines;

/** A continuation of a suspending call. */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
