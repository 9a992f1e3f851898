/*
 * Click handler for the video list screen that either closes the activity or scrolls its list
 * smoothly to the top, chosen by the action fixed at construction.
 */
package app.callbacks;

import android.view.View;

import lantevik.youtube.video.activity.VideoByActivity;

public final class VideoByClickListener implements View.OnClickListener {
    public final VideoByActivity activity;
    public final int action;

    public VideoByClickListener(VideoByActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            // Every action except 0, negatives included, scrolls.
            default:
                this.activity.videoList.smoothScrollToPosition(0);
                return;
        }
    }
}
