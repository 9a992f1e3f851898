/*
 * Holds the container that HomeSectionAdapter fills with the home banner ad on the row's first
 * bind.
 */
package app.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Home banner ad row. */
public final class BannerViewHolder extends RecyclerView.ViewHolder {
	public LinearLayout bannerContainer;

	public BannerViewHolder(View v) {
		super(v);
	}
}
