package channel;

/** A request waiting for a transport. */
public class PendingRequest {
}
