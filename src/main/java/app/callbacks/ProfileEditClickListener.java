/*
 * One click listener class serves three kinds of ProfileEditActivity buttons, chosen by the action
 * code. Action 0 closes the screen. Action 1 opens an image picker whose result returns through
 * the activity's imagePickerLauncher. Any other value validates the form and submits an
 * edit_profile request through ApiRequest. The reply goes to ProfileEditCallback with action 0,
 * which saves the new values and closes the screen on success.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import app.account.ApiRequest;
import lantevik.youtube.video.activity.ProfileEditActivity;
import lantevik.youtube.video.R;

public final class ProfileEditClickListener implements View.OnClickListener {

    public final int action;
    public final ProfileEditActivity activity;

    public ProfileEditClickListener(ProfileEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                // Android 13 (TIRAMISU) and later use the system photo picker; older versions fall
                // back to a chooser over apps that answer ACTION_GET_CONTENT for any image type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                    activity.imagePickerLauncher.launch(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    activity.imagePickerLauncher.launch(Intent.createChooser(intent, activity.getString(R.string.select_image)));
                }
                break;
            default:
                activity.nameField.setError(null);
                activity.emailField.setError(null);
                activity.confirmPasswordField.setError(null);

                // true when every field passed validation
                Boolean isValid = false;
                // The checks run in order and stop at the first failure, so only one field gets an
                // error and focus at a time; for example, an empty name together with mismatched
                // passwords shows only the name error.
                if (activity.nameField.getText().toString().trim().isEmpty()) {
                    activity.nameField.setError(activity.getString(R.string.err_cannot_empty));
                    activity.nameField.requestFocus();
                    isValid = false;
                }else if (activity.emailField.getText().toString().trim().isEmpty()) {
                    activity.emailField.setError(activity.getString(R.string.err_cannot_empty));
                    activity.emailField.requestFocus();
                    isValid = false;
                } else if (activity.passwordField.getText().toString().endsWith(" ")) { //check for password
                    activity.passwordField.setError(activity.getString(R.string.err_password_space));
                    activity.passwordField.requestFocus();
                    isValid = false;
                }  else if (!activity.passwordField.getText().toString().trim().equals(activity.confirmPasswordField.getText().toString().trim())) {
                    activity.confirmPasswordField.setError(activity.getString(R.string.err_password_not_match));
                    activity.confirmPasswordField.requestFocus();
                    isValid = false;
                } else {
                    isValid = true;
                }

                if (isValid) {
                    // The network is checked only after validation, so form errors show even when
                    // offline.
                    if (!activity.apiHelper.isNetworkAvailable()) {
                        Toasty.makeText(activity, activity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
                    } else {
                        // The request sends the session's user id, name, email, mobile and
                        // password; the remaining string slots are empty, and 0 and 2 are passed
                        // through as given.
                        new ApiRequest(
                                new ProfileEditCallback(activity, 0),
                                activity.apiHelper.getApiRequest(
                                        "edit_profile",
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.sessionManager.getUserId(),
                                        activity.nameField.getText().toString(),
                                        activity.emailField.getText().toString(),
                                        activity.mobileField.getText().toString(),
                                        "",
                                        activity.passwordField.getText().toString(),
                                        "",
                                        "",
                                        null
                                ),
                                2
                        ).execute(null);
                    }
                }
                break;
        }
    }
}
