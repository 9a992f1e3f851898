/*
 * Responds to a tap on a grid video cell in one of two ways: it builds an options bottom sheet for
 * that video, or it hands the tap to the section adapter that hosts the grid. The sheet reads the
 * clicked VideoItem from the adapter's items list at the holder's current position. It gives each
 * entry its own listener that carries that position, so later taps on the sheet act on the index
 * fixed when it opened. The other path goes from the adapter's listener, an AdapterBinding, to the
 * outer HomeSectionAdapter, records which outer row was tapped, and calls that adapter's ad helper
 * with the inner position.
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

import app.compat.DrawableLoader;
import app.dialog.BottomSheetDialog;
import app.model.VideoItem;
import network.HttpUtils;
import lantevik.youtube.video.R;
import task.dispatch.AdapterBinding;

/**
 * Grid-cell counterpart of HomeVideoItemClickListener. Action 0 opens the same options sheet, wired
 * to VideoActionClickListener and to share action 1. Any other value forwards the click to the
 * hosting HomeSectionAdapter.
 */
public final class AltVideoItemClickListener implements View.OnClickListener {

    /**
     * Supplies the context, the items list and the listener that the two paths read.
     */
    public final HomeVideoAdapter adapter;
    public final HomeVideoViewHolder holder;
    /**
     * Zero builds the options sheet; any other value forwards the tap to the hosting section.
     */
    public final int action;

    public AltVideoItemClickListener(HomeVideoAdapter adapter, HomeVideoViewHolder holder, int action) {
        this.adapter = adapter;
        this.holder = holder;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // A row no longer in the list has no position and does nothing.
        if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
        switch (action) {
            case 0: {
                // Opens the options sheet for the clicked video
                int position = holder.getAbsoluteAdapterPosition();
                Context context = adapter.context;
                // The view is inflated with no parent because the dialog takes it as its content
                // just below.
                View sheetView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_sheet_post, null);
                BottomSheetDialog dialog = new BottomSheetDialog(context);
                dialog.setContentView(sheetView);
                // These lookups only find views after setContentView has run, so the order above
                // must be kept.
                TextView titleView = (TextView) dialog.findViewById(R.id.text_bottom_title);
                TextView channelView = (TextView) dialog.findViewById(R.id.text_bottom_channel);
                ImageHelperView thumbnailView = (ImageHelperView) dialog.findViewById(R.id.img_bottom_thumb);
                LinearLayout channelLayout = (LinearLayout) dialog.findViewById(R.id.ll_channel);
                LinearLayout playlistLayout = (LinearLayout) dialog.findViewById(R.id.ll_playlist);
                LinearLayout shareLayout = (LinearLayout) dialog.findViewById(R.id.ll_share);
                LinearLayout favLayout = (LinearLayout) dialog.findViewById(R.id.ll_fav);
                LinearLayout likeLayout = (LinearLayout) dialog.findViewById(R.id.ll_like);
                ImageView favIcon = (ImageView) dialog.findViewById(R.id.img_fav);
                TextView favText = (TextView) dialog.findViewById(R.id.text_fav);
                List<VideoItem> items = adapter.items;
                // The label and icon are set only when both views exist. Boolean.TRUE.equals
                // treats a null favourite flag as not favourite, so the sheet then offers to add
                // the video.
                if (favIcon != null && favText != null) {
                    if (Boolean.TRUE.equals(items.get(position).favourite)) {
                        favText.setText(context.getResources().getString(R.string.remove_fav));
                        favIcon.setImageDrawable(DrawableLoader.getDrawable(context, R.drawable.ic_fav_filled));
                    } else {
                        favText.setText(context.getResources().getString(R.string.add_fav));
                        favIcon.setImageDrawable(DrawableLoader.getDrawable(context, R.drawable.ic_fav_outline));
                    }
                }
                if (thumbnailView != null) {
                    // The thumbnail address is built from the id taken out of the item's url, then
                    // center-cropped to 300 by 300 with a placeholder shown while it loads.
                    String videoId = HttpUtils.extractVideoId(items.get(position).url);
                    Picasso.get().load("https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg").centerCrop().resize(300, 300).placeholder(R.drawable.ic_place_holder_thumb).into(thumbnailView);
                }
                // requireNonNull throws a NullPointerException when the layout lacks one of these
                // views, so the sheet is never shown in that case.
                Objects.requireNonNull(channelView);
                channelView.setText(items.get(position).name);
                Objects.requireNonNull(titleView);
                titleView.setText(items.get(position).title);
                Objects.requireNonNull(channelLayout);
                // Entry codes: 0 opens the listing, 1 adds to a playlist, 2 sends the favourite
                // request and 3 falls to the helper dialog.
                channelLayout.setOnClickListener(new VideoActionClickListener(adapter, position, dialog, 0));
                Objects.requireNonNull(playlistLayout);
                playlistLayout.setOnClickListener(new VideoActionClickListener(adapter, position, dialog, 1));
                Objects.requireNonNull(shareLayout);
                // Share gets the adapter itself as its source, which matches the HomeVideoAdapter
                // cast that ShareClickListener uses for action 1.
                shareLayout.setOnClickListener(new ShareClickListener(adapter, position, 1));
                Objects.requireNonNull(favLayout);
                favLayout.setOnClickListener(new VideoActionClickListener(adapter, position, dialog, 2));
                Objects.requireNonNull(likeLayout);
                likeLayout.setOnClickListener(new VideoActionClickListener(adapter, position, dialog, 3));
                // The sheet is shown only after every entry has its listener.
                dialog.show();
                break;
            }
            default: {
                // Passes the clicked video to the section adapter that hosts this list
                int position = holder.getAbsoluteAdapterPosition();
                // This requires an adapter built with the AdapterBinding constructor, whose bound
                // adapter must be a HomeSectionAdapter.
                AdapterBinding binding = (AdapterBinding) adapter.listener;
                HomeSectionAdapter homeAdapter = (HomeSectionAdapter) binding.adapter;
                // The outer holder's position is stored here, apart from the inner position passed
                // below. For example, a tap on the third video of the second section stores 1 and
                // passes 2.
                homeAdapter.clickedPosition = ((RecyclerView.ViewHolder) binding.holder).getAbsoluteAdapterPosition();
                String type = homeAdapter.context.getString(R.string.videos);
                homeAdapter.adHelper.onItemClick(position, type);
                break;
            }
        }
    }
}
