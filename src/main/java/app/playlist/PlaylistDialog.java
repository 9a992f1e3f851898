/*
 * Asks for a playlist name and posts the video to it. A user who is not logged in goes to login
 * first, and no dialog appears.
 */
package app.playlist;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import androidx.nemosofts.material.ProgressDialog;
import androidx.work.SessionManager;

import app.account.ApiRequest;
import app.callbacks.CallbackRouter;
import lantevik.youtube.video.R;
import utils.ApiClient;

/** Adding a video to a playlist: asks for the playlist name and sends `playlist_post`; CallbackRouter kind 20 shows the reply. */
public class PlaylistDialog {
    public final Activity activity;
    public final ProgressDialog progressDialog;

    public PlaylistDialog(Activity activity) {
        this.activity = activity;
        this.progressDialog = new ProgressDialog(activity);
    }

    /**
     * Hides the progress dialog; the request's callback is expected to call this.
     */
    public void onRequestDone() {
        progressDialog.dismiss();
    }

    public void show(String id, String title) {
        addToPlaylist(id, title);
    }

    /**
     * The name is read when OK is pressed, not when the dialog is built.
     */
    public void addToPlaylist(String id, String title) {
        SessionManager session = new SessionManager(activity);
        ApiClient api = new ApiClient(activity);
        if (!session.isLoggedIn()) {
            api.openLogin();
            return;
        }
        EditText name = new EditText(activity);
        name.setHint("Playlist");
        // The video's title becomes the dialog title. A name made only of spaces is trimmed and
        // sent as an empty string.
        new AlertDialog.Builder(activity).setTitle(title).setView(name)
                .setPositiveButton(R.string.ok, (d, w) -> new ApiRequest(new CallbackRouter(this, 20),
                        api.getApiRequest("playlist_post", 0, id, "", "", name.getText().toString().trim(), session.getUserId(),
                                "", "", "", "", "", "", "", null), 2).execute(null))
                .show();
    }
}
