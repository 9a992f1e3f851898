/*
 * Handles clicks on the video player screen: closing it, toggling the favourite through an API
 * request, opening the rating dialog, and launching a separate player activity for the current
 * video. The action fixed at construction picks the branch, and all branches read state from the
 * activity, mainly its video details and apiHelper. Results of the favourite and rating requests
 * come back through VideoPlayerCallback, whose kind must match the branch.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.account.ApiRequest;
import app.action.VideoActionHelper;
import network.HttpUtils;
import app.model.VideoDetails;
import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.VideoPlayerActivity;
import lantevik.youtube.video.activity.YouTubePlayerActivity;

public final class VideoPlayerClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;
    /**
     * 0 closes, 1 toggles favourite, 2 opens rating, and any other value opens the player.
     */
    public final int action;

    public VideoPlayerClickListener(VideoPlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                this.activity.finish();
                return;
            }
            case 1:
                // Favouriting needs a signed-in user; otherwise the login flow is requested and
                // nothing is sent.
                if (this.activity.userPrefs.isLoggedIn()) {
                    VideoPlayerActivity playerActivity = this.activity;
                    // The network check happens only for logged-in users, so a logged-out tap goes
                    // to login even when offline.
                    if (!playerActivity.apiHelper.isNetworkAvailable()) {
                        Toast.makeText(playerActivity, playerActivity.getString(R.string.nsts_error_no_internet), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Callback kind 2 here matches the favourite branches in
                        // VideoPlayerCallback.
                        new ApiRequest(new VideoPlayerCallback(playerActivity, 2), playerActivity.apiHelper.buildRequest("favourite_post", 0, playerActivity.video.id, "", "", "", playerActivity.userPrefs.getUserId(), "", "", "", "", "", "", "", null), 2).execute(null);
                        return;
                    }
                }
                this.activity.apiHelper.openLogin();
                return;
            case 2: {
                // Opens even when offline or logged out; this branch checks neither.
                VideoPlayerActivity playerActivity = this.activity;
                // The dialog starts from the video's current average and user rating. Callback
                // kind 1 refreshes the rating when it completes.
                new VideoActionHelper(playerActivity, new VideoPlayerCallback(playerActivity, 1)).showRating(playerActivity.video.id, playerActivity.video.averageRating, playerActivity.video.userRating);
                return;
            }
            default: {
                VideoDetails video = this.activity.video;
                // Nothing opens until video details have loaded with a non-empty URL.
                if (video == null || video.url.isEmpty()) {
                    return;
                }
                // Only the id extracted from the stored URL is passed, under the extra stream_id;
                // the player gets no other video details.
                String streamId = HttpUtils.extractVideoId(this.activity.video.url);
                VideoPlayerActivity playerActivity = this.activity;
                playerActivity.startActivity(new Intent(playerActivity, YouTubePlayerActivity.class).putExtra("stream_id", streamId));
                return;
            }
        }
    }
}
