package task.dispatch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeSectionAdapter;
import lantevik.youtube.video.R;

/** A list cell bound to its host row. Kind 20: a home video tap goes through the ad gate to the row's click callback. */
public class AdapterBinding {
    public final int kind;
    public final Object adapter, holder;

    public AdapterBinding(int kind, Object adapter, Object holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onItemClick(View view, int position) {
        HomeSectionAdapter home = (HomeSectionAdapter) adapter;
        home.clickedPosition = ((RecyclerView.ViewHolder) holder).getAbsoluteAdapterPosition();
        home.adHelper.showInterAd(position, home.context.getString(R.string.videos));
    }
}
