/*
 * Carries out one options-sheet entry for the video at a fixed index of a HomeVideoAdapter, then
 * dismisses the sheet. The favourite request and the helper dialog both report to a
 * HomeFavouriteCallback built with the same adapter and index. The index is not checked again, so
 * the items list is expected to still hold that row.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.account.ApiRequest;
import app.action.VideoActionHelper;
import app.dialog.BottomSheetDialog;
import app.playlist.PlaylistDialog;
import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.VideoByActivity;

/**
 * Handles options-sheet entries for grid cells. Action 0 opens the category listing, 1 adds to a
 * playlist and 2 sends the favourite request. Any other value opens the helper dialog. Replies go
 * to HomeFavouriteCallback at the index fixed when the sheet opened.
 */
public final class VideoActionClickListener implements View.OnClickListener {

    public final HomeVideoAdapter adapter;
    public final int position;
    /**
     * This is the sheet that opened this entry, and every branch closes it.
     */
    public final BottomSheetDialog dialog;
    public final int action;

    public VideoActionClickListener(HomeVideoAdapter adapter, int position, BottomSheetDialog dialog, int action) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                // The listing receives the item's categoryId and name, and the sheet is dismissed
                // once the activity has been started.
                Intent intent = new Intent(adapter.context, VideoByActivity.class);
                intent.putExtra("type", adapter.context.getString(R.string.play));
                intent.putExtra("id", adapter.items.get(position).categoryId);
                intent.putExtra("name", adapter.items.get(position).name);
                adapter.context.startActivity(intent);
                dialog.dismiss();
            }
            case 1 -> {
                // The adapter's context must be an Activity, or the cast throws a
                // ClassCastException.
                PlaylistDialog playlistDialog = new PlaylistDialog((Activity) adapter.context);
                playlistDialog.addToPlaylist(adapter.items.get(position).id, adapter.items.get(position).title);
                dialog.dismiss();
            }
            case 2 -> {
                // Login is checked before the network, so the request goes out only when both
                // hold. A user who is not logged in gets the login screen, and a user with no
                // network gets a toast.
                if (adapter.session.isLoggedIn()) {
                    if (adapter.apiClient.isNetworkAvailable()) {
                        HomeFavouriteCallback callback = new HomeFavouriteCallback(adapter, position);
                        // The body names the "favourite_post" call, the video id and the session's
                        // user id, with the remaining fields blank.
                        ApiRequest apiRequest = new ApiRequest(callback, adapter.apiClient.getRequestBody("favourite_post", 0, adapter.items.get(position).id, "", "", "", adapter.session.getUserId(), "", "", "", "", "", "", "", null), 2);
                        apiRequest.execute(null);
                    } else {
                        Toast.makeText(adapter.context, adapter.context.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                    }
                } else if (!adapter.session.isLoggedIn()) {
                    adapter.apiClient.openLogin();
                }
                // Runs on every path of this branch, including the login and toast cases.
                dialog.dismiss();
            }
            default -> {
                VideoActionHelper videoActionHelper = new VideoActionHelper(
                        (Activity) adapter.context,
                        new HomeFavouriteCallback(adapter, position)
                );
                // The helper gets the video id along with the owner's id and name.
                videoActionHelper.showDialog(
                        adapter.items.get(position).id,
                        adapter.items.get(position).ownerId,
                        adapter.items.get(position).ownerName
                );
                dialog.dismiss();
            }
        }
    }
}
