/*
 * run adds the transport to the impl's inUse set or removes it; the set holds each transport once,
 * so repeating either call changes nothing.
 */
package transport;

/** Marks a transport as in use (active) or not. */
public class TransportUseTask implements Runnable {
    public final TransportImpl impl;
    public final ClientTransport transport;
    public final boolean active;

    public TransportUseTask(TransportImpl impl, ClientTransport transport, boolean active) {
        this.impl = impl;
        this.transport = transport;
        this.active = active;
    }

    @Override
    public void run() {
        if (active) impl.inUse.add(transport);
        else impl.inUse.remove(transport);
    }
}
