package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.ProgressDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.SessionManager;

import java.util.List;

import app.account.ApiRequest;
import app.action.VideoActionHelper;
import utils.ApiClient;
import app.dialog.BottomSheetDialog;
import app.model.NotificationItem;
import app.model.VideoItem;
import app.notification.NotificationCallback;
import app.playlist.PlaylistDialog;
import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.VideoByActivity;
import okhttp3.MultipartBody;

/**
 * Handles taps on options-sheet entries and on notification rows. The action decides both the
 * adapter type and the payload type. Actions 0 to 3 need a HomeVideoAdapter and a BottomSheetDialog
 * payload. Any other value needs a NotificationAdapter and the row's RecyclerView.ViewHolder.
 */
public final class VideoActionListener implements View.OnClickListener {

    public final RecyclerView.Adapter<?> adapter;
    public final int position;
    public final Object payload;
    public final int action;

    public VideoActionListener(RecyclerView.Adapter<?> adapter, int position, Object payload, int action) {
        this.adapter = adapter;
        this.position = position;
        this.payload = payload;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Arrow cases do not fall through, so each action runs on its own.
        switch (action) {
            // Opens the listing for the item's category, using the item's name as the title. The
            // sheet is dismissed after the new screen is started.
            case 0 -> {
                HomeVideoAdapter videoAdapter = (HomeVideoAdapter) adapter;
                Context context = videoAdapter.context;
                Intent intent = new Intent(context, VideoByActivity.class);
                intent.putExtra("type", context.getString(R.string.play));
                List<VideoItem> items = videoAdapter.items;
                intent.putExtra("id", items.get(position).categoryId);
                intent.putExtra("name", items.get(position).name);
                context.startActivity(intent);
                ((BottomSheetDialog) payload).dismiss();
            }
            case 1 -> {
                HomeVideoAdapter videoAdapter = (HomeVideoAdapter) adapter;
                // The context must be an Activity here and in action 3, or the cast throws.
                PlaylistDialog playlistDialog = new PlaylistDialog((Activity) videoAdapter.context);
                List<VideoItem> items = videoAdapter.items;
                playlistDialog.addToPlaylist(items.get(position).id, items.get(position).title);
                ((BottomSheetDialog) payload).dismiss();
            }
            case 2 -> {
                HomeVideoAdapter videoAdapter = (HomeVideoAdapter) adapter;
                SessionManager session = videoAdapter.session;
                ApiClient apiClient = videoAdapter.apiClient;
                // The request is sent only when u() holds and the network is available. With no
                // network a toast is shown, and when isLoggedIn() is false the login screen opens instead.
                // The sheet is dismissed on every path.
                if (session.isLoggedIn()) {
                    if (apiClient.isNetworkAvailable()) {
                        HomeFavouriteCallback callback = new HomeFavouriteCallback(videoAdapter, position);
                        String videoId = videoAdapter.items.get(position).id;
                        String userId = session.getUserId();
                        // The video id and the value from r() go in fixed argument slots, and
                        // every unused slot is an empty string.
                        MultipartBody body = videoAdapter.apiClient.getRequestBody("favourite_post", 0, videoId, "", "", "", userId, "", "", "", "", "", "", "", null);
                        // When the reply arrives, the callback updates whatever item is at the
                        // captured position by then.
                        new ApiRequest(callback, body, 2).execute(null);
                    } else {
                        Context context = videoAdapter.context;
                        Toast.makeText(context, context.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                    }
                } else if (!session.isLoggedIn()) {
                    apiClient.openLogin();
                }
                ((BottomSheetDialog) payload).dismiss();
            }
            // Whatever the helper dialog reports goes to a HomeFavouriteCallback for the same index.
            case 3 -> {
                HomeVideoAdapter videoAdapter = (HomeVideoAdapter) adapter;
                Activity activity = (Activity) videoAdapter.context;
                HomeFavouriteCallback callback = new HomeFavouriteCallback(videoAdapter, position);
                VideoActionHelper videoActionHelper = new VideoActionHelper(activity, callback);
                List<VideoItem> items = videoAdapter.items;
                videoActionHelper.showDialog(items.get(position).id, items.get(position).ownerId, items.get(position).ownerName);
                ((BottomSheetDialog) payload).dismiss();
            }
            default -> {
                NotificationAdapter notificationAdapter = (NotificationAdapter) adapter;
                List items = notificationAdapter.items;
                int size = items.size();
                // The index used is the holder's current position, not the captured one, so a
                // row that moved since binding is looked up where it now sits; a row no longer in
                // the list has no position and the tap does nothing.
                int absolutePosition = ((RecyclerView.ViewHolder) payload).getAbsoluteAdapterPosition();
                if (absolutePosition >= 0 && absolutePosition < size) {
                    boolean available = notificationAdapter.apiClient.isNetworkAvailable();
                    Context context = notificationAdapter.context;
                    if (available) {
                        ProgressDialog progressDialog = new ProgressDialog(context);
                        NotificationCallback callback = new NotificationCallback(notificationAdapter, progressDialog, absolutePosition);
                        String notificationId = ((NotificationItem) items.get(absolutePosition)).id;
                        String userId = notificationAdapter.session.getUserId();
                        MultipartBody body = notificationAdapter.apiClient.getRequestBody("remove_notification", 0, notificationId, "", "", "", userId, "", "", "", "", "", "", "", null);
                        new ApiRequest(callback, body, 2).execute(null);
                    } else {
                        Toast.makeText(context, context.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
