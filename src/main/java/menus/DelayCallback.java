/*
 * A callback type that declares no methods of its own.
 */
package menus;

public interface DelayCallback {
}
