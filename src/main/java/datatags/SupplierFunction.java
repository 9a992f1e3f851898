package datatags;

import java.util.function.Supplier;

import suppliers.LazyHolder;

/** A supplier by kind; kind 13 asks a LazyHolder for its value. */
public class SupplierFunction implements Supplier<Object> {
    public final Object target;
    public final int kind;

    public SupplierFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return ((LazyHolder) target).get();
    }
}
