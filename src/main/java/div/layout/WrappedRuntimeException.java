package div.layout;

public final class WrappedRuntimeException extends RuntimeException {
    // Bit 1 drops the message, bit 2 drops the cause.
    public WrappedRuntimeException(String str, IllegalArgumentException th, int i) {
        super((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : th);
    }

    /**
     * Keeps the message and cause exactly as given, with no masking.
     */
    public WrappedRuntimeException(String str, Throwable th) {
        super(str, th);
    }
}
