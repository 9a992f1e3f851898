/*
 * Shares a video's title as plain text through the system chooser, or in the fallback case passes
 * the position to a featured pager's ad loader. The shared text is the title, a blank line, then
 * "via" with the app name and a store link built from the package name. The position is the index
 * captured at construction and is used as is against the source's items list.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.model.VideoItem;
import lantevik.youtube.video.R;

/**
 * Builds a plain-text share of a video title. Actions 0 and 1 read a HomeVideoAdapter and action 2
 * reads a VideoAdapter. Any other value hands the position to a FeaturedPagerAdapter's ad loader.
 * The source must match the action or the cast throws.
 */
public final class ShareClickListener implements View.OnClickListener {

    /**
     * The runtime type must match the action: HomeVideoAdapter for 0 and 1, VideoAdapter for 2,
     * FeaturedPagerAdapter otherwise.
     */
    public final Object source;
    public final int position;
    public final int action;

    public ShareClickListener(Object source, int position, int action) {
        this.source = source;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                // Actions 0 and 1 run the same steps on a HomeVideoAdapter.
                HomeVideoAdapter videoAdapter = (HomeVideoAdapter) source;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                Context context = videoAdapter.context;
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.share));
                // For example, a title "Cats" and an app named "X" give "Cats", an empty line, and
                // then "via X - " followed by the store link.
                intent.putExtra(Intent.EXTRA_TEXT, videoAdapter.items.get(position).title + "\n\nvia " + context.getResources().getString(R.string.app_name)
                        + " - http://play.google.com/store/apps/details?id=" + context.getPackageName());
                // The chooser lets the user pick the target app each time and is started from the
                // adapter's context.
                context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share)));
            }
            case 1 -> {
                HomeVideoAdapter videoAdapter = (HomeVideoAdapter) source;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                Context context = videoAdapter.context;
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.share));
                intent.putExtra(Intent.EXTRA_TEXT, videoAdapter.items.get(position).title + "\n\nvia " + context.getResources().getString(R.string.app_name)
                        + " - http://play.google.com/store/apps/details?id=" + context.getPackageName());
                context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share)));
            }
            case 2 -> {
                // This branch reads from a VideoAdapter, whose list elements are cast to VideoItem
                // to reach the title.
                VideoAdapter listAdapter = (VideoAdapter) source;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                Context context = listAdapter.context;
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.share));
                intent.putExtra(Intent.EXTRA_TEXT, ((VideoItem) listAdapter.items.get(position)).title + "\n\nvia " + context.getResources().getString(R.string.app_name)
                        + " - http://play.google.com/store/apps/details?id=" + context.getPackageName());
                context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share)));
            }
            // No chooser is opened here; the ad loader receives only the position.
            default -> ((FeaturedPagerAdapter) source).adLoader.onItemClick(position, "");
        }
    }
}
