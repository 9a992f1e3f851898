/*
 * Holds a category row's title, its horizontal video list and the tappable "more" container, all
 * of which HomeSectionAdapter assigns when it creates the row.
 */
package app.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
	public RecyclerView innerList;
	public TextView titleText;
	public LinearLayout moreContainer;

	public CategoryViewHolder(View v) {
		super(v);
	}
}
