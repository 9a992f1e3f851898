/*
 * Shows a list of video thumbnails by building each image address from the video id found in the
 * item's URL. It is created anew for every latest-videos row bind in HomeSectionAdapter.
 */
package app.home;

import lantevik.youtube.video.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.model.VideoItem;
import network.HttpUtils;

public final class VideoThumbAdapter extends RecyclerView.Adapter {

	/**
	 * Raw list whose elements are cast to VideoItem on each bind.
	 */
	public final List videoItems;

	public VideoThumbAdapter(ArrayList<VideoItem> videoItems) {
		this.videoItems = videoItems;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemCount() {
		return videoItems.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
		ImageViewHolder holder = (ImageViewHolder) viewHolder;
		// The id taken from the item URL selects the high-quality default thumbnail from the
		// public YouTube image host. The image is centre-cropped and resized to 400 by 320 pixels.
		String code = HttpUtils.extractVideoId(((VideoItem) videoItems.get(position)).url);
		Picasso.get().load("https://img.youtube.com/vi/"+code+"/hqdefault.jpg")
				.centerCrop()
				.resize(400,320)
				.placeholder(R.drawable.ic_placeholder)
				.into(holder.thumbnail);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Every row uses the same layout, so the view type is ignored.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_thumb, parent, false);
		ImageViewHolder vh = new ImageViewHolder(view);
		vh.thumbnail = view.findViewById(R.id.thumbnail);
		return vh;
	}

}
