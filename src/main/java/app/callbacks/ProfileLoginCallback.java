package app.callbacks;

import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.ProfileActivity;
import app.listeners.ActionListener;

public final class ProfileLoginCallback implements ActionListener {

    public final ProfileActivity activity;

    public ProfileLoginCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Progress stays visible until onEnd dismisses it.
        activity.progressDialog.show();
    }

    @Override
    public void onEnd(String status, String code, String msg) {
        activity.progressDialog.dismiss();
        // Only status "1" logs out. Any other status shows a generic error, and the code and
        // message are ignored.
        if (status.equals("1")) {
            activity.networkHelper.logout();
        } else {
            Toasty.makeText(activity, activity.getString(R.string.err_something), Toast.LENGTH_SHORT);
        }
    }
}
