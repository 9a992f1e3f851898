/*
 * Runs one action from a video's bottom sheet, chosen by action when the sheet is built. Action 0
 * opens VideoByActivity for the video's category, 1 shows the playlist dialog, 2 adds or removes
 * the favourite through the API, and any other value shows the rating options. Every branch
 * dismisses the sheet. position is fixed at creation and indexes the adapter's items at click
 * time.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.work.SessionManager;

import app.account.ApiRequest;
import app.action.VideoActionHelper;
import app.dialog.BottomSheetDialog;
import app.model.VideoItem;
import utils.ApiClient;
import app.playlist.PlaylistDialog;

import java.util.List;

import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.VideoByActivity;

import okhttp3.MultipartBody;

public final class VideoDialogClickListener implements View.OnClickListener {
    public final int action;
    public final VideoAdapter adapter;
    public final int position;
    public final BottomSheetDialog dialog;

    public VideoDialogClickListener(VideoAdapter adapter, int position, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        VideoAdapter videoAdapter = this.adapter;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        switch (action) {
            case 0:
                videoAdapter.getClass();
                Context context = videoAdapter.context;
                Intent intent = new Intent(context, VideoByActivity.class);
                // The screen opens by category id and is titled with the channel name.
                intent.putExtra("type", context.getString(R.string.category));
                intent.putExtra("id", videoAdapter.items.get(position).categoryId);
                intent.putExtra("name", videoAdapter.items.get(position).channelName);
                context.startActivity(intent);
                bottomSheetDialog.dismiss();
                return;
            case 1:
                // The playlist dialog needs an Activity context and receives the video's id and
                // title.
                new PlaylistDialog((Activity) videoAdapter.context).show(videoAdapter.items.get(position).id, videoAdapter.items.get(position).title);
                bottomSheetDialog.dismiss();
                return;
            case 2:
                SessionManager sessionManager = videoAdapter.session;
                boolean isLoggedIn = sessionManager.isLoggedIn();
                ApiClient apiClient = videoAdapter.api;
                if (isLoggedIn) {
                    if (apiClient.isNetworkAvailable()) {
                        // Sends a favourite_post request with the video id and the logged-in user
                        // id; FavouriteCallback later sets the row's flag from the reply text.
                        MultipartBody body = apiClient.getApiRequest("favourite_post", 0, videoAdapter.items.get(position).id, "", "", "", sessionManager.getUserId(), "", "", "", "", "", "", "radio", null);
                        new ApiRequest(new FavouriteCallback(videoAdapter, position), body, 2).execute(null);
                    } else {
                        // With no network, no request is sent; only a toast is shown.
                        Toast.makeText(videoAdapter.context, videoAdapter.context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                } else if (!sessionManager.isLoggedIn()) {
                    // Logged-out users go to the login screen instead.
                    apiClient.openLogin();
                }
                // The sheet closes right away in all three cases, before any reply.
                bottomSheetDialog.dismiss();
                return;
            default:
                Activity activity = (Activity) videoAdapter.context;
                FavouriteCallback favouriteCallback = new FavouriteCallback(videoAdapter, position);
                // The helper gets a FavouriteCallback for this position, whose onRate and
                // onRatingData write rating results back into the row.
                VideoActionHelper videoActionHelper = new VideoActionHelper(activity, favouriteCallback);
                List<VideoItem> list = videoAdapter.items;
                videoActionHelper.showOptions(list.get(position).id, list.get(position).likes, list.get(position).dislikes);
                bottomSheetDialog.dismiss();
                return;
        }
    }
}
