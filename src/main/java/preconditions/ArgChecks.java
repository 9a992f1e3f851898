/*
 * Returns the value unchanged, or throws NullPointerException with the message when it is null.
 */
package preconditions;

public final class ArgChecks {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
