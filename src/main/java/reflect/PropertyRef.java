/*
 * Marker interface that declares no methods for implementers to provide.
 */
package reflect;

public interface PropertyRef {
}
