/*
 * Receives the results of favourite and like requests for one row of HomeVideoAdapter. It writes
 * them back into that row's VideoItem, redraws the row and shows a toast. The position is fixed at
 * construction, so it must still point at the same item when a result arrives.
 */
package app.home;

import android.widget.Toast;

import app.listeners.ActionListener;
import app.util.ApiCallback;
import lantevik.youtube.video.R;

public final class HomeFavouriteCallback implements ApiCallback, ActionListener {

    public final HomeVideoAdapter adapter;
    public final int position;

    public HomeFavouriteCallback(HomeVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onEnd(String success, String message, String status) {
        // Favourite state comes from the server's status text. Only the exact string "Added to
        // Favourite" marks the item as favourite; any other text on success clears it.
        if (success.equals("1")) {
            adapter.items.get(position).favourite = status.equals("Added to Favourite");
            adapter.notifyItemChanged(position);
            Toast.makeText(adapter.context, status, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(adapter.context, adapter.context.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onRate(String success, String islike, String message, int like, String ownelike, String userlike) {
        if (success.equals("1")) {
            // A like ("1") adds one to likeCount. parseInt throws on a non-numeric count: likeId
            // is already set by then, the redraw is skipped, and the toast below still shows.
            if (islike.equals("1")) {
                try {
                    adapter.items.get(position).likeId = String.valueOf(like);
                    adapter.items.get(position).likeCount = String.valueOf(Integer.parseInt(adapter.items.get(position).likeCount) + 1);
                    adapter.items.get(position).ownerId = String.valueOf(ownelike);
                    adapter.items.get(position).ownerName = String.valueOf(userlike);
                    adapter.notifyItemChanged(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(adapter.context, adapter.context.getString(R.string.err_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRatingData(String status, String message) {
        // Stores the values without notifying the adapter, so they appear only the next time this
        // row is bound.
        adapter.items.get(position).ownerId = String.valueOf(status);
        adapter.items.get(position).ownerName = message;
    }
}
