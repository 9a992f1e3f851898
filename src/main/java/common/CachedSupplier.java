package common;

/** Asks its supplier once and then keeps the value. */
public class CachedSupplier implements ConnectionCallbacks {
    private final ConnectionCallbacks supplier;
    private Object value;

    public CachedSupplier(ConnectionCallbacks supplier) {
        this.supplier = supplier;
    }

    @Override
    public synchronized Object get() {
        if (value == null) value = supplier.get();
        return value;
    }
}
