package transport;

/** A client-side transport. */
public interface ClientTransport extends TransportInfo {
}
