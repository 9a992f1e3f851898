package app.transport;

import androidx.work.K_2;

/** A transport context row: its builder. */
public final class TransportEntry {
    public static K_2 newBuilder() {
        return new K_2();
    }
}
