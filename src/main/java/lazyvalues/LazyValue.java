package lazyvalues;

import java.util.function.Supplier;

/** A value made by its supplier on first read. */
public class LazyValue {
    private Supplier<?> supplier;
    private Object value;

    public LazyValue(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    public synchronized Object getValue() {
        if (supplier != null) {
            value = supplier.get();
            supplier = null;
        }
        return value;
    }
}
