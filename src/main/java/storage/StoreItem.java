package storage;

/** A stored entry that could not be written. */
public class StoreItem {
    public final Object record;

    public StoreItem(Object record) {
        this.record = record;
    }
}
