/*
 * Binds VideoItem lists into either list rows or grid cells. It wires each cell's tap and menu tap
 * to a click listener that reads the adapter's items, context and listener. Each adapter builds
 * its own ApiClient and SessionManager from the context and exposes them as public fields.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.SessionManager;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import utils.ApiClient;
import app.callbacks.ActivityHolder;
import app.model.VideoItem;
import network.HttpUtils;
import lantevik.youtube.video.R;
import task.dispatch.AdapterBinding;

/**
 * Shows one list in one of two layouts, chosen by the constructor. The ActivityHolder constructor
 * gives viewType 0 (rows with HomeVideoItemClickListener). The AdapterBinding constructor gives
 * viewType 1 (grid cells with AltVideoItemClickListener). The listener field keeps whichever
 * object was passed, and the click listeners cast it back, so it must match viewType.
 */
public final class HomeVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied. The adapter and its listeners index into
     * it by adapter position, so any change the caller makes must be followed by a notify call.
     */
    public final List<VideoItem> items;
    public final Context context;
    public final Object listener;
    public final ApiClient apiClient;
    public final SessionManager session;
    /**
     * Fixed per instance by the constructor that ran. It drives onCreateViewHolder and
     * onBindViewHolder; the view type RecyclerView passes in is not used.
     */
    public final int viewType;

    public HomeVideoAdapter(Context context, List<VideoItem> items, ActivityHolder listener) {
        super();
        this.viewType = 0;
        this.items = items;
        this.context = context;
        this.listener = listener;
        // Both constructors build a SessionManager from the context, which opens the app's
        // settings preferences and their editor.
        this.apiClient = new ApiClient(context);
        this.session = new SessionManager(context);
    }

    public HomeVideoAdapter(Context context, ArrayList<VideoItem> content, AdapterBinding listener) {
        super();
        this.viewType = 1;
        this.items = content;
        this.context = context;
        this.listener = listener;
        this.apiClient = new ApiClient(context);
        this.session = new SessionManager(context);
    }

    @Override
    public long getItemId(int position) {
        // Both branches return the position itself, so an item's id changes whenever it moves.
        return switch (viewType) {
            case 0 -> position;
            default -> position;
        };
    }

    @Override
    public int getItemCount() {
        // Both layouts show exactly one cell per item, with no header or footer.
        return switch (viewType) {
            case 0 -> items.size();
            default -> items.size();
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (viewType) {
            case 0 -> {
                HomeVideoViewHolder videoHolder = (HomeVideoViewHolder) holder;
                videoHolder.titleView.setText(items.get(position).title);
                // The thumbnail address is built from the video id parsed out of the item's url.
                // The image is cropped to 300×300 and shows a placeholder while it loads.
                String videoId = HttpUtils.extractVideoId(items.get(position).url);
                Picasso.get().load("https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg").centerCrop().resize(300, 300).placeholder(R.drawable.ic_place_holder_thumb).into(videoHolder.thumbnailView);

                // A row tap plays the video (action 1) and a menu tap opens the options sheet
                // (action 0).
                HomeVideoItemClickListener onItemClickListener = new HomeVideoItemClickListener(this, videoHolder, 1);
                videoHolder.itemContainer.setOnClickListener(onItemClickListener);
                HomeVideoItemClickListener onMenuClickListener = new HomeVideoItemClickListener(this, videoHolder, 0);
                videoHolder.menuView.setOnClickListener(onMenuClickListener);
            }
            default -> {
                // The holder is cast to HomeVideoViewHolder in both layouts, because
                // onCreateViewHolder builds that type for each.
                HomeVideoViewHolder videoHolder = (HomeVideoViewHolder) holder;
                videoHolder.titleView.setText(items.get(position).title);
                String videoId = HttpUtils.extractVideoId(items.get(position).url);
                Picasso.get().load("https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg").centerCrop().resize(300, 300).placeholder(R.drawable.ic_place_holder_thumb).into(videoHolder.thumbnailView);

                // The grid uses the same pairing as the rows, 1 for the cell tap and 0 for the
                // menu, but AltVideoItemClickListener handles them.
                AltVideoItemClickListener onItemClickListener = new AltVideoItemClickListener(this, videoHolder, 1);
                videoHolder.itemContainer.setOnClickListener(onItemClickListener);
                AltVideoItemClickListener onMenuClickListener = new AltVideoItemClickListener(this, videoHolder, 0);
                videoHolder.menuView.setOnClickListener(onMenuClickListener);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Switches on the field rather than the argument. The argument is 0 for every position,
        // because getItemViewType is not overridden.
        switch (this.viewType) {
            case 0 -> {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_videos, parent, false);
                HomeVideoViewHolder videoViewHolder = new HomeVideoViewHolder(view);
                videoViewHolder.menuView = view.findViewById(R.id.menu_row_videos);
                videoViewHolder.titleView = view.findViewById(R.id.text_videos_title);
                videoViewHolder.thumbnailView = view.findViewById(R.id.img_videos);
                videoViewHolder.itemContainer = view.findViewById(R.id.layout_row_videos);
                return videoViewHolder;
            }
            default -> {
                // The grid layout must define the same four view ids as the row layout. Otherwise
                // a holder field stays null and binding throws.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_grid_videos, parent, false);
                HomeVideoViewHolder videoViewHolder = new HomeVideoViewHolder(view);
                videoViewHolder.menuView = view.findViewById(R.id.menu_row_videos);
                videoViewHolder.titleView = view.findViewById(R.id.text_videos_title);
                videoViewHolder.thumbnailView = view.findViewById(R.id.img_videos);
                videoViewHolder.itemContainer = view.findViewById(R.id.layout_row_videos);
                return videoViewHolder;
            }
        }
    }
}
