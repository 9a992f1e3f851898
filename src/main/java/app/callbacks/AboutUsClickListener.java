/*
 * Routes a click on an AboutUsActivity row to the shared ApiClient. The index given at
 * construction picks a string resource, and onClick resolves it through the activity and passes it
 * to ApiClient.open, with 0 as the first argument in every case.
 */
package app.callbacks;

import android.view.View;

import lantevik.youtube.video.activity.AboutUsActivity;
import utils.ApiClient;
import lantevik.youtube.video.R;

public final class AboutUsClickListener implements View.OnClickListener {

    /**
     * Set once at construction and read on every click to choose the resource.
     */
    public final int index;
    public final AboutUsActivity activity;
    /**
     * Every branch calls open on it, so it must be non-null before a click.
     */
    public final ApiClient listener;

    public AboutUsClickListener(AboutUsActivity activity, ApiClient listener, int index) {
        this.index = index;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Indexes 0 to 4 each open their own string resource, and any other index opens the
        // default entry. Strings are read at click time, so they follow the current configuration.
        switch (index) {
            case 0:
                listener.open(0, activity.getResources().getString(R.string.item_share));
                break;
            case 1:
                listener.open(0, activity.getResources().getString(R.string.item_rate));
                break;
            case 2:
                listener.open(0, activity.getResources().getString(R.string.item_more_apps));
                break;
            case 3:
                listener.open(0, activity.getResources().getString(R.string.item_web));
                break;
            case 4:
                listener.open(0, activity.getResources().getString(R.string.item_phone));
                break;
            default:
                // Example: index 7 or -1 falls through to here and opens item_email.
                listener.open(0, activity.getResources().getString(R.string.item_email));
                break;
        }
    }
}
