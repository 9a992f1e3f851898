/*
 * The static read and update methods reach the one public field, which starts as null.
 */
package storage;

/** One stored string. */
public class ValueStore {
    public String value;

    public static String read(ValueStore store) {
        return store.value;
    }

    public static void update(ValueStore store, String value) {
        store.value = value;
    }
}
