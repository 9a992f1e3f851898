/*
 * Handles two buttons of the password-reset screen, chosen by index: 0 closes the screen, and any
 * other index checks the typed email and sends a reset request.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import app.account.ApiRequest;
import app.callbacks.CallbackRouter;
import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.ForgotPasswordActivity;

public final class ForgotPasswordClickListener implements View.OnClickListener {

    public final int index;
    public final ForgotPasswordActivity activity;

    public ForgotPasswordClickListener(ForgotPasswordActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                activity.finish();
                break;
            default:
                // The email is trimmed before this check, so input made only of spaces counts as
                // empty and shows the missing-email message.
                if (!activity.email.getText().toString().trim().isEmpty()) {
                    if (!activity.presenter.isNetworkAvailable()) {
                        Toasty.makeText(activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT);
                    } else {
                        // The request carries the action name forgot_pass and the email text as
                        // typed in its single filled argument slot. Its result goes to a
                        // CallbackRouter with code 6.
                        new ApiRequest(new CallbackRouter(activity,6), activity.presenter.getApiRequest("forgot_pass", 0,"","", "", "", "", "", activity.email.getText().toString(), "", "", "", "", "",null), 2).execute(null);
                    }
                } else {
                    Toasty.makeText(activity, activity.getString(R.string.err_forgot_email_all), Toast.LENGTH_SHORT);
                }
                break;
        }
    }
}
