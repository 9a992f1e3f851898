package futures;

/** The state of a cancelled future. */
public class Cancellation {
}
