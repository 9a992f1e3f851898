/*
 * Holds the inner grid list used by HomeSectionAdapter's latest-videos row.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NestedListViewHolder extends RecyclerView.ViewHolder {
	public RecyclerView recyclerView;
	public NestedListViewHolder(View v) {
		super(v);
	}
}
