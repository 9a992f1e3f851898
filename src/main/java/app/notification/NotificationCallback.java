/*
 * Handles the reply to a remove-notification request. onStart shows the progress dialog, and onEnd
 * hides it, drops the row at the saved position and shows a toast.
 */
package app.notification;

import android.widget.Toast;

import androidx.nemosofts.material.ProgressDialog;

import app.home.NotificationAdapter;
import app.listeners.ActionListener;
import lantevik.youtube.video.R;

/** The remove-notification reply: on success the row goes from the list. */
public class NotificationCallback implements ActionListener {
    public final NotificationAdapter adapter;
    public final ProgressDialog progressDialog;
    public final int position;

    public NotificationCallback(NotificationAdapter adapter, ProgressDialog progressDialog, int position) {
        this.adapter = adapter;
        this.progressDialog = progressDialog;
        this.position = position;
    }

    @Override
    public void onStart() {
        progressDialog.show();
    }

    @Override
    public void onEnd(String status, String success, String msg) {
        progressDialog.dismiss();
        // A row is removed only when both flags are "1". With status "1" and success "0", the row
        // stays and the server's message is still shown.
        if (status.equals("1") && success.equals("1")) {
            adapter.items.remove(position);
            adapter.notifyDataSetChanged();
        }
        // When status is not "1", the server's text is not shown; the fixed not-connected string
        // is shown in its place.
        Toast.makeText(adapter.context, status.equals("1") ? msg : adapter.context.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
    }
}
