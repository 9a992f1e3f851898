/*
 * Groups the bookkeeping that ReadyRunnable, ShutdownRunnable and TransportUseTask change.
 * registry maps log ids to ready transports in a ConcurrentHashMap, while inUse is a plain
 * HashSet.
 */
package transport;

import android.util.Log;

import channel.ShutdownReason;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/** A channel's transports: ready ones by log id (registry), the ones in use, its log and its serial executor. */
public class TransportImpl {
    public final EventLog eventLog = new EventLog();
    public final Registry registry = new Registry();
    public final Collection<Object> observers = new ArrayList<>();
    public final Set<Object> inUse = new HashSet<>();
    public final Executor serialExecutor;

    public TransportImpl(Executor serialExecutor) {
        this.serialExecutor = serialExecutor;
    }

    /**
     * String.valueOf gives the text "null" for a null reason rather than throwing.
     */
    public static Object describeReason(ShutdownReason reason) {
        return String.valueOf(reason);
    }

    public static class EventLog {
        public void log(int level, String message) {
            // Writes at the given priority, such as Log.DEBUG, under the fixed tag Transport.
            Log.println(level, "Transport", message);
        }

        public void logFormatted(int level, String format, Object... args) {
            // MessageFormat fills {0}, {1} and so on from args, so ("closed {0}", 3) gives "closed
            // 3"; a single quote in the format starts quoted text.
            log(level, MessageFormat.format(format, args));
        }
    }

    public static class Registry {
        public final Map<Object, Object> entries = new ConcurrentHashMap<>();
    }
}
