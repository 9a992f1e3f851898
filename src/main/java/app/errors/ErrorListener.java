/*
 * Callback pair that receives an exception through either onError or onFailure.
 */
package app.errors;

public interface ErrorListener {
    void onError(Exception exception);

    void onFailure(Exception exception);
}
