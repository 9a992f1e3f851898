package div.layout;

public final class WrappedRuntimeException extends RuntimeException {
    // Bit 1 drops the message, bit 2 drops the cause.
    public WrappedRuntimeException(String message, IllegalArgumentException cause, int mask) {
        super((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
    }

    /**
     * Keeps the message and cause exactly as given, with no masking.
     */
    public WrappedRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
