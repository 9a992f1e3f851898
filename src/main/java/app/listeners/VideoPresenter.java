/*
 * Listener for a rating request; the reply includes an int rate.
 */
package app.listeners;

public interface VideoPresenter {
    void onStart();

    void onEnd(String status, String success, String msg, int rate);
}
