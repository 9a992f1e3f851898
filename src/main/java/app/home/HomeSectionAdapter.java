/*
 * Builds the home screen as a vertical list of mixed sections: a featured slider, a grid of the
 * latest videos, titled horizontal category strips, a banner ad row and a fallback loading row.
 * getItemViewType maps each HomeSection's type string to a view type. onCreateViewHolder inflates
 * the layout for that type and sets up its inner lists. onBindViewHolder then fills the row from
 * the section at the holder's adapter position. Inner lists get fresh adapters on each bind, while
 * the slider's pager adapter and the banner ad are created only once. Click dispatch goes through
 * AdapterBinding and ClickHandler objects that carry this adapter and the holder.
 */
package app.home;

import lantevik.youtube.video.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ApiClient;
import app.dispatch.ClickHandler;
import app.listener.RecyclerItemClickListener;
import app.model.HomeSection;
import task.dispatch.AdapterBinding;

import java.util.List;

public final class HomeSectionAdapter extends RecyclerView.Adapter {

	public Context context;
	public ApiClient adHelper;
	/**
	 * Controls the one-time banner load; null and false both count as not pending.
	 */
	public Boolean bannerPending;
	@SuppressWarnings("FieldCanBeLocal") public int layoutMode;
	/**
	 * Raw list whose elements are cast to HomeSection on every access; its size is the row count.
	 */
	public List sections;
	public int clickedPosition;

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids move with the rows when sections are inserted or
		// removed.
		return position;
	}

	@Override
	public int getItemCount() {
		return sections.size();
	}

	@Override
	public int getItemViewType(int position) {
		HomeSection homeSection = ((HomeSection) sections.get(position));
		// Example: a section typed "video" gives 3 and becomes a category strip, and any
		// unrecognised type gives 0, which onCreateViewHolder turns into a loading row.
		return switch (homeSection.type) {
			case "slider" -> 1;
			case "latest" -> 2;
			case "video" -> 3;
			case "ads" -> 4;

			default -> 0;
		};
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		if (viewType == 1) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_slider, parent, false);
			SliderViewHolder vh = new SliderViewHolder(view);
			vh.pager = view.findViewById(R.id.pager);
			vh.pager.b=true;

			// Equal side padding with clipping turned off lets the neighbouring pages peek in at
			// both edges. The negative page margin then pulls the pages 5 pixels closer together.
			int padding = vh.pager.getResources().getDimensionPixelSize(R.dimen._11sdp);
			vh.pager.setPadding(padding, 0, padding, 0);
			vh.pager.setClipToPadding(false);
			vh.pager.c=true;
			vh.pager.setPageMargin(-5);
			return vh;
		} else if (viewType == 2) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_slider_list, parent, false);
			NestedListViewHolder vh = new NestedListViewHolder(view);
			vh.recyclerView = view.findViewById(R.id.recyclerView);
			final GridLayoutManager glm = new GridLayoutManager();
			glm.N1(2);
			vh.recyclerView.setLayoutManager(glm);
			vh.recyclerView.setItemAnimator(new DefaultItemAnimator());
			return vh;
		} else if (viewType == 3) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_category, parent, false);
			CategoryViewHolder vh = new CategoryViewHolder(view);
			vh.innerList = view.findViewById(R.id.rv_category);
			vh.titleText = view.findViewById(R.id.cat_title);
			vh.moreContainer = view.findViewById(R.id.cat_more_container);
			// Category videos scroll sideways inside the vertically scrolling home list.
			LinearLayoutManager llm = new LinearLayoutManager(LinearLayoutManager.HORIZONTAL);
			vh.innerList.setLayoutManager(llm);
			vh.innerList.setItemAnimator(new DefaultItemAnimator());
			return vh;
		} else if (viewType == 4) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);

			BannerViewHolder vh = new BannerViewHolder(view);
			vh.bannerContainer = view.findViewById(R.id.layout_banner);
			return vh;
		} else {
			// Any other type lands here, including 0 for unknown section types, and gets a
			// loading-spinner row.
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progressbar, parent, false);
			ProgressViewHolder vh = new ProgressViewHolder(v);
			ProgressBar progressBar = v.findViewById(R.id.p_loadmore);
			return vh;
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {

		if (viewHolder instanceof SliderViewHolder) {
			SliderViewHolder holder = (SliderViewHolder) viewHolder;
			// The pager adapter is built only on a holder's first bind; later binds of the same
			// holder keep it unchanged. With more than two banners, for example three, the pager
			// starts on index 1, so pages exist on both sides of the first one shown.
			if (holder.pagerAdapter == null) {
				holder.pager.setFocusable(false);
				holder.pagerAdapter = new FeaturedPagerAdapter(context, ((HomeSection) sections.get(holder.getAbsoluteAdapterPosition())).banners);
				holder.pager.setAdapter(holder.pagerAdapter);
				if (holder.pagerAdapter.items.size() > 2) {
					holder.pager.setCurrentItem(1);
				}
			}
		} else if (viewHolder instanceof NestedListViewHolder) {
			NestedListViewHolder holder = (NestedListViewHolder) viewHolder;
			// A new thumbnail adapter is created on every bind, so a recycled holder always shows
			// the videos of its current section.
			VideoThumbAdapter adapter = new VideoThumbAdapter(((HomeSection) sections.get(holder.getAbsoluteAdapterPosition())).videos);
			holder.recyclerView.setAdapter(adapter);
			// The tag marks that the touch listener has already been attached, so rebinding a
			// recycled holder does not stack a second listener on the same inner list.
			if (holder.recyclerView.getTag() == null) holder.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, new AdapterBinding(20, this, viewHolder)));
			holder.recyclerView.setTag(this);
		} else if (viewHolder instanceof CategoryViewHolder) {
			CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
			holder.titleText.setText(((HomeSection) sections.get(holder.getAbsoluteAdapterPosition())).title);
			// The same AdapterBinding construction used for the latest grid is passed here to the
			// video adapter, which dispatches item clicks through it.
			HomeVideoAdapter videoAdapter = new HomeVideoAdapter(context, ((HomeSection) sections.get(holder.getAbsoluteAdapterPosition())).videos, new AdapterBinding(20, this, viewHolder));
			holder.innerList.setAdapter(videoAdapter);
			holder.moreContainer.setOnClickListener(new ClickHandler(4, this, viewHolder));
		} else if (viewHolder instanceof BannerViewHolder) {
			// Lazy-load the home banner the first time its row is bound.
			if (Boolean.TRUE.equals(bannerPending)) {
				// The flag is cleared before the ad is requested, so later binds of this or any
				// other banner row do not request another banner.
				bannerPending = false;
				LinearLayout bannerContainer = ((BannerViewHolder) viewHolder).bannerContainer;
				adHelper.showBannerAd(bannerContainer, "banner_home");
			}
		}
	}
}
