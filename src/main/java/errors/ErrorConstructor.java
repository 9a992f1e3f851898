package errors;

import com.google.gson.internal.k_2;

/** A constructor that can't construct: it throws its message. */
public class ErrorConstructor implements k_2 {
    public final String message;

    public ErrorConstructor(String message, int kind, boolean unused) {
        this.message = message;
    }

    @Override
    public Object construct() {
        throw new RuntimeException(message);
    }
}
