/*
 * Exercises the options bottom sheet of two row adapters: VideoAdapter rows in a category list and
 * HomeVideoAdapter rows in the player's related list. Helpers open VideoByActivity for category 3
 * "Travel" or VideoPlayerActivity for post 3. They tap a row's menu and then an entry of the
 * latest dialog, and answer the rating alert. Logged out, the favourite, playlist and rating
 * entries start SignInActivity; after login() they update the row's item and show a toast.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lantevik.youtube.video.AppTestBase;
import lantevik.youtube.video.R;
import lantevik.youtube.video.activity.SignInActivity;
import lantevik.youtube.video.activity.VideoByActivity;
import lantevik.youtube.video.activity.VideoPlayerActivity;

/** The options sheet of list rows: VideoAdapter rows (category list, video 23 first) and HomeVideoAdapter rows (the player's related list). */
public class RowOptionsTest extends AppTestBase {

    /**
     * Builds the intent a category tile would send for category 3 and waits for the list to load.
     */
    private VideoByActivity travelList() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoByActivity.class)
                .putExtra("type", RuntimeEnvironment.getApplication().getString(R.string.search_videos)).putExtra("id", "3").putExtra("name", "Travel");
        VideoByActivity a = Robolectric.buildActivity(VideoByActivity.class, i).setup().get();
        settle();
        return a;
    }

    private VideoPlayerActivity player() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("post_id", "3");
        VideoPlayerActivity a = Robolectric.buildActivity(VideoPlayerActivity.class, i).setup().get();
        settle();
        return a;
    }

    /** Taps entry `id` of the first row's sheet (opened with the row's menu button `menu`). */
    private static void tap(RecyclerView list, int menu, int id) throws Exception {
        // The sheet is taken as the latest dialog, so the entry tap must come right after the menu
        // click that opens it.
        list.getChildAt(0).findViewById(menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * The latest alert's custom view is a RatingBar, and the positive button submits the chosen
     * number of stars.
     */
    private static void rate(int stars) throws Exception {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) shadowOf(d).getView()).setRating(stars);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void sheetCategoryAndShare() throws Exception {
        VideoByActivity a = travelList();
        a.videoList.getChildAt(0).findViewById(R.id.img_menu_vert).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Train Ride Across the Coast", ((TextView) sheet.findViewById(R.id.txt_sheet_title)).getText().toString());
        assertEquals(a.getString(R.string.menu_favourite), ((TextView) sheet.findViewById(R.id.txt_favourite)).getText().toString());

        // The category entry starts VideoByActivity with the row's category id 3 and its name, and
        // it also dismisses the sheet.
        sheet.findViewById(R.id.lyt_category).performClick();
        Intent cat = next(a);
        assertEquals(VideoByActivity.class.getName(), cat.getComponent().getClassName());
        assertEquals(a.getString(R.string.search_videos), cat.getStringExtra("type"));
        assertEquals("3", cat.getStringExtra("id"));
        assertEquals("Travel", cat.getStringExtra("name"));
        assertFalse(sheet.isShowing());

        // Share wraps an ACTION_SEND intent in a chooser; the text begins with the video title, a
        // blank line and "via ".
        tap(a.videoList, R.id.img_menu_vert, R.id.lyt_share);
        Intent chooser = next(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Train Ride Across the Coast\n\nvia "));
    }

    @Test
    public void sheetLoggedOutFavouritePlaylistRateOpenLogin() throws Exception {
        VideoByActivity a = travelList();
        // Logged out, each of the three entries starts SignInActivity with from="app" instead of
        // acting.
        for (int id : new int[]{R.id.lyt_favourite, R.id.lyt_playlist, R.id.lyt_more}) {
            tap(a.videoList, R.id.img_menu_vert, id);
            Intent login = next(a);
            assertEquals(SignInActivity.class.getName(), login.getComponent().getClassName());
            assertEquals("app", login.getStringExtra("from"));
        }
    }

    @Test
    public void sheetFavouritePlaylistAndRateLoggedIn() throws Exception {
        login();
        VideoByActivity a = travelList();
        VideoAdapter adapter = a.videoAdapter;
        // Favourite shows a toast and also sets favourite on the adapter's item for that row.
        tap(a.videoList, R.id.img_menu_vert, R.id.lyt_favourite);
        assertEquals("Added to Favourite", ShadowToast.getTextOfLatestToast());
        assertTrue(adapter.items.get(0).favourite);

        tap(a.videoList, R.id.img_menu_vert, R.id.lyt_playlist);
        // The playlist entry asks for a name through an alert whose view is an EditText;
        // confirming with "Trips" puts that name in the toast.
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("Trips");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Added to playlist Trips", ShadowToast.getTextOfLatestToast());

        // lyt_more opens the rating alert; four stars end up on the item as the string "4".
        tap(a.videoList, R.id.img_menu_vert, R.id.lyt_more);
        rate(4);
        assertEquals("Thanks for rating", ShadowToast.getTextOfLatestToast());
        assertEquals("4", adapter.items.get(0).rating);
    }

    /** The player's related rows (video 23 first): category, share, favourite, rate. */
    @Test
    public void relatedRowSheet() throws Exception {
        login();
        VideoPlayerActivity a = player();
        // The related list uses its own ids: menu_row_videos opens the sheet, and ll_channel,
        // ll_share, ll_fav and ll_like match the category, share, favourite and rate entries.
        tap(a.relatedRecycler, R.id.menu_row_videos, R.id.ll_channel);
        Intent cat = next(a);
        assertEquals(VideoByActivity.class.getName(), cat.getComponent().getClassName());
        assertEquals("3", cat.getStringExtra("id"));
        assertEquals("Travel", cat.getStringExtra("name"));

        tap(a.relatedRecycler, R.id.menu_row_videos, R.id.ll_share);
        assertEquals(Intent.ACTION_CHOOSER, next(a).getAction());

        tap(a.relatedRecycler, R.id.menu_row_videos, R.id.ll_fav);
        assertEquals("Added to Favourite", ShadowToast.getTextOfLatestToast());
        // Favourite updates the activity's relatedList item directly.
        assertTrue(a.relatedList.get(0).favourite);

        tap(a.relatedRecycler, R.id.menu_row_videos, R.id.ll_like);
        rate(5);
        assertEquals("Thanks for rating", ShadowToast.getTextOfLatestToast());
    }
}
