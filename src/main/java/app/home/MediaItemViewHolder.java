/*
 * Holds one category item's title, thumbnail and clickable layout.
 */
package app.home;

import lantevik.youtube.video.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

public final class MediaItemViewHolder extends RecyclerView.ViewHolder {
	public final TextView titleView;
	public final ImageHelperView thumbView;
	public final RelativeLayout itemLayout;

	/**
	 * The views are looked up once here so the fields can be final, and each bind only updates
	 * their content.
	 */
	public MediaItemViewHolder(View v) {
		super(v);
		this.titleView = v.findViewById(R.id.item_title);
		this.thumbView = v.findViewById(R.id.item_img);
		this.itemLayout = v.findViewById(R.id.item_layout);
	}
}
