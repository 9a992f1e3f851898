/*
 * Tests NotificationActivity after logging in. The list loads a first page of ten, scrolling to
 * the end loads the next page, and a row's remove control deletes that notification on the server
 * and in the list. A failed load shows the empty container, whose button retries the load. Rows
 * are read by position in the list, with the title as the first text in each row's first child
 * group.
 */
package lantevik.youtube.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.model.NotificationItem;
import backend.ApiServer;
import config.AppConfig;
import lantevik.youtube.video.AppTestBase;
import lantevik.youtube.video.R;

public class NotificationActivityTest extends AppTestBase {

    private static NotificationActivity open() throws Exception {
        login();
        NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        settle();
        return a;
    }

    private static String title(NotificationActivity a, int row) {
        // Relies on each row's first child being a group whose first child is the title TextView.
        ViewGroup texts = (ViewGroup) ((ViewGroup) a.notificationList.getChildAt(row)).getChildAt(0);
        return ((TextView) texts.getChildAt(0)).getText().toString();
    }

    @Test
    public void pagedListLoadsNextPageAtEnd() throws Exception {
        NotificationActivity a = open();
        assertEquals(View.VISIBLE, a.notificationList.getVisibility());
        assertEquals(10, a.notifications.size());
        assertEquals("Welcome", title(a, 0));
        // Scrolling to the last item loads the next page: the ten on the first page plus two more
        // gives 12.
        a.notificationList.scrollToPosition(a.notificationAdapter.getItemCount() - 1);
        settle();
        assertEquals(12, a.notifications.size());
        assertEquals("Playlists", ((NotificationItem) a.notifications.get(10)).title);
        // The second page held only two items, so another scroll to the end adds nothing and
        // isLoading is left true.
        a.notificationList.scrollToPosition(a.notificationAdapter.getItemCount() - 1);
        settle();
        assertEquals(12, a.notifications.size());
        assertTrue(a.isLoading);
    }

    @Test
    public void removeRowDeletesNotification() throws Exception {
        NotificationActivity a = open();
        // The tenth row's remove view is taken before the first removal shifts the list, so it can
        // be clicked after its row has left.
        View lastRemove = ((ViewGroup) a.notificationList.getChildAt(9)).getChildAt(1);
        ((ViewGroup) a.notificationList.getChildAt(0)).getChildAt(1).performClick();
        settle();
        assertEquals("Notification removed", ShadowToast.getTextOfLatestToast());
        assertEquals(9, a.notifications.size());
        assertEquals("New videos", title(a, 0));
        lastRemove.performClick();
        settle();
        assertEquals("a row that left the list removes nothing", 9, a.notifications.size());
        // Opening a new instance loads from the server again, showing the removal was kept there.
        NotificationActivity again = open();
        assertEquals("New videos", ((NotificationItem) again.notifications.get(0)).title);
    }

    @Test
    public void errorViewRetryLoads() throws Exception {
        // Stopping the server makes the first load fail and show the error view.
        server.stop();
        NotificationActivity a = open();
        assertEquals(View.VISIBLE, a.emptyContainer.getVisibility());
        TextView message = a.emptyContainer.findViewById(R.id.textView);
        assertEquals(a.getString(R.string.err_something), message.getText().toString());
        // A new server is started and its URL stored in AppConfig.serverUrl, so the retry goes to
        // it.
        server = new ApiServer().start();
        AppConfig.serverUrl = server.url();
        a.emptyContainer.findViewById(R.id.textButton).performClick();
        settle();
        assertEquals(View.GONE, a.emptyContainer.getVisibility());
        assertEquals(10, a.notifications.size());
    }
}
