/*
 * Receives the server's replies for one video row and writes them back into the adapter's item at
 * a fixed position. Favourite replies arrive through onEnd, and rating replies through onRate and
 * onRatingData. Each of these reads the same adapter list, so position must still index the same
 * video when the reply arrives. A favourite success, or a rating success with msg "1", updates the
 * item and rebinds the row; a failure status only shows a toast.
 */
package app.home;

import android.content.Context;
import android.widget.Toast;

import app.listeners.ActionListener;
import app.util.ApiCallback;

import lantevik.youtube.video.R;

public final class FavouriteCallback implements ApiCallback, ActionListener {
    public final VideoAdapter adapter;
    public final int position;

    public FavouriteCallback(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // app.listeners.ActionListener
    public final void onStart() {
    }

    @Override // app.listeners.ActionListener
    public final void onEnd(String status, String msg, String text) {
        VideoAdapter videoAdapter = this.adapter;
        int i = this.position;
        if (status.equals("1")) {
            // Only the exact text "Added to Favourite" marks the item favourite; any other success
            // text, such as a removal message, clears the flag.
            videoAdapter.items.get(i).favourite = text.equals("Added to Favourite");
            videoAdapter.notifyItemChanged(i);
            Toast.makeText(videoAdapter.context, text, Toast.LENGTH_SHORT).show();
        } else {
            Context context = videoAdapter.context;
            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override // app.util.ApiCallback
    public final void onRatingData(String msg, String likes) {
        VideoAdapter videoAdapter = this.adapter;
        // The first argument fills likes and the second fills dislikes; nothing is rebound here,
        // so the row shows the new counts only on its next bind.
        videoAdapter.items.get(this.position).likes = String.valueOf(msg);
        videoAdapter.items.get(this.position).dislikes = likes;
    }

    @Override // app.util.ApiCallback
    public final void onRate(String status, String msg, String message, int rating, String likes, String dislikes) {
        VideoAdapter videoAdapter = this.adapter;
        int i = this.position;
        if (status.equals("1")) {
            if (msg.equals("1")) {
                try {
                    videoAdapter.items.get(i).rating = String.valueOf(rating);
                    // ratingCount goes up by one, so "7" becomes "8"; if it isn't an integer, the
                    // catch skips the likes, dislikes and rebind, but rating is already updated.
                    videoAdapter.items.get(i).ratingCount = String.valueOf(Integer.parseInt(videoAdapter.items.get(i).ratingCount) + 1);
                    videoAdapter.items.get(i).likes = String.valueOf(likes);
                    videoAdapter.items.get(i).dislikes = String.valueOf(dislikes);
                    videoAdapter.notifyItemChanged(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The server message is shown on any success status, even when msg isn't "1" and
            // nothing changed.
            Toast.makeText(videoAdapter.context, message, Toast.LENGTH_SHORT).show();
        } else {
            Context context = videoAdapter.context;
            Toast.makeText(context, context.getString(R.string.failed), Toast.LENGTH_SHORT).show();
        }
    }
}
