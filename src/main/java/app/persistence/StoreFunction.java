package app.persistence;

/** A step run on the store's database. */
public interface StoreFunction {
    Object apply(Object input);
}
