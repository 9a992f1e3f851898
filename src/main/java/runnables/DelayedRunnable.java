package runnables;

/** A delayed submenu step: (owner, next item, callback, token, kind). The menu widgets are not part of the app. */
public class DelayedRunnable implements Runnable {
    public final Object owner, item, callback, token;
    public final int kind;

    public DelayedRunnable(Object owner, Object item, Object callback, Object token, int kind) {
        this.owner = owner;
        this.item = item;
        this.callback = callback;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
