/*
 * Checks the Trending tab. Its first page holds 10 videos led by post 10, and each scroll to the
 * end loads more until 25 videos are in and isOver is set. With the server stopped after home has
 * loaded, the lottie container shows an error message.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import lantevik.youtube.video.AppTestBase;
import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.MainActivity;

/** Trending tab: paged list by views, its end, and the server-error state. */
public class TrendingTabTest extends AppTestBase {

    @Test
    public void trendingTabPagesToTheEnd() throws Exception {
        TrendingFragment trending = HomeFeedTest.fragment(HomeFeedTest.openTab(2), TrendingFragment.class);
        assertEquals(10, trending.recyclerView.getAdapter().getItemCount());
        assertEquals("10", trending.videos.get(0).id);
        // The count grows from 10 to 20, then to 25, and stays at 25 once the last page is in.
        assertEquals(20, HomeFeedTest.scrollToEnd(trending.recyclerView));
        assertEquals(25, HomeFeedTest.scrollToEnd(trending.recyclerView));
        assertEquals(25, HomeFeedTest.scrollToEnd(trending.recyclerView));
        assertTrue(trending.isOver);
        assertEquals(View.VISIBLE, trending.recyclerView.getVisibility());
    }

    @Test
    public void serverErrorShowsMessage() throws Exception {
        MainActivity main = HomeFeedTest.openTab(0);
        // Stopping the server after openTab(0) lets the home load succeed, so only the trending
        // request fails.
        server.stop();
        main.bottomTab3.performClick();
        settle();
        TrendingFragment trending = HomeFeedTest.fragment(main, TrendingFragment.class);
        assertEquals(View.VISIBLE, trending.container.getVisibility());
        assertEquals(main.getString(2131951829), ((TextView) trending.container.findViewById(R.id.tv_info_lottie)).getText().toString());
    }
}
