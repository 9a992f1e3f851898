/*
 * Scroll listener that, on every scroll callback, compares a value from the layout manager against
 * 6 and calls one of two methods on the activity's fab accordingly.
 */
package app.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lantevik.youtube.video.activity.VideoByActivity;

public final class VideoByScrollListener extends RecyclerView.OnScrollListener {
    public final VideoByActivity activity;
    public final LinearLayoutManager layoutManager;

    public VideoByScrollListener(VideoByActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The test is strict: 7 or more picks f, while 6 or less picks d.
        if (this.layoutManager.h1() > 6) {
            this.activity.fab.f(true);
        } else {
            this.activity.fab.d(true);
        }
    }
}
