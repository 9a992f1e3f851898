/*
 * Covers the home tab and holds static helpers that the other tab tests reuse. openTab builds
 * MainActivity through Robolectric, lets pending work settle and can tap a bottom tab. fragment
 * finds an attached fragment by class, and scrollToEnd moves a list to its last row so a paging
 * fragment loads more. Home tests read the HomeFragment list by row position: slider at 0, latest
 * grid at 1, trending at 2, server rows from 3. They then check the intent or fragment that each
 * tap produces.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.home.HomeSectionAdapter;
import backend.ApiServer;
import config.AppConfig;
import lantevik.youtube.video.AppTestBase;
import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.MainActivity;
import lantevik.youtube.video.activity.VideoByActivity;
import lantevik.youtube.video.activity.VideoPlayerActivity;

/** Home tab: slider, latest grid, trending and server rows, "more", banner tap, video tap. */
public class HomeFeedTest extends AppTestBase {

    /**
     * Returns the first attached fragment that is an instance of type. When none is, it fails the
     * test with an AssertionError naming the class, so callers get either a typed fragment or a
     * clear failure.
     */
    static <T> T fragment(MainActivity a, Class<T> type) {
        for (Object f : a.fragmentManager.c.f()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Opens the main screen and, for index 1-4, taps that bottom tab. */
    static MainActivity openTab(int index) throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        if (index > 0) {
            // Subtracting one maps index 1 to bottomTab2 up to index 4 to bottomTab5; index 0
            // skips the tap and leaves the home tab open.
            new View[] {a.bottomTab2, a.bottomTab3, a.bottomTab4, a.bottomTab5}[index - 1].performClick();
            settle();
        }
        return a;
    }

    /** Scrolls a list to its last row, as a user reaching the end, and returns its item count after loads. */
    static int scrollToEnd(RecyclerView list) throws Exception {
        // Count minus one is the last adapter position. settle lets any load triggered by reaching
        // it finish before the count is read again, so a caller sees 10 and then 20 as a page
        // arrives.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        return list.getAdapter().getItemCount();
    }

    /**
     * Set by openHome and read by the tests and by rowTitle; rows is the home fragment's list of
     * sections.
     */
    MainActivity main;
    RecyclerView rows;

    void openHome() throws Exception {
        main = openTab(0);
        rows = fragment(main, HomeFragment.class).recyclerView;
    }

    /**
     * Reads the cat_title text of the i-th child row, so that row must be laid out and must
     * contain such a view.
     */
    String rowTitle(int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.cat_title)).getText().toString();
    }

    @Test
    public void homeFeedShowsSliderLatestTrendingAndServerSections() throws Exception {
        openHome();
        assertTrue(rows.getAdapter() instanceof HomeSectionAdapter);
        assertEquals(View.VISIBLE, rows.getVisibility());
        // Row 0 holds a ViewPager of three slider pages and row 1 a grid of ten latest videos.
        assertEquals(3, ((ViewPager) rows.getChildAt(0).findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(10, ((RecyclerView) rows.getChildAt(1).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("Trending videos", rowTitle(2));
        assertEquals("Kitchen Favourites", rowTitle(3));
        assertEquals("Music & Rhythm", rowTitle(4));
        assertEquals(5, ((RecyclerView) rows.getChildAt(3).findViewById(R.id.rv_category)).getAdapter().getItemCount());
    }

    @Test
    public void homeVideoTapOpensPlayerWithPostId() throws Exception {
        openHome();
        RecyclerView trending = rows.getChildAt(2).findViewById(R.id.rv_category);
        // The first trending video is post 10, the same video that heads the trending tab.
        trending.getChildAt(0).findViewById(R.id.layout_row_videos).performClick();
        settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10", next.getStringExtra("post_id"));
    }

    @Test
    public void latestGridTapOpensPlayer() throws Exception {
        openHome();
        RecyclerView grid = rows.getChildAt(1).findViewById(R.id.recyclerView);
        View cell = grid.getChildAt(1);
        // Sends a touch down and up at the centre of the second cell, 50 ms apart, instead of
        // calling performClick, so the grid's own touch handling picks the item. The second latest
        // video is post 24, right after 25.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("24", next.getStringExtra("post_id"));
    }

    @Test
    public void serverErrorShowsRetryThatReloadsHome() throws Exception {
        // Stopping the server before openTab makes the very first home load fail.
        server.stop();
        main = openTab(0);
        HomeFragment home = fragment(main, HomeFragment.class);
        assertEquals(View.VISIBLE, home.emptyContainer.getVisibility());
        assertEquals(main.getString(2131951828), ((TextView) home.emptyContainer.findViewById(R.id.title)).getText().toString());
        // A fresh server is started and its url written to AppConfig.serverUrl so that the retry
        // reaches it.
        server = new ApiServer().start();
        AppConfig.serverUrl = server.url();
        home.emptyContainer.findViewById(R.id.try_again).performClick();
        settle();
        assertEquals(View.VISIBLE, home.recyclerView.getVisibility());
        assertTrue(home.recyclerView.getAdapter().getItemCount() >= 5);
    }

    @Test
    public void bannerTapOpensVideoListOfTheBanner() throws Exception {
        openHome();
        View pager = rows.getChildAt(0).findViewById(R.id.pager);
        // The tag picks the slider page at position 1, whose banner carries id 2.
        pager.findViewWithTag("ENCHANTED_VIEWPAGER_POSITION1").performClick();
        settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoByActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
        assertEquals("Learn Something", next.getStringExtra("name"));
        assertEquals(main.getString(R.string.feature_videos), next.getStringExtra("type"));
    }

    @Test
    public void moreOnServerRowOpensItsCollection() throws Exception {
        openHome();
        // The "more" of the first server row opens a HomeCollectionsFragment for category 1 and
        // sets the toolbar title to the row's name.
        rows.getChildAt(3).findViewById(R.id.cat_more_container).performClick();
        settle();
        HomeCollectionsFragment collection = fragment(main, HomeCollectionsFragment.class);
        assertEquals("1", collection.categoryId);
        assertEquals(5, collection.recyclerView.getAdapter().getItemCount());
        assertEquals("Kitchen Favourites", main.getSupportActionBar().toolbar.getTitle().toString());
    }

    @Test
    public void moreOnTrendingRowOpensTrendingTab() throws Exception {
        openHome();
        // Trending's "more" switches to the trending tab instead of opening a collection, and
        // marks bottomTab3 active.
        rows.getChildAt(2).findViewById(R.id.cat_more_container).performClick();
        settle();
        assertEquals(10, fragment(main, TrendingFragment.class).recyclerView.getAdapter().getItemCount());
        assertTrue(main.bottomTab3.isActive());
    }
}
