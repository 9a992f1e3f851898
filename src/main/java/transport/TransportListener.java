package transport;

import channel.ShutdownReason;

/** Told of a transport's life: ready, in use or idle, shut down, terminated. */
public interface TransportListener {
    void shutdown(ShutdownReason reason);

    void onReady();

    void onClose(boolean active);

    void onTerminated();
}
