/*
 * Listener for an action request: a start, then status, code and message.
 */
package app.listeners;

public interface ActionListener {
    void onStart();

    void onEnd(String status, String code, String msg);
}
