package app.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor leaves the views null. HomeVideoAdapter.onCreateViewHolder fills them right after
 * creating the holder.
 */
public final class HomeVideoViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout menuView;
    public TextView titleView;
    public ImageHelperView thumbnailView;
    public RelativeLayout itemContainer;

    public HomeVideoViewHolder(View itemView) {
        super(itemView);
    }
}
