/*
 * Lists notifications in rows built in code and always adds one progress footer after them.
 * onCreateViewHolder assembles each row from plain LinearLayouts and TextViews, and
 * onBindViewHolder finds the texts by child index, so the two methods must agree on the layout.
 * Each row's remove icon gets a VideoActionListener with action 4 and the row's position.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.SessionManager;

import java.util.List;

import app.model.NotificationItem;
import lantevik.youtube.video.R;
import utils.ApiClient;

/** The notification list: one row per notification (title, message, date, remove), then the load-more footer. */
public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * A raw list, read by index and cast to NotificationItem on bind; any other element type
     * throws ClassCastException.
     */
    public final List items;
    public final ApiClient apiClient;
    public final SessionManager session;

    public NotificationAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        this.apiClient = new ApiClient(context);
        this.session = new SessionManager(context);
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer. With 3 notifications there are 4 positions and position
        // 3 is the footer; an empty list still shows the footer alone.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progressbar, parent, false);
            // The footer's progress bar goes into a static field of ProgressViewHolder, so the
            // most recently created footer replaces any earlier one there.
            ProgressViewHolder.footerBar = v.findViewById(R.id.p_loadmore);
            return new ProgressViewHolder(v);
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Padding is in raw pixels, not dp.
        row.setPadding(24, 16, 24, 16);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        // The three TextViews sit at child indexes 0, 1 and 2, and onBindViewHolder puts the
        // title, message and date into them in that order.
        for (int i = 0; i < 3; i++) texts.addView(new TextView(context));
        // Width 0 with weight 1 lets the text column take the space left beside the remove icon.
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView remove = new ImageView(context);
        remove.setImageResource(R.drawable.ic_close);
        row.addView(remove);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer position has nothing to bind.
        if (position >= items.size()) return;
        NotificationItem item = (NotificationItem) items.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        LinearLayout texts = (LinearLayout) row.getChildAt(0);
        ((TextView) texts.getChildAt(0)).setText(item.title);
        ((TextView) texts.getChildAt(1)).setText(item.message);
        ((TextView) texts.getChildAt(2)).setText(item.date);
        // The position is taken at bind time and stored in the listener, so it is not updated if
        // rows move without being rebound.
        row.getChildAt(1).setOnClickListener(new VideoActionListener(this, position, holder, 4));
    }
}
