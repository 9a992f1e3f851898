/*
 * Holds one thumbnail image view, which VideoThumbAdapter assigns at creation and loads on each
 * bind.
 */
package app.home;

import android.view.View;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
	public ImageHelperView thumbnail;
	public ImageViewHolder(View v) {
		super(v);
	}
}
