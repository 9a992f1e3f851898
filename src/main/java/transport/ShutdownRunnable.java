/*
 * run casts the holder's state to TransportImpl and its source to TransportInfo, then removes the
 * registry entry stored under that transport's log id.
 */
package transport;

import app.net.MultiTypeHolder;
import channel.ShutdownReason;

/** A shut-down transport (the holder's source) leaves the ready registry. */
public class ShutdownRunnable implements Runnable {
    public final int kind;
    public final MultiTypeHolder holder;
    public final ShutdownReason reason;

    public ShutdownRunnable(int kind, MultiTypeHolder holder, ShutdownReason reason) {
        this.kind = kind;
        this.holder = holder;
        this.reason = reason;
    }

    /**
     * Removing an id that is already gone has no further effect.
     */
    @Override
    public void run() {
        ((TransportImpl) holder.state).registry.entries.remove(((TransportInfo) holder.source).logId().id);
    }
}
