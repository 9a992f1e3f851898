package checks;

public final class Assertions {
    /** Checks that nothing is there: a lookup that must find no entry. */
    public static void verify(Object value) {
        if (value != null) throw new IllegalStateException("Unexpected " + value);
    }
}
