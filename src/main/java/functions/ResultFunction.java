/*
 * Single-method function from one Object value to an Object result.
 */
package functions;

public interface ResultFunction {
    Object apply(Object value);
}
