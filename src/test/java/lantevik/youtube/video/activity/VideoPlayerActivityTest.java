/*
 * Tests the video detail screen opened with a post_id against the test server. Details load with
 * the view count including this visit, related rows reload the screen with another video, and
 * recently viewed ids accumulate in SessionStore. Favourite and rate act only for a signed-in user
 * and otherwise open SignInActivity, while play needs no login and hands the stream id to
 * YouTubePlayerActivity.
 */
package lantevik.youtube.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.utils.SessionStore;
import lantevik.youtube.video.AppTestBase;
import lantevik.youtube.video.R;

public class VideoPlayerActivityTest extends AppTestBase {

    private VideoPlayerActivity open(String postId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("post_id", postId);
        VideoPlayerActivity a = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        settle();
        return a;
    }

    /**
     * Returns the drawable resource the favourite icon was created from, which tells the filled
     * and outline states apart.
     */
    private static int iconOf(VideoPlayerActivity a) {
        return shadowOf(a.favouriteView.getDrawable()).getCreatedFromResId();
    }

    /** Video 3 (no ratings, 410 views before this visit): details, related list of its category, recently viewed saved. */
    @Test
    public void detailsShownAndRelatedTapLoadsThatVideo() throws Exception {
        VideoPlayerActivity a = open("3");
        assertEquals(View.VISIBLE, a.contentLayout.getVisibility());
        assertEquals("Walking Through Old Town", a.titleText.getText().toString());
        assertEquals("411 views", a.viewsText.getText().toString());
        // With no ratings the rating text is "0".
        assertEquals("0", a.ratingText.getText().toString());
        assertTrue(a.descriptionText.getText().toString().contains("short travel video"));
        assertEquals(4, a.relatedRecycler.getChildCount());
        // For this screen, getUserId on SessionStore holds the recently viewed ids, and it holds
        // "3" after the first visit.
        assertEquals("3", new SessionStore(a).getUserId());

        // Related row 0 is video 23. Loading it adds 23 ahead of 3, giving the comma-separated
        // "23,3".
        a.relatedRecycler.getChildAt(0).findViewById(R.id.layout_row_videos).performClick();
        settle();
        assertEquals("Train Ride Across the Coast", a.titleText.getText().toString());
        assertEquals("23,3", new SessionStore(a).getUserId());
    }

    @Test
    public void unknownVideoShowsNoDataAndServerErrorShowsFailure() throws Exception {
        // An unknown id hides the content layout and shows a no-data message in errorText.
        VideoPlayerActivity a = open("999");
        assertEquals(View.GONE, a.contentLayout.getVisibility());
        assertEquals(a.getString(2131951822), a.errorText.getText().toString());
        // With the server stopped, calling loadVideo() again on the same instance fails at the
        // connection and shows a different message. The server is started again afterwards.
        server.stop();
        a.loadVideo();
        settle();
        assertEquals(a.getString(2131951829), a.errorText.getText().toString());
        server.start();
    }

    @Test
    public void favouriteLoggedOutOpensLogin() throws Exception {
        VideoPlayerActivity a = open("3");
        // Signed out, tapping favourite opens sign-in with from "app", so a login returns here
        // instead of to MainActivity.
        a.favouriteView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("app", next.getStringExtra("from"));
    }

    @Test
    public void favouriteLoggedInToggles() throws Exception {
        login();
        VideoPlayerActivity a = open("3");
        // A video that is not yet a favourite shows the outline icon. Each tap flips
        // video.isFavourite and the icon together once the server answers.
        assertEquals(R.drawable.ic_fav_outline, iconOf(a));
        a.favouriteView.performClick();
        settle();
        assertTrue(a.video.isFavourite);
        assertEquals(R.drawable.ic_fav_filled, iconOf(a));
        assertEquals("Added to Favourite", ShadowToast.getTextOfLatestToast());
        a.favouriteView.performClick();
        settle();
        assertFalse(a.video.isFavourite);
        assertEquals(R.drawable.ic_fav_outline, iconOf(a));
    }

    /** Rating 4 as the only rater of video 3: the shown rating follows the server's new average. */
    @Test
    public void rateUpdatesShownRating() throws Exception {
        login();
        VideoPlayerActivity a = open("3");
        // Signed in, the rate control opens an AlertDialog whose view is a RatingBar, and the
        // positive button sends the chosen value.
        a.findViewById(R.id.ll_player_rate).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) shadowOf(dialog).getView()).setRating(4);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Thanks for rating", ShadowToast.getTextOfLatestToast());
        // As the only rater, the new average equals the single rating, 4, in both the text and the
        // bar.
        assertEquals("4", a.ratingText.getText().toString());
        assertEquals(4f, a.ratingBar.getRating(), 0f);
    }

    @Test
    public void rateLoggedOutOpensLogin() throws Exception {
        VideoPlayerActivity a = open("3");
        a.findViewById(R.id.ll_player_rate).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playOpensYouTubePlayerWithStreamId() throws Exception {
        VideoPlayerActivity a = open("3");
        // Play does not need a login and passes the video's stream id as the stream_id extra.
        a.findViewById(R.id.iv_player_play).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("lvdemo00003", next.getStringExtra("stream_id"));
    }
}
