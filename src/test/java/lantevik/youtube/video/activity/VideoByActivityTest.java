/*
 * Opens the video list screen with type, id and name extras and checks the outcome against the
 * fixed catalogue served by the test server. Cases cover the category, banner, favourites and
 * latest feeds, paging on scroll, the empty, signed-out and offline states, and row taps. The
 * helpers read the activity's videos, videoList, videoAdapter and container fields, so assertions
 * see the data behind the rows as well as the views.
 */
package lantevik.youtube.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.home.VideoViewHolder;
import app.model.VideoItem;
import lantevik.youtube.video.AppTestBase;
import lantevik.youtube.video.R;

/** Video list screen: each starter's type reaches its request, paging, empty and error states, row tap. */
public class VideoByActivityTest extends AppTestBase {

    /**
     * The type extra is the text of a string resource, not its id. settle() lets the first page
     * arrive before the activity is returned.
     */
    static VideoByActivity open(int type, String id, String name) throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Intent i = new Intent(c, VideoByActivity.class).putExtra("type", c.getString(type)).putExtra("id", id).putExtra("name", name);
        VideoByActivity a = Robolectric.buildActivity(VideoByActivity.class, i).setup().get();
        settle();
        return a;
    }

    /**
     * videos is read as plain objects, so each entry is cast to VideoItem to collect its id.
     */
    static List<String> ids(VideoByActivity a) {
        List<String> ids = new ArrayList<>();
        for (Object v : a.videos) ids.add(((VideoItem) v).id);
        return ids;
    }

    static String emptyTitle(VideoByActivity a) {
        // container holds the empty-state layout whose title names the reason nothing is listed.
        return ((TextView) a.container.findViewById(R.id.tv_no_data_title)).getText().toString();
    }

    @Test
    public void categoryStarterListsTheCategoryVideos() throws Exception {
        VideoByActivity a = open(R.string.file_cat, "1", "Music");
        // Category 1 yields five videos in descending id order, and the name extra becomes the
        // screen title.
        assertEquals(List.of("21", "16", "11", "6", "1"), ids(a));
        assertEquals(5, a.videoList.getAdapter().getItemCount());
        assertEquals("Music", a.getTitle().toString());
        ((VideoItem) a.videos.get(0)).rating = "";
        // Rebinding row 0 after blanking its rating shows that an empty string does not break
        // binding and leaves the rating bar at 0.
        a.videoAdapter.notifyItemChanged(0);
        assertEquals("an empty rating binds as 0", 0f, ((VideoViewHolder) a.videoList.getChildViewHolder(a.videoList.getChildAt(0))).ratingBar.getRating(), 0f);
    }

    @Test
    public void bannerStarterListsTheBannerVideos() throws Exception {
        // The banner list comes back in ascending id order, unlike the category list.
        assertEquals(List.of("3", "8", "13", "18", "23"), ids(open(R.string.type_hot_videos, "3", "On the Road")));
    }

    @Test
    public void favouritesListTheUsersFavourites() throws Exception {
        login();
        assertEquals(List.of("12", "5", "2"), ids(open(R.string.favourite, "", "Favourites")));
    }

    @Test
    public void favouritesLoggedOutShowSignInPrompt() throws Exception {
        VideoByActivity a = open(R.string.favourite, "", "Favourites");
        assertEquals(View.VISIBLE, a.container.getVisibility());
        assertEquals(a.getString(R.string.error_no_login_user), emptyTitle(a));
        // The sign-in button shows a progress bar first and starts SignInActivity only after a
        // delay. Idling the main looper 500 ms lets the start happen.
        a.container.findViewById(R.id.bt_sign_in_empty).performClick();
        assertEquals(View.VISIBLE, a.container.findViewById(R.id.pb_sign_in_empty).getVisibility());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(SignInActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void latestPagesToTheEnd() throws Exception {
        // With the channel_title_name type and no id, the latest feed is paged.
        VideoByActivity a = open(R.string.channel_title_name, "", "Channel");
        assertEquals(10, a.videos.size());
        // The first page holds 10 items. Scrolling to the last row loads the next page, giving 20
        // and then 25, and a third scroll adds nothing because the feed has ended.
        for (int expected : new int[] {20, 25, 25}) {
            a.videoList.scrollToPosition(a.videos.size() - 1);
            settle();
            assertEquals(expected, a.videoList.getAdapter().getItemCount());
        }
        assertTrue(a.isOver);
        // Reaching the end sets isOver but keeps the list visible, rather than replacing it with
        // the empty state.
        assertEquals(View.VISIBLE, a.videoList.getVisibility());
    }

    @Test
    public void rowTapOpensPlayer() throws Exception {
        VideoByActivity a = open(R.string.type_hot_videos, "1", "Top Picks");
        // Child 1 is the second row, which holds video "5", and its id is passed on as post_id.
        a.videoList.getChildAt(1).findViewById(R.id.lyt_root).performClick();
        settle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("post_id"));
        // The last row's view is kept while its item is removed. After the rebuild, that view's
        // clicks no longer map to an item, so neither opening the player nor the menu dialog may
        // happen.
        int last = a.videos.size() - 1;
        View gone = a.videoList.getChildAt(last);
        a.videos.remove(last);
        a.videoAdapter.notifyDataSetChanged();
        gone.findViewById(R.id.lyt_root).performClick();
        gone.findViewById(R.id.img_menu_vert).performClick();
        settle();
        assertNull("a row that left the list opens nothing", shadowOf(a).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void emptyCategoryShowsNoData() throws Exception {
        // Category 99 has no videos, so the empty state shows err_no_data_found.
        VideoByActivity a = open(R.string.file_cat, "99", "None");
        assertEquals(View.VISIBLE, a.container.getVisibility());
        assertEquals(a.getString(R.string.err_no_data_found), emptyTitle(a));
    }

    @Test
    public void offlineShowsNoInternet() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline, so the screen shows err_internet_not_connected
        // instead of loading.
        shadowOf(cm).setActiveNetworkInfo(null);
        VideoByActivity a = open(R.string.file_cat, "1", "Music");
        assertEquals(a.getString(R.string.err_internet_not_connected), emptyTitle(a));
    }
}
