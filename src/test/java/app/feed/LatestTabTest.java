/*
 * Checks the Latest tab's paging and its server-error state through the HomeFeedTest helpers. The
 * first page shows 10 videos, newest first, and each scroll to the end loads another page until
 * all 25 are in; after that isOver stays set. With the server stopped, the empty container shows
 * err_server until try_again reaches a restarted server.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import backend.ApiServer;
import config.AppConfig;
import lantevik.youtube.video.AppTestBase;
import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.MainActivity;

/** Latest tab: paged list, its end, and the server-error state with retry. */
public class LatestTabTest extends AppTestBase {

    @Test
    public void latestTabPagesToTheEnd() throws Exception {
        LatestFragment latest = HomeFeedTest.fragment(HomeFeedTest.openTab(1), LatestFragment.class);
        assertEquals(10, latest.recyclerView.getAdapter().getItemCount());
        assertEquals("25", latest.items.get(0).id);
        // The counts trace the pages: 10, then 20, then 25 because the last page holds five, and a
        // further scroll adds nothing.
        assertEquals(20, HomeFeedTest.scrollToEnd(latest.recyclerView));
        assertEquals(25, HomeFeedTest.scrollToEnd(latest.recyclerView));
        assertEquals(25, HomeFeedTest.scrollToEnd(latest.recyclerView));
        assertTrue(latest.isOver);
        assertEquals(View.VISIBLE, latest.recyclerView.getVisibility());
    }

    @Test
    public void serverErrorShowsMessageAndRetryLoads() throws Exception {
        MainActivity main = HomeFeedTest.openTab(0);
        server.stop();
        main.bottomTab2.performClick();
        settle();
        LatestFragment latest = HomeFeedTest.fragment(main, LatestFragment.class);
        assertEquals(View.VISIBLE, latest.emptyContainer.getVisibility());
        assertEquals(main.getString(R.string.err_server), ((TextView) latest.emptyContainer.findViewById(R.id.title)).getText().toString());
        // AppConfig.serverUrl is pointed at the restarted server before the retry so that the new
        // request reaches it.
        server = new ApiServer().start();
        AppConfig.serverUrl = server.url();
        latest.emptyContainer.findViewById(R.id.try_again).performClick();
        settle();
        assertEquals(10, latest.items.size());
        assertEquals(View.GONE, latest.emptyContainer.getVisibility());
    }
}
