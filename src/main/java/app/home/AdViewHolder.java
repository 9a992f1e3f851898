/*
 * Holds one native ad row's container and a flag that is set once an ad request has been sent for
 * that row.
 */
package app.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
	public RelativeLayout adContainer;
	public boolean adLoaded;

	public AdViewHolder(View v) {
		super(v);
	}
}
