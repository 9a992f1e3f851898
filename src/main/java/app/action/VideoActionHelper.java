/*
 * Opens the dialog only for a logged-in session and otherwise shows the login screen. Pressing OK
 * stores the chosen stars in rating and starts a background request with this object as its
 * presenter. onEnd then passes the server reply and that stored rating to the callback.
 * showOptions and showDialog both lead to the same dialog.
 */
package app.action;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.RatingBar;

import androidx.work.SessionManager;

import app.account.CategoryLoadTask;
import app.listeners.VideoPresenter;
import app.util.ApiCallback;
import lantevik.youtube.video.R;
import utils.ApiClient;

/** The rating dialog of a video: sends `video_rating` with the stars chosen and hands the reply to the callback. */
public class VideoActionHelper implements VideoPresenter {
    public final Activity activity;
    public final ApiCallback callback;
    /**
     * Set when OK is pressed and read later in onEnd, so it holds the most recent choice.
     */
    public int rating;

    public VideoActionHelper(Activity activity, ApiCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** (video id, average rating, the user's rating) */
    public void showRating(String id, String averageRating, String userRating) {
        ApiClient api = new ApiClient(activity);
        SessionManager session = new SessionManager(activity);
        if (!session.isLoggedIn()) {
            api.openLogin();
            return;
        }
        RatingBar bar = new RatingBar(activity);
        bar.setNumStars(5);
        bar.setStepSize(1);
        try {
            // A null or non-numeric user rating throws and is ignored, which leaves the bar at
            // zero stars.
            bar.setRating(Float.parseFloat(userRating));
        } catch (Exception ignored) {
        }
        new AlertDialog.Builder(activity).setView(bar).setPositiveButton(R.string.ok, (d, w) -> {
            // Only whole stars are possible because the step size is 1, so 3.0 becomes 3.
            rating = (int) bar.getRating();
            new CategoryLoadTask(this, api.getApiRequest("video_rating", 0, id, "", String.valueOf(rating), "",
                    session.getUserId(), "", "", "", "", "", "", "", null)).execute(null);
        }).show();
    }

    public void showOptions(String id, String averageRating, String userRating) {
        showRating(id, averageRating, userRating);
    }

    public void showDialog(String id, String averageRating, String userRating) {
        showRating(id, averageRating, userRating);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd(String status, String success, String msg, int rateAvg) {
        callback.onRate(status, success, msg, rateAvg, String.valueOf(rateAvg), String.valueOf(rating));
    }
}
