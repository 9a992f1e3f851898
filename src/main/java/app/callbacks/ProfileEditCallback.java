/*
 * Receives the server's reply to a profile request started from ProfileEditActivity. onStart shows
 * the progress dialog for both actions, and onEnd dismisses it. For action 0, a verified reply
 * writes the new name, email and mobile into the session preferences and closes the screen. For
 * any other action, success only clears imagePath and shows the message. Both successful paths set
 * AppConfig.isProfileUpdate, so other code can tell that the profile changed.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.work.SessionManager;

import config.AppConfig;
import app.listeners.ActionListener;
import lantevik.youtube.video.activity.ProfileEditActivity;
import app.feed.CallbackAdapter;
import lantevik.youtube.video.R;

public final class ProfileEditCallback implements ActionListener {

    public final int action;
    public final ProfileEditActivity activity;

    public ProfileEditCallback(ProfileEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onEnd(String success, String verifyStatus, String message) {
        switch (action) {
            case 0:
                // Nothing is done while the activity is closing, so a successful reply is then not
                // saved locally.
                if (!activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                    // A null success or verifyStatus throws here; only the exact string "1" counts
                    // as success.
                    if (success.equals("1")) {
                        if (verifyStatus.equals("1")) {
                            // store the edited profile values, encoded, in the session preferences
                            SessionManager sessionManager = activity.sessionManager;
                            SharedPreferences.Editor editor = (SharedPreferences.Editor) sessionManager.f;
                            // Each value is encoded by the session's CallbackAdapter before being
                            // stored. The same editor is used for all writes, and each apply
                            // queues the edits made so far.
                            String name = ((CallbackAdapter) sessionManager.c).encode(activity.nameField.getText().toString());
                            editor.putString("name", name);
                            editor.apply();
                            String email = ((CallbackAdapter) sessionManager.c).encode(activity.emailField.getText().toString());
                            editor.putString("email", email);
                            editor.apply();
                            String mobile = ((CallbackAdapter) sessionManager.c).encode(activity.mobileField.getText().toString());
                            editor.putString("mobile", mobile);
                            editor.apply();
                            // A non-empty password field means the password was changed, so
                            // remember-me is turned off and the stored password is emptied rather
                            // than left holding the old one.
                            if (!activity.passwordField.getText().toString().isEmpty()) {
                                editor.putBoolean("rem", false);
                                editor.putString("pass", "");
                                editor.apply();
                            }
                            // Set before finishing, so whatever screen reads the flag after this
                            // one closes sees the update.
                            AppConfig.isProfileUpdate = Boolean.TRUE;
                            activity.finish();
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        } else {
                            // Only this exact server text marks the email field; any other
                            // rejection leaves the screen with just the dialog dismissed.
                            if (message.contains("Email address already used")) {
                                activity.emailField.setError(message);
                                activity.emailField.requestFocus();
                            }
                        }
                    } else {
                        Toasty.makeText(activity, activity.getString(R.string.err_something), Toast.LENGTH_SHORT);
                    }
                }
                break;
            default:
                if (!activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                    if (success.equals("1")) {
                        AppConfig.isProfileUpdate = Boolean.TRUE;
                        // On success the chosen image path is reset to empty.
                        activity.imagePath = "";
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    } else {
                        Toasty.makeText(activity, activity.getString(R.string.err_something), Toast.LENGTH_SHORT);
                    }
                }
                break;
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
