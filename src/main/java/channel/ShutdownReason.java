package channel;

/** Why a transport shut down. */
public class ShutdownReason {
}
