/*
 * Told when the user cancels.
 */
package app.util;

public interface CancelListener {
    void onCancel();
}
