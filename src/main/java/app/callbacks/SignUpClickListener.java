/*
 * Drives the sign-up form: each listener sets the activity's gender, closes the screen, opens the
 * terms or privacy page in WebActivity, launches an image picker, or validates the form and
 * submits it. Each instance is bound to one activity and one action code for its lifetime. Every
 * branch works only through that activity's fields, so a submit reads the gender set by actions 0
 * and 1 and the imagePath the activity holds. Submitting runs in a fixed order: field checks, then
 * the network check, then building the multipart request, then starting RegisterTask, whose result
 * goes to a CallbackRouter rather than to this listener.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import java.io.File;

import app.account.RegisterTask;
import app.callbacks.CallbackRouter;
import app.compat.DrawableLoader;
import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.SignUpActivity;
import lantevik.youtube.video.activity.WebActivity;

import okhttp3.MultipartBody;

/**
 * Handles every click on the sign-up screen; the action code given at construction picks the
 * branch, and anything above 5 runs validation and submission.
 */
public final class SignUpClickListener implements View.OnClickListener {
    public final SignUpActivity activity;
    /**
     * Action codes: 0 and 1 set gender, 2 closes, 3 and 4 open web pages, 5 picks an image; any
     * other value, negatives included, takes the default submit branch.
     */
    public final int action;

    public SignUpClickListener(SignUpActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SignUpActivity signUpActivity;
        switch (this.action) {
            case 0:
                // Choosing either option fills gender, which the submit branch requires to be
                // non-empty before it sends anything.
                this.activity.gender = "Male";
                return;
            case 1:
                this.activity.gender = "Female";
                return;
            // Closing the screen discards whatever was typed; nothing is validated or sent.
            case 2: {
                this.activity.finish();
                return;
            }
            // Opens the terms page in WebActivity, passing the address and a localized title as
            // the web_url and page_title extras.
            case 3: {
                signUpActivity = this.activity;
                Intent intent = new Intent(signUpActivity, WebActivity.class);
                intent.putExtra("web_url", "https://demo.example/youtube-video/data.php?terms");
                intent.putExtra("page_title", signUpActivity.getResources().getString(R.string.terms_conditions));
                DrawableLoader.startActivity(signUpActivity, intent, null);
                return;
            }
            // Same as action 3 except for the page address and the title string.
            case 4: {
                signUpActivity = this.activity;
                Intent intent = new Intent(signUpActivity, WebActivity.class);
                intent.putExtra("web_url", "https://demo.example/youtube-video/data.php?privacy_policy");
                intent.putExtra("page_title", signUpActivity.getResources().getString(R.string.privacy_policy));
                DrawableLoader.startActivity(signUpActivity, intent, null);
                return;
            }
            case 5: {
                signUpActivity = this.activity;
                // From API 33 the system photo picker is used; older versions fall back to a
                // GET_CONTENT chooser limited to images. Both results return through
                // imagePickerLauncher.
                if (Build.VERSION.SDK_INT >= 33) {
                    signUpActivity.imagePickerLauncher.launch(new Intent("android.provider.action.PICK_IMAGES"));
                    return;
                }
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                signUpActivity.imagePickerLauncher.launch(Intent.createChooser(intent, signUpActivity.getString(R.string.nsts_select_picture)));
                return;
            }
            default:
                signUpActivity = this.activity;
                // isValid is assigned on exactly one path of the chain below, so it is always set
                // before it is read.
                boolean isValid;
                // Checks run in a fixed order and stop at the first failure, so only one field
                // shows an error and takes focus. The gender toast is the last check.
                if (signUpActivity.nameField.getText().toString().trim().isEmpty()) {
                    // Trimming means a name of only spaces counts as empty.
                    signUpActivity.nameField.setError(signUpActivity.getResources().getString(R.string.nsts_error_must_name));
                    signUpActivity.nameField.requestFocus();
                    isValid = false;
                } else {
                    // This field must contain an "@" and no space anywhere. Leading or trailing
                    // spaces also fail, because the text is not trimmed here.
                    String emailText = signUpActivity.emailField.getText().toString();
                    if (!emailText.contains("@") || emailText.contains(" ")) {
                        signUpActivity.emailField.setError(signUpActivity.getString(R.string.nsts_error_must_name_rule));
                        signUpActivity.emailField.requestFocus();
                        isValid = false;
                    } else if (signUpActivity.emailField.getText().toString().trim().isEmpty()) {
                        signUpActivity.emailField.setError(signUpActivity.getResources().getString(R.string.nsts_error_must_email));
                        signUpActivity.emailField.requestFocus();
                        isValid = false;
                    } else if (signUpActivity.passwordField.getText().toString().trim().isEmpty()) {
                        signUpActivity.passwordField.setError(signUpActivity.getResources().getString(R.string.nsts_error_must_pass));
                        signUpActivity.passwordField.requestFocus();
                        isValid = false;
                    } else if (signUpActivity.confirmPasswordField.getText().toString().isEmpty()) {
                        signUpActivity.confirmPasswordField.setError(signUpActivity.getResources().getString(R.string.nsts_error_must_confirm_password));
                        signUpActivity.confirmPasswordField.requestFocus();
                        isValid = false;
                    } else if (signUpActivity.confirmPasswordField.getText().toString().endsWith(" ")) {
                        signUpActivity.confirmPasswordField.setError(signUpActivity.getResources().getString(R.string.nsts_error_must_confirm_space));
                        signUpActivity.confirmPasswordField.requestFocus();
                        isValid = false;
                    } else if (signUpActivity.mobileField.getText().toString().isEmpty()) {
                        signUpActivity.mobileField.setError(signUpActivity.getResources().getString(R.string.nsts_error_must_mobile));
                        signUpActivity.mobileField.requestFocus();
                        isValid = false;
                    } else if (!signUpActivity.confirmPasswordField.getText().toString().equals(signUpActivity.passwordField.getText().toString())) {
                        signUpActivity.confirmPasswordField.setError(signUpActivity.getResources().getString(R.string.nsts_error_must_confirm_password_rule));
                        signUpActivity.confirmPasswordField.requestFocus();
                        isValid = false;
                    } else if (signUpActivity.gender.isEmpty()) {
                        Toasty.makeText(signUpActivity, signUpActivity.getResources().getString(R.string.nsts_error_must_gender), Toast.LENGTH_SHORT);
                        isValid = false;
                    } else {
                        isValid = true;
                    }
                }
                // When validation fails the method only returns; the error and focus set above are
                // the whole response.
                if (isValid) {
                    // The network check runs only after validation passes, so field errors show
                    // even when offline.
                    if (!signUpActivity.apiHelper.isNetworkAvailable()) {
                        // Offline, nothing is built or sent and the typed values are kept, so the
                        // user can tap again.
                        Toasty.makeText(signUpActivity, signUpActivity.getResources().getString(R.string.nsts_error_no_internet), Toast.LENGTH_SHORT);
                        return;
                    }
                    // An empty imagePath sends the request without a file. Otherwise
                    // imagePath is treated as a local file path and attached.
                    MultipartBody body = signUpActivity.imagePath.isEmpty() ?
                            signUpActivity.apiHelper.buildRequest("user_register", 0, "", "", "", "", "", signUpActivity.nameField.getText().toString(), signUpActivity.emailField.getText().toString(), signUpActivity.mobileField.getText().toString(), signUpActivity.gender, signUpActivity.passwordField.getText().toString(), "", "Normal", null) :
                            signUpActivity.apiHelper.buildRequest("user_register", 0, "", "", "", "", "", signUpActivity.nameField.getText().toString(), signUpActivity.emailField.getText().toString(), signUpActivity.mobileField.getText().toString(), signUpActivity.gender, signUpActivity.passwordField.getText().toString(), "", "Normal", new File(signUpActivity.imagePath));
                    // CallbackRouter kind 10 receives the registration result.
                    new RegisterTask(new CallbackRouter(signUpActivity, 10), body).execute(null);
                    // The click returns at once; the registration outcome is handled only by the
                    // router.
                    return;
                }
                return;
        }
    }
}
