package app.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor leaves the views null. VideoAdapter2.onCreateViewHolder fills them right after
 * creating the holder.
 */
public final class VideoViewHolder2 extends RecyclerView.ViewHolder {

    public LinearLayout menuView;
    public TextView titleView;
    public ImageHelperView thumbnailView;
    public RelativeLayout itemContainer;

    public VideoViewHolder2(View itemView) {
        super(itemView);
    }
}
