/*
 * Routes a launcher dialog's button press by the index fixed at construction: 0 passes it to the
 * activity's handleDialogConfirm, and any other index finishes the activity. The which argument
 * from the dialog is not read.
 */
package app.callbacks;

import android.content.DialogInterface;

import lantevik.youtube.video.activity.LauncherActivity;

public final class LauncherDialogClickListener implements DialogInterface.OnClickListener {

    public final int index;
    public final LauncherActivity activity;

    public LauncherDialogClickListener(LauncherActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (index) {
            case 0:
                activity.handleDialogConfirm();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
