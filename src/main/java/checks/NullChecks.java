/*
 * Returns a non-null argument unchanged, else throws NullPointerException with the message.
 */
package checks;

public final class NullChecks {
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
