package transport;

import channel.PendingRequest;

import java.io.InputStream;

public interface TransportLifecycle {
    PendingRequest verifyNoPending(PendingRequest request);

    /** The next queued message stream, or null. */
    InputStream next();
}
