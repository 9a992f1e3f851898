/*
 * Tests ProfileActivity. When logged in, it shows the user's name and email, and each row opens
 * its own screen. Delete account and logout both end the session and open SignInActivity. When
 * logged out, it opens SignInActivity straight away with "from" set to "app". The open helper
 * builds and settles the activity, and click returns the intent the click started.
 */
package lantevik.youtube.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.work.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util.UiHelpers;
import lantevik.youtube.video.AppTestBase;
import lantevik.youtube.video.R;

public class ProfileActivityTest extends AppTestBase {

    private static ProfileActivity open() throws Exception {
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        settle();
        return a;
    }

    /**
     * No settle here, so only intents the click starts at once are seen.
     */
    private static Intent click(ProfileActivity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Checks both the screen opened and that a new SessionManager instance reports no login, so
     * the cleared session is seen outside the activity too.
     */
    private static void assertSignedOut(Intent next) {
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    @Test
    public void profileLoadsAndRowsOpenTheirScreens() throws Exception {
        login();
        ProfileActivity a = open();
        assertEquals("Test User", a.nameText.getText().toString());
        assertEquals("test@demo.example", a.emailText.getText().toString());
        assertEquals(ProfileEditActivity.class.getName(), click(a, R.id.buttonEdit).getComponent().getClassName());
        // Row ids don't match what they open: downloadView opens notifications, notificationView
        // the privacy page, profileView the terms page.
        assertEquals(NotificationActivity.class.getName(), click(a, R.id.downloadView).getComponent().getClassName());
        Intent privacy = click(a, R.id.notificationView);
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://demo.example/youtube-video/data.php?privacy_policy", privacy.getStringExtra("web_url"));
        assertEquals(a.getString(R.string.privacy_policy), privacy.getStringExtra("page_title"));
        Intent terms = click(a, R.id.profileView);
        assertEquals("https://demo.example/youtube-video/data.php?terms", terms.getStringExtra("web_url"));
        assertEquals(a.getString(R.string.terms_conditions), terms.getStringExtra("page_title"));
    }

    @Test
    public void deleteAccountAfterConfirmLogsOut() throws Exception {
        login();
        ProfileActivity a = open();
        // settingsView opens the delete confirmation, which is left in UiHelpers.dialog.
        a.findViewById(R.id.settingsView).performClick();
        assertTrue(UiHelpers.dialog.isShowing());
        // The confirming button is found by its raw resource id.
        UiHelpers.dialog.findViewById(2131362733).performClick();
        settle();
        assertSignedOut(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
        assertFalse(UiHelpers.dialog.isShowing());
        // After deletion, logging in again and opening the profile still leads to sign-in, so the
        // deleted account is refused.
        login();
        ProfileActivity again = open();
        assertSignedOut(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void logoutClearsSession() throws Exception {
        login();
        ProfileActivity a = open();
        assertSignedOut(click(a, R.id.buttonLogout));
        assertTrue(a.isFinishing());
    }

    @Test
    public void loggedOutOpensLoginPrompt() throws Exception {
        ProfileActivity a = open();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // The "from" extra marks the sign-in as started from inside the app.
        assertEquals("app", next.getStringExtra("from"));
    }
}
