/*
 * One-method supplier that returns an untyped Object each time get is called.
 */
package suppliers;

public interface LazyHolder {
    Object get();
}
