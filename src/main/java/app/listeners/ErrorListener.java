/*
 * Listener for a login request: its start and the user fields it returns.
 */
package app.listeners;

public interface ErrorListener {
    void onStart();

    void onLoginResult(String status, String success, String msg, String userId, String userName, String userEmail, String authId);
}
