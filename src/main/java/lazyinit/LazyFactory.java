/*
 * Wraps a supplier in a LazyValue that calls it on the first read.
 */
package lazyinit;

import java.util.function.Supplier;

import lazyvalues.LazyValue;

public final class LazyFactory {
    public static LazyValue create(Supplier<?> supplier) {
        return new LazyValue(supplier);
    }
}
