/*
 * Applies server responses for rating and favourite actions to the player activity's current video
 * and refreshes its view. The kind value picks the behaviour: kind 2 flips the favourite icon in
 * onStart, then confirms or restores it in onEnd. Other kinds refresh the rating display when a
 * request ends. Rating results update the stored totals, count and ratings before redrawing.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import app.listeners.ActionListener;
import app.util.ApiCallback;
import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.VideoPlayerActivity;

public final class VideoPlayerCallback implements ApiCallback, ActionListener {
    public final VideoPlayerActivity activity;
    public final int kind;

    public VideoPlayerCallback(VideoPlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private void noOp() {
    }

    @Override
    public final void onRate(String status, String rateSuccess, String message, int totalRate, String averageRating, String userRating) {
        VideoPlayerActivity playerActivity = this.activity;
        // Any status other than "1" discards the response and shows the generic error toast.
        if (status.equals("1")) {
            if (rateSuccess.equals("1")) {
                try {
                    playerActivity.video.totalRate = String.valueOf(totalRate);
                    // The count is stored as text and incremented by parsing it, so "4" becomes
                    // "5". A non-numeric count throws, which the catch logs. totalRate stays
                    // updated in that case, but the later fields and the refresh are skipped.
                    playerActivity.video.totalRateCount = String.valueOf(Integer.parseInt(playerActivity.video.totalRateCount) + 1);
                    playerActivity.video.averageRating = String.valueOf(averageRating);
                    playerActivity.video.userRating = String.valueOf(userRating);
                    playerActivity.refreshRating();
                } catch (Exception e) {
                    Log.e("VideoPlayerActivity", "Error rate", e);
                }
            }
            Toasty.makeText(playerActivity, message, Toast.LENGTH_LONG);
            return;
        }
        Toast.makeText(playerActivity, playerActivity.getString(R.string.nsts_error_not_valid_package), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onEnd(String status, String result, String message) {
        VideoPlayerActivity playerActivity = this.activity;
        switch (this.kind) {
            case 2:
                if (!status.equals("1")) {
                    // The icon flipped in onStart goes back to the stored state.
                    playerActivity.setFavouriteState(playerActivity.video.isFavourite);
                    Toast.makeText(playerActivity, playerActivity.getString(R.string.nsts_error_not_valid_package), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Only the exact text "Added to Favourite" marks the video as favourite; any
                    // other success message clears the flag.
                    playerActivity.video.isFavourite = message.equals("Added to Favourite");
                    playerActivity.setFavouriteState(playerActivity.video.isFavourite);
                    Toast.makeText(playerActivity, message, Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                // For every kind except 2, the end of a request redraws the ratings, picking up
                // values stored by onRatingData.
                playerActivity.refreshRating();
                return;
        }
    }

    @Override
    public final void onRatingData(String averageRating, String userRating) {
        VideoPlayerActivity playerActivity = this.activity;
        // The values are stored without redrawing the view.
        playerActivity.video.averageRating = String.valueOf(averageRating);
        playerActivity.video.userRating = userRating;
    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 2:
                VideoPlayerActivity playerActivity = this.activity;
                // The icon is flipped before the request completes, so the user sees the change at
                // once. onEnd later confirms the new state or restores the stored one.
                playerActivity.setFavouriteState(!playerActivity.video.isFavourite);
                return;
            default:
                return;
        }
    }
}
