/*
 * Yes/no answers; both are no-ops by default, so override only what you need.
 */
package app.util;

public interface ConfirmCallback {
    default void cYes() {
    }

    default void cNo() {
    }
}
