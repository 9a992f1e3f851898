package common;

/** Asks its supplier once and then keeps the value. */
public class CachedSupplier implements ValueSupplier {
    private final ValueSupplier supplier;
    private Object value;

    public CachedSupplier(ValueSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public synchronized Object get() {
        if (value == null) value = supplier.get();
        return value;
    }
}
