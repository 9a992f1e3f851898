/*
 * Decides, when a scrolling list asks for more rows, whether one of six screens should fetch its
 * next page, and posts that fetch to the main thread. The kind code fixed at construction picks
 * the type that execute casts target to: 0 and 1 are activities, while 2 to 4 and any other value
 * are fragments. Each branch reads the isOver and isLoading flags that the screen shares with this
 * task. Most branches set isLoading before posting, so a second call cannot queue a second fetch.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dispatch.DispatchTask;
import app.feed.ActionRunner;
import app.feed.CategoriesFragment;
import app.feed.LatestFragment;
import app.feed.RecentVideosFragment;
import app.feed.TrendingFragment;
import app.home.ProgressViewHolder;
import lantevik.youtube.video.activity.NotificationActivity;
import lantevik.youtube.video.activity.VideoByActivity;

public final class ActivityRefreshTask extends wa.a_2 {

    public final int kind;
    public final Object target;

    /**
     * Kind must match the runtime type of target, because execute casts by kind. Any value outside
     * 0 to 4 is treated as the trending screen, so a mismatched pair throws ClassCastException on
     * the first execute.
     */
    public ActivityRefreshTask(Object target, LinearLayoutManager layoutManager, int kind) {
        this.kind = kind;
        this.target = target;
        visibleThreshold = 1;
        currentPage = 0;
        previousTotalItemCount = 0;
        loading = true;
        this.layoutManager = layoutManager;
    }

    public ActivityRefreshTask(CategoriesFragment target, GridLayoutManager layoutManager) {
        this.kind = 2;
        this.target = target;
        visibleThreshold = 1;
        currentPage = 0;
        previousTotalItemCount = 0;
        loading = true;
        this.layoutManager = layoutManager;
        // The threshold of 1 set above is replaced by the grid manager's G value. This and the
        // fixed kind of 2 are the only ways this constructor differs from the general one.
        visibleThreshold = layoutManager.G;
    }

    @Override
    public void execute() {
        switch (kind) {
            case 0: {
                NotificationActivity activity = (NotificationActivity) target;
                // Boolean.FALSE.equals is false for both true and null, so a null flag takes the
                // else branch just as a load in progress does. This branch does not set isLoading
                // before posting.
                if (Boolean.FALSE.equals(activity.isLoading)) {
                    // Even a zero delay moves the work to a later pass of the main looper instead
                    // of running it inside this call.
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(this, 22), 0);
                } else {
                    ProgressViewHolder.footerBar.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                VideoByActivity activity = (VideoByActivity) target;
                if (Boolean.FALSE.equals(activity.isOver) && Boolean.FALSE.equals(activity.isLoading)) {
                    // Set before posting, so scroll callbacks that arrive before the fetch starts
                    // see a load in progress and post nothing.
                    activity.isLoading = true;
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(this, 23), 0);
                }
                break;
            }
            case 2: {
                CategoriesFragment fragment = (CategoriesFragment) target;
                // When getActivity returns null the fragment is not attached, so nothing is posted
                // or hidden.
                if (fragment.getActivity() != null) {
                    if (Boolean.FALSE.equals(fragment.isOver)) {
                        if (Boolean.FALSE.equals(fragment.isLoading)) {
                            fragment.isLoading = true;
                            new Handler(Looper.getMainLooper()).postDelayed(new ActionRunner(this, 0), 0);
                        }
                    } else {
                        // The bar is a static, shared view. Any exception from hiding it, such as
                        // one raised when it has not been set, is printed and ignored.
                        try {
                            ProgressViewHolder.loadMoreBar.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case 3: {
                LatestFragment fragment = (LatestFragment) target;
                if (fragment.getActivity() != null) {
                    if (Boolean.FALSE.equals(fragment.isOver) && Boolean.FALSE.equals(fragment.isLoading)) {
                        fragment.isLoading = true;
                        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunner(this, 1), 0);
                    }
                }
                break;
            }
            case 4: {
                RecentVideosFragment fragment = (RecentVideosFragment) target;
                if (fragment.getActivity() != null) {
                    if (Boolean.FALSE.equals(fragment.isOver) && Boolean.FALSE.equals(fragment.isLoading)) {
                        fragment.isLoading = true;
                        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunner(this, 2), 0);
                    }
                }
                break;
            }
            default: {
                TrendingFragment fragment = (TrendingFragment) target;
                if (fragment.getActivity() != null) {
                    if (Boolean.FALSE.equals(fragment.isOver) && Boolean.FALSE.equals(fragment.isLoading)) {
                        fragment.isLoading = true;
                        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunner(this, 3), 0);
                    }
                }
                break;
            }
        }
    }
}
