/*
 * Holds the views of one video row, found once by id when the holder is created so binding can set
 * them directly. VideoAdapter fills the text, rating, thumbnail and click targets, and the ad code
 * fills adContainer.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import lantevik.youtube.video.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Ad slot in the row; its child count tells the adapter whether an ad is already placed, and
     * ad listeners replace its contents.
     */
    public final RelativeLayout adContainer;
    public final ImageView menuButton;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final RelativeLayout root;
    public final TextView channelText;
    public final TextView titleText;
    public final ImageHelperView thumbnail;
    public final TextView viewsText;

    public VideoViewHolder(View itemView) {
        super(itemView);
        this.root = itemView.findViewById(R.id.lyt_root);
        this.menuButton = itemView.findViewById(R.id.img_menu_vert);
        this.thumbnail = itemView.findViewById(R.id.thumbnail);
        this.titleText = itemView.findViewById(R.id.txt_title);
        this.channelText = itemView.findViewById(R.id.txt_channel);
        this.ratingBar = itemView.findViewById(R.id.rate);
        this.ratingText = itemView.findViewById(R.id.txt_rating);
        this.viewsText = itemView.findViewById(R.id.txt_views);
        this.adContainer = itemView.findViewById(R.id.ad_container);
    }
}
