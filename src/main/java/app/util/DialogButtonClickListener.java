/*
 * Click handler for the delete-account dialog. Each button first closes the shared dialog, and
 * only code 1 sends a request.
 */
package app.util;

import android.view.View;

import app.account.ApiRequest;
import app.callbacks.ProfileLoginCallback;
import lantevik.youtube.video.activity.ProfileActivity;

/** The delete-account dialog's buttons: 1 sends the deletion request, the others only close the dialog. */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final ProfileLoginCallback callback;
    public final int code;

    public DialogButtonClickListener(ProfileLoginCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        UiHelpers.dialog.dismiss();
        if (code == 1) {
            // The activity comes from the callback, so the callback owns both the reply handling
            // and the screen's session.
            ProfileActivity activity = callback.activity;
            // Puts the user id in the fifth string slot of account_delete; mode 2 and a null
            // execute argument follow the other requests.
            new ApiRequest(callback, activity.networkHelper.getApiRequest("account_delete", 0, "", "", "", "", activity.session.getUserId(),
                    "", "", "", "", "", "", "", null), 2).execute(null);
        }
    }
}
