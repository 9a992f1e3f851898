/*
 * Holds a loading row; its bars are static, so all instances share whichever bar was assigned
 * last.
 */
package app.home;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
	public static ProgressBar loadMoreBar;
	public static ProgressBar footerBar;

	public ProgressViewHolder(View v) {
		super(v);
	}
}
