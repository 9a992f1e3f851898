package records;

/** One row to insert: key and value. */
public class Record {
    public final String key;
    public final Object value;

    public Record(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
