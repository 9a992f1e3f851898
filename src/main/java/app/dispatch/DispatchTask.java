/*
 * Sets a flag on the target screen and then calls its load method. Kind 22 means the notifications
 * screen. Every other kind is treated as the video list, and task.target must be that screen or
 * the cast fails.
 */
package app.dispatch;

import app.callbacks.ActivityRefreshTask;
import lantevik.youtube.video.activity.NotificationActivity;
import lantevik.youtube.video.activity.VideoByActivity;

/** The next page of a list screen: 22 notifications, 23 the video list (append mode, then load). */
public class DispatchTask implements Runnable {
    public final ActivityRefreshTask task;
    public final int kind;

    public DispatchTask(ActivityRefreshTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 22) {
            NotificationActivity activity = (NotificationActivity) task.target;
            activity.isLastPage = Boolean.TRUE;
            activity.loadNotifications();
        } else {
            VideoByActivity activity = (VideoByActivity) task.target;
            activity.isScroll = Boolean.TRUE;
            activity.loadVideos();
        }
    }
}
