/*
 * Gives NotificationActivity one listener type for two buttons, and the index fixed at
 * construction picks between finishing the activity and reloading its notifications.
 */
package app.callbacks;

import android.view.View;

import lantevik.youtube.video.activity.NotificationActivity;

public final class NotificationClickListener implements View.OnClickListener {

    public final int index;
    public final NotificationActivity activity;

    public NotificationClickListener(NotificationActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 closes the screen. Any other index reloads the notifications.
        switch (index) {
            case 0:
                activity.finish();
                break;
            default:
                // Each click starts a new reload, and nothing here stops repeated clicks.
                activity.loadNotifications();
                break;
        }
    }
}
