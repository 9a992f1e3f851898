/*
 * Listener for a login reply that carries the user's profile fields.
 */
package app.listeners;

public interface LoginPresenter {
    void onStart();

    void onEnd(String status, String success, String msg, String userId, String userName, String gender, String phone, String image);
}
