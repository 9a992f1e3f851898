package app.transport;

import androidx.work.SessionManager;

/** A transport context row: its builder. */
public final class TransportEntry {
    public static SessionManager newBuilder() {
        return new SessionManager();
    }
}
