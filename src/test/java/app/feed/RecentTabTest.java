/*
 * Checks the recently viewed tab, whose list is built from ids saved in SessionStore rather than
 * from server pages. Saved ids appear with the last saved first. With nothing saved, the lottie
 * container shows the empty message, and a retry with still nothing saved switches it to the
 * please-login message. A retry after saving an id loads that video.
 */
package app.feed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.utils.SessionStore;
import lantevik.youtube.video.AppTestBase;
import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.MainActivity;

/** Recently viewed tab: the viewed videos, latest first; nothing viewed yet shows its empty state and retry. */
public class RecentTabTest extends AppTestBase {

    @Test
    public void recentTabListsViewedVideosLatestFirst() throws Exception {
        SessionStore store = new SessionStore(RuntimeEnvironment.getApplication());
        // "3" is saved before "8", so "8" leads the list.
        store.save("3");
        store.save("8");
        RecentVideosFragment recent = HomeFeedTest.fragment(HomeFeedTest.openTab(4), RecentVideosFragment.class);
        assertEquals(2, recent.recyclerView.getAdapter().getItemCount());
        assertEquals("8", recent.videos.get(0).id);
        // Both videos arrive at once, so scrolling adds none and isOver is set.
        assertEquals(2, HomeFeedTest.scrollToEnd(recent.recyclerView));
        assertEquals(true, recent.isOver);
    }

    @Test
    public void nothingViewedShowsEmptyStateAndRetry() throws Exception {
        MainActivity main = HomeFeedTest.openTab(4);
        RecentVideosFragment recent = HomeFeedTest.fragment(main, RecentVideosFragment.class);
        assertEquals(View.VISIBLE, recent.container.getVisibility());
        assertEquals(main.getString(R.string.err_empty_recent_list), ((TextView) recent.container.findViewById(R.id.tv_info_lottie)).getText().toString());
        recent.container.findViewById(R.id.btn_retry_lottie).performClick();
        assertEquals(main.getString(R.string.err_please_login), ((TextView) recent.container.findViewById(R.id.tv_info_lottie)).getText().toString());
        // Saving through a new SessionStore is enough for the next retry to find video 5.
        new SessionStore(main).save("5");
        recent.container.findViewById(R.id.btn_retry_lottie).performClick();
        settle();
        assertEquals("5", recent.videos.get(0).id);
        assertEquals(View.VISIBLE, recent.recyclerView.getVisibility());
    }
}
