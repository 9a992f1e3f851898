package app.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import lantevik.youtube.video.activity.DialogActivity;

/** DialogActivity's buttons: 4 opens the developer settings, 5 goes on to the main screen, the others close the screen. */
public final class DialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int code;

    public DialogClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        if (code == 4) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
        } else if (code == 5) {
            ((DialogActivity) activity).openMainActivity();
        } else {
            activity.finish();
        }
    }
}
