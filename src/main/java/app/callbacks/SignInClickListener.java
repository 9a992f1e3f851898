/*
 * Dispatches clicks on SignInActivity by action code. 0 toggles remember-me, 1 validates email and
 * password and starts a LoginTask, 2 opens sign-up, 3 skips login and goes to the main screen, and
 * 4 opens forgot-password. Any other value starts Google sign-in. LoginTask replies go to
 * SignInCallback with action 0. The Google account picker's result returns through the activity's
 * signInLauncher, and GoogleSignInHandler handles that result.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.account.LoginTask;
import lantevik.youtube.video.activity.ForgotPasswordActivity;
import lantevik.youtube.video.activity.SignInActivity;
import lantevik.youtube.video.activity.SignUpActivity;
import lantevik.youtube.video.R;

public final class SignInClickListener implements View.OnClickListener {

    public final int action;
    public final SignInActivity activity;

    public SignInClickListener(SignInActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.rememberCheckBox.setChecked(!activity.rememberCheckBox.isChecked());
                break;
            case 1:
                // Reset errors.
                activity.emailField.setError(null);
                activity.passwordField.setError(null);

                String email = activity.emailField.getText().toString();

                // The checks below have no else between groups, so several fields can be marked at
                // once, and focus ends on the last failing field. Email is checked after password,
                // so with both empty both get errors and the email field gets focus.
                Boolean cancel = false;
                View focusView = null;

                if (TextUtils.isEmpty(activity.passwordField.getText().toString())) {
                    activity.passwordField.setError(activity.getString(R.string.err_cannot_empty));
                    focusView = activity.passwordField;
                    cancel = true;
                }
                // An empty password never ends with a space, so this and the empty check never
                // both fire; "abc " gets the space error.
                if (activity.passwordField.getText().toString().endsWith(" ")) {
                    activity.passwordField.setError(activity.getString(R.string.err_password_space));
                    focusView = activity.passwordField;
                    cancel = true;
                }

                if (TextUtils.isEmpty(email)) {
                    activity.emailField.setError(activity.getString(R.string.err_cannot_empty));
                    focusView = activity.emailField;
                    cancel = true;
                } else if (!email.contains("@") || email.contains(" ")) {
                    activity.emailField.setError(activity.getString(R.string.err_invalid_email));
                    focusView = activity.emailField;
                    cancel = true;
                }
                if (cancel) {
                    // focusView is never null here, because every branch that sets cancel also
                    // sets it.
                    focusView.requestFocus();
                } else {
                    if (!activity.apiHelper.isNetworkAvailable()) {
                        Toasty.makeText(activity, activity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
                    } else {
                        // Only the email, the password and the login type "Normal" are filled in;
                        // the other slots are blank.
                        new LoginTask(
                                new SignInCallback(activity, 0),
                                activity.apiHelper.getApiRequest(
                                        "user_login",
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.emailField.getText().toString(),
                                        "",
                                        "",
                                        activity.passwordField.getText().toString(),
                                        "",
                                        "Normal",
                                        null
                                )
                        ).execute(null);
                    }
                }
                break;
            case 2:
                Intent intent = new Intent(activity, SignUpActivity.class);
                // CLEAR_TOP brings an existing SignUpActivity in the task forward and removes the
                // screens above it, instead of stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            case 3:
                // Skipping login only clears firstopen; the logged-in flags are left untouched.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.sessionManager.f;
                editor.putBoolean("firstopen", false);
                editor.apply();
                activity.goToMain();
                break;
            case 4:
                activity.startActivity(new Intent(activity, ForgotPasswordActivity.class));
                break;
            default:
                // The network is checked before the Google account picker opens, so offline users
                // never see it.
                if (!activity.apiHelper.isNetworkAvailable()) {
                    Toasty.makeText(activity, activity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
                } else {
                    // Requests an ID token for the app's web client id, which GoogleSignInHandler
                    // later turns into a Firebase credential; requestEmail also asks for the
                    // account's email.
                    GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken(activity.getString(R.string.default_web_client_id))
                            .requestEmail()
                            .build();
                    Intent signInIntent = GoogleSignIn.getClient(activity, signInOptions).getSignInIntent();
                    activity.signInLauncher.launch(signInIntent);
                }
                break;
        }
    }
}
