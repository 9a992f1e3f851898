/*
 * A string key with a nullable Long; IdGenerator's Dao maps these.
 */
package helpers;

public class StoredValue {
    public final String key;
    public final Long value;

    public StoredValue(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
