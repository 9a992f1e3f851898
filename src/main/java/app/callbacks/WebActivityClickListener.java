/*
 * Click listener for WebActivity that passes each click to one of two activity handlers, chosen by
 * the index given at construction.
 */
package app.callbacks;

import android.view.View;

import lantevik.youtube.video.activity.WebActivity;

public final class WebActivityClickListener implements View.OnClickListener {

    /**
     * Final, so a listener always routes to the same handler, and views needing different handlers
     * need separate instances.
     */
    public final int index;
    public final WebActivity activity;

    public WebActivityClickListener(WebActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // Index 0 handles navigation. Every other index, including negatives, goes to the action
        // handler.
        switch (index) {
            case 0:
                activity.handleNavigationClick();
                break;
            default:
                activity.handleActionClick();
                break;
        }
    }
}
