/*
 * Handles a finished task for MainActivity, with its role set by index. With index 0 it stores the
 * task's ReviewInfo on the activity, but only when the task succeeded, so a failed request leaves
 * the previous value in place.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import app.util.UiHelpers;
import lantevik.youtube.video.activity.MainActivity;

public final class MainReviewCompleteListener implements OnCompleteListener {

    public final int index;
    public final MainActivity activity;

    public MainReviewCompleteListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        switch (index) {
            case 0:
                if (task.isSuccessful()) {
                    activity.reviewInfo = (ReviewInfo) task.getResult();
                }
                break;
            default:
                // Any index other than 0 ignores the task result and always shows the exit dialog.
                UiHelpers.showExitDialog(activity);
                break;
        }
    }
}
