/*
 * Handles taps on a video row's body and menu button. It reads the holder's adapter position at
 * tap time, so inserts or removals after binding are accounted for. In the menu mode it builds a
 * bottom sheet for the tapped video and fills the title, channel, thumbnail and favourite label
 * from the adapter's item. It then wires five action rows, four to VideoDialogClickListener with
 * actions 0 to 3 and share to ShareClickListener, before showing the sheet.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Objects;

import app.dialog.BottomSheetDialog;
import network.HttpUtils;
import app.model.VideoItem;
import app.compat.DrawableLoader;
import lantevik.youtube.video.R;

public final class VideoItemClickListener implements View.OnClickListener {
    /**
     * Set to 0 by the adapter for the row body and 1 for the menu button.
     */
    public final int mode;
    public final VideoAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public VideoItemClickListener(VideoAdapter adapter, RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 passes the row's position to the adapter's listener. Any other mode opens a
        // bottom sheet of actions for that video. A row no longer in the list does nothing.
        if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
        switch (this.mode) {
            case 0:
                // The position is read again here rather than stored at bind time.
                this.adapter.listener.onPositionSelected(holder.getAbsoluteAdapterPosition());
                return;
            default:
                VideoAdapter videoAdapter = this.adapter;
                // Read once and handed to every action listener, so all of them act on this index
                // even if the list changes while the sheet is open.
                int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
                View sheetView = ((LayoutInflater) videoAdapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cv_bottom_sheet_video, null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(videoAdapter.context);
                bottomSheetDialog.setContentView(sheetView);
                TextView titleView = bottomSheetDialog.findViewById(R.id.txt_sheet_title);
                TextView channelView = bottomSheetDialog.findViewById(R.id.txt_sheet_channel);
                ImageHelperView imageHelperView = bottomSheetDialog.findViewById(R.id.sheet_thumbnail);
                LinearLayout categoryLayout = bottomSheetDialog.findViewById(R.id.lyt_category);
                LinearLayout playlistLayout = bottomSheetDialog.findViewById(R.id.lyt_playlist);
                LinearLayout shareLayout = bottomSheetDialog.findViewById(R.id.lyt_share);
                LinearLayout favouriteLayout = bottomSheetDialog.findViewById(R.id.lyt_favourite);
                LinearLayout moreLayout = bottomSheetDialog.findViewById(R.id.lyt_more);
                ImageView favouriteIcon = bottomSheetDialog.findViewById(R.id.img_favourite);
                TextView favouriteText = bottomSheetDialog.findViewById(R.id.txt_favourite);
                List<VideoItem> list = videoAdapter.items;
                // The favourite icon and label are optional. When present, a true flag shows the
                // remove text with the favourite icon; anything else shows the add text with the
                // not-favourite icon.
                if (favouriteIcon != null && favouriteText != null) {
                    if (Boolean.TRUE.equals(list.get(absoluteAdapterPosition).favourite)) {
                        favouriteText.setText(videoAdapter.context.getResources().getString(R.string.detail_remove_favourite));
                        favouriteIcon.setImageDrawable(DrawableLoader.getDrawable(videoAdapter.context, R.drawable.ic_cv_favourite));
                    } else {
                        favouriteText.setText(videoAdapter.context.getResources().getString(R.string.menu_favourite));
                        favouriteIcon.setImageDrawable(DrawableLoader.getDrawable(videoAdapter.context, R.drawable.ic_cv_not_favourite));
                    }
                }
                // The optional thumbnail uses the same image as the row, center-cropped to 300 by
                // 300.
                if (imageHelperView != null) {
                    String videoId = HttpUtils.extractVideoId(list.get(absoluteAdapterPosition).videoUrl);
                    Picasso.get().load("https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg").centerCrop().resize(300, 300).placeholder(R.drawable.ic_cv_refresh).into(imageHelperView);
                }
                // Title, channel and the five action rows must exist; requireNonNull throws
                // NullPointerException before the sheet is shown if the layout lacks one.
                Objects.requireNonNull(channelView);
                channelView.setText(list.get(absoluteAdapterPosition).channelName);
                Objects.requireNonNull(titleView);
                titleView.setText(list.get(absoluteAdapterPosition).title);
                Objects.requireNonNull(categoryLayout);
                categoryLayout.setOnClickListener(new VideoDialogClickListener(videoAdapter, absoluteAdapterPosition, bottomSheetDialog, 0));
                Objects.requireNonNull(playlistLayout);
                playlistLayout.setOnClickListener(new VideoDialogClickListener(videoAdapter, absoluteAdapterPosition, bottomSheetDialog, 1));
                Objects.requireNonNull(shareLayout);
                // Share is the one action built without the dialog; mode 2 selects its behaviour
                // in ShareClickListener.
                shareLayout.setOnClickListener(new ShareClickListener(videoAdapter, absoluteAdapterPosition, 2));
                Objects.requireNonNull(favouriteLayout);
                favouriteLayout.setOnClickListener(new VideoDialogClickListener(videoAdapter, absoluteAdapterPosition, bottomSheetDialog, 2));
                Objects.requireNonNull(moreLayout);
                // Action 3 reaches the default branch of VideoDialogClickListener, the rating
                // options.
                moreLayout.setOnClickListener(new VideoDialogClickListener(videoAdapter, absoluteAdapterPosition, bottomSheetDialog, 3));
                // Shown only after every listener is set.
                bottomSheetDialog.show();
                return;
        }
    }
}
