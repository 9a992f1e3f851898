/*
 * Drives the Categories tab of MainActivity against the test API server, using the HomeFeedTest
 * helpers to open tabs, find fragments and scroll. Tapping a tile starts VideoByActivity with the
 * category's type, id and name as extras. Scrolling the grid loads pages until the server has no
 * more, leaving the list visible. With the server stopped, the empty container shows an error
 * title instead.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import app.model.CategoryItem;
import lantevik.youtube.video.AppTestBase;
import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.MainActivity;
import lantevik.youtube.video.activity.VideoByActivity;

/** Categories tab: grid, its paging end, tile tap to the category's videos, server error. */
public class CategoriesTabTest extends AppTestBase {

    @Test
    public void categoryTapOpensItsVideos() throws Exception {
        // Index 3 picks bottomTab4 from openTab's tab array, and that tab holds the categories
        // fragment.
        MainActivity main = HomeFeedTest.openTab(3);
        CategoriesFragment categories = HomeFeedTest.fragment(main, CategoriesFragment.class);
        categories.recyclerView.getChildAt(0).findViewById(R.id.item_layout).performClick();
        settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoByActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(main.getString(R.string.search_videos), next.getStringExtra("type"));
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("Music", next.getStringExtra("name"));
    }

    @Test
    public void gridStopsAfterTheLastPage() throws Exception {
        CategoriesFragment categories = HomeFeedTest.fragment(HomeFeedTest.openTab(3), CategoriesFragment.class);
        HomeFeedTest.scrollToEnd(categories.recyclerView);
        int names = 0;
        // Null entries in items are skipped, so only real categories are counted: five in all once
        // paging has ended at page 2.
        for (CategoryItem c : categories.items) if (c != null) names++;
        assertEquals(5, names);
        assertTrue(categories.isOver);
        assertEquals(2, categories.page);
        assertEquals(View.VISIBLE, categories.recyclerView.getVisibility());
    }

    @Test
    public void serverErrorShowsMessage() throws Exception {
        MainActivity main = HomeFeedTest.openTab(0);
        // The server is stopped only after the home tab has loaded, so only the categories request
        // fails.
        server.stop();
        main.bottomTab4.performClick();
        settle();
        CategoriesFragment categories = HomeFeedTest.fragment(main, CategoriesFragment.class);
        assertEquals(View.VISIBLE, categories.emptyContainer.getVisibility());
        assertEquals(main.getString(2131951828), ((TextView) categories.emptyContainer.findViewById(R.id.title)).getText().toString());
    }
}
