/*
 * Runs the supplier once under the lock and then drops it, so later gets return the cached value,
 * even a null one.
 */
package app.components;

import java.util.function.Supplier;

/** A component value made on first get. */
public class LazyValue {
    private Supplier<?> supplier;
    private Object value;

    public LazyValue(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        if (supplier != null) {
            value = supplier.get();
            supplier = null;
        }
        return value;
    }
}
