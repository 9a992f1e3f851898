/*
 * Handles server replies for SignInActivity's two login kinds. onLoginResult stores a Google
 * login, and onEnd stores a normal email-and-password login. Both do nothing if the activity is
 * closing; otherwise they dismiss the progress dialog first. On success each saves the session,
 * sets the logged-in flags, shows the server message, and then either closes the screen or goes to
 * the main screen, depending on fromSource. onStart shows the dialog for both action codes, so the
 * action value does not change behaviour here.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.google.firebase.auth.FirebaseAuth;

import app.listeners.ErrorListener;
import app.listeners.LoginPresenter;
import lantevik.youtube.video.activity.SignInActivity;
import lantevik.youtube.video.R;

public final class SignInCallback implements LoginPresenter, ErrorListener {

    public final int action;
    public final SignInActivity activity;

    public SignInCallback(SignInActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onLoginResult(String success, String verifyStatus, String message, String userId, String userName, String userEmail, String firebaseUid) {
        if (activity.isFinishing()) {
            return; }
        activity.progressDialog.dismiss();
        if (success.equals("1")) {
            if (verifyStatus.equals("1")) {
                // A Google login stores no image, mobile, token or password; the email comes from
                // the server reply rather than the form, and the login type is "Google".
                activity.sessionManager.saveLogin(
                        userId,
                        userName,
                        "",
                        userEmail,
                        "",
                        "",
                        firebaseUid,
                        activity.rememberCheckBox.isChecked(),
                        "",
                        "Google"
                );
                SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.sessionManager.f;
                // These three flags mark the session as logged in; each apply queues the edits
                // made so far.
                editor.putBoolean("firstopen", false);
                editor.apply();
                editor.putBoolean("islogged", true);
                editor.apply();
                editor.putBoolean("autologin", true);
                editor.apply();
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                // When fromSource is "app", the screen just closes, returning to whatever opened
                // it; any other value goes through goToMain.
                if (activity.fromSource.equals("app")) {
                    activity.finish();
                } else {
                    activity.goToMain();
                }
            } else {
                // Rejections mentioning "already" or an invalid email format are pinned to the
                // email field; any other message shows as a toast.
                if (message.contains("already") || message.contains("Invalid email format")) {
                    activity.emailField.setError(message);
                    activity.emailField.requestFocus();
                } else {
                    Toasty.makeText(activity, message, Toast.LENGTH_SHORT);
                }
                // Signing out of Firebase keeps a rejected Google account from staying signed in
                // there while the app holds no session.
                try {
                    FirebaseAuth.getInstance().signOut();
                } catch (Exception e) {
                    Log.e("SignInActivity", "Error FirebaseAuth signOut", e);
                }
            }
        } else {
            Toasty.makeText(activity, activity.getString(R.string.err_something), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onEnd(String success, String verifyStatus, String message, String userId, String userName, String userToken, String mobile, String userImage) {
        if (activity.isFinishing()) {
            return; }
        activity.progressDialog.dismiss();
        // A failed request returns early, so the code below handles only replies whose success is
        // "1".
        if (!success.equals("1")) {
            Toasty.makeText(activity, activity.getString(R.string.err_something), Toast.LENGTH_SHORT);
            return;
        }

        if (verifyStatus.equals("1")) {
            // A normal login stores the email and password as typed in the form, together with the
            // image, mobile and token from the reply, and the login type "Normal".
            activity.sessionManager.saveLogin(
                    userId,
                    userName,
                    userImage,
                    activity.emailField.getText().toString(),
                    mobile,
                    userToken,
                    "",
                    activity.rememberCheckBox.isChecked(),
                    activity.passwordField.getText().toString(),
                    "Normal"
            );
            SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.sessionManager.f;
            editor.putBoolean("firstopen", false);
            editor.apply();
            editor.putBoolean("islogged", true);
            editor.apply();
            editor.putBoolean("autologin", true);
            editor.apply();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            if (activity.fromSource.equals("app")) {
                activity.finish();
            } else {
                activity.goToMain();
            }
        } else {
            // A rejection shows as a plain toast; unlike the Google path, no field error is set.
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onStart() {
        switch (action) {
            case 0:
                activity.progressDialog.show();
                break;
            default:
                activity.progressDialog.show();
                break;
        }
    }

}
