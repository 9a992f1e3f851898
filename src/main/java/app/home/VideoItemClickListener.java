package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Click handler for one video row. The mode selects the behaviour, so one class serves both the
 * row body and its overflow menu button.
 */
public final class VideoItemClickListener implements View.OnClickListener {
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
                this.adapter.listener.onPositionSelected(holder.getAbsoluteAdapterPosition());
                return;
            default:
                VideoAdapter videoAdapter = this.adapter;
                videoAdapter.getClass();
                // The position is read when the click happens, not when the row was bound, so it
                // follows any moves made since binding.
                int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
                View inflate = ((LayoutInflater) videoAdapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cv_bottom_sheet_video, (ViewGroup) null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(videoAdapter.context);
                bottomSheetDialog.setContentView(inflate);
                TextView textView = (TextView) bottomSheetDialog.findViewById(R.id.txt_sheet_title);
                TextView textView2 = (TextView) bottomSheetDialog.findViewById(R.id.txt_sheet_channel);
                ImageHelperView imageHelperView = (ImageHelperView) bottomSheetDialog.findViewById(R.id.sheet_thumbnail);
                LinearLayout linearLayout = (LinearLayout) bottomSheetDialog.findViewById(R.id.lyt_category);
                LinearLayout linearLayout2 = (LinearLayout) bottomSheetDialog.findViewById(R.id.lyt_playlist);
                LinearLayout linearLayout3 = (LinearLayout) bottomSheetDialog.findViewById(R.id.lyt_share);
                LinearLayout linearLayout4 = (LinearLayout) bottomSheetDialog.findViewById(R.id.lyt_favourite);
                LinearLayout linearLayout5 = (LinearLayout) bottomSheetDialog.findViewById(R.id.lyt_more);
                ImageView imageView = (ImageView) bottomSheetDialog.findViewById(R.id.img_favourite);
                TextView textView3 = (TextView) bottomSheetDialog.findViewById(R.id.txt_favourite);
                List<VideoItem> list = videoAdapter.items;
                // The favourite label and icon are set only when both views exist in the sheet
                // layout. A true flag offers removal. False or null offers adding.
                if (imageView != null && textView3 != null) {
                    if (Boolean.TRUE.equals(list.get(absoluteAdapterPosition).favourite)) {
                        textView3.setText(videoAdapter.context.getResources().getString(R.string.detail_remove_favourite));
                        imageView.setImageDrawable(DrawableLoader.getDrawable(videoAdapter.context, R.drawable.ic_cv_favourite));
                    } else {
                        textView3.setText(videoAdapter.context.getResources().getString(R.string.menu_favourite));
                        imageView.setImageDrawable(DrawableLoader.getDrawable(videoAdapter.context, R.drawable.ic_cv_not_favourite));
                    }
                }
                if (imageHelperView != null) {
                    // The thumbnail address is built from the video id extracted from the item's
                    // URL, as in the list row.
                    String videoId = HttpUtils.extractVideoId(list.get(absoluteAdapterPosition).videoUrl);
                    Picasso.get().load("https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg").centerCrop().resize(300, 300).placeholder(R.drawable.ic_cv_refresh).into(imageHelperView);
                }
                // The remaining views are required. If an id is missing from the sheet layout, a
                // NullPointerException is thrown here, before the sheet is shown.
                Objects.requireNonNull(textView2);
                textView2.setText(list.get(absoluteAdapterPosition).channelName);
                Objects.requireNonNull(textView);
                textView.setText(list.get(absoluteAdapterPosition).title);
                Objects.requireNonNull(linearLayout);
                // VideoDialogClickListener actions 0, 1, 2 and 3 are category, playlist, favourite
                // and more options. Share uses its own listener.
                linearLayout.setOnClickListener(new VideoDialogClickListener(videoAdapter, absoluteAdapterPosition, bottomSheetDialog, 0));
                Objects.requireNonNull(linearLayout2);
                linearLayout2.setOnClickListener(new VideoDialogClickListener(videoAdapter, absoluteAdapterPosition, bottomSheetDialog, 1));
                Objects.requireNonNull(linearLayout3);
                linearLayout3.setOnClickListener(new ShareClickListener(videoAdapter, absoluteAdapterPosition, 2));
                Objects.requireNonNull(linearLayout4);
                linearLayout4.setOnClickListener(new VideoDialogClickListener(videoAdapter, absoluteAdapterPosition, bottomSheetDialog, 2));
                Objects.requireNonNull(linearLayout5);
                linearLayout5.setOnClickListener(new VideoDialogClickListener(videoAdapter, absoluteAdapterPosition, bottomSheetDialog, 3));
                // The sheet is shown only after every view is filled and wired.
                bottomSheetDialog.show();
                return;
        }
    }
}
