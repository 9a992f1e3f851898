/*
 * Tests MainActivity through its controller. The start helper builds and settles it; the tests
 * then click bottom tabs, drawer rows and back, reading the toolbar title, the active tab and the
 * intents started. The controller is kept in a field so tests can pause and resume the same
 * activity, which is how a login or a theme change made elsewhere is picked up. Drawer rows are
 * found by their visible text through a recursive search of the navigation view, so they are
 * clicked the way a user would.
 */
package lantevik.youtube.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.work.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.util.UiHelpers;
import config.AppConfig;
import lantevik.youtube.video.AppTestBase;
import lantevik.youtube.video.R;

public class MainActivityTest extends AppTestBase {

    /**
     * Kept so tests can pause and resume the same instance and, after a recreate, get the new one.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller.get();
    }

    private static String title(MainActivity a) {
        // String.valueOf turns a null title into "null" instead of throwing.
        return String.valueOf(((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
    }

    /** Clicks the drawer row showing this text, as the user does. */
    private static void clickDrawer(MainActivity a, String text) throws Exception {
        View row = find(a.navigationView, text);
        // The text is passed as the assertion message, so a missing row names itself in the
        // failure.
        assertNotNull(text, row);
        row.performClick();
        settle();
    }

    /**
     * Depth-first: checks the view itself, then each child in order, returning the first TextView
     * whose text equals the argument, or null if none matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Start: home tab shown, config loaded into AppConfig.settings; review request fails, consent and push pass. */
    @Test
    public void mainScreenStartsOnHomeWithConfig() throws Exception {
        // Cleared so the assertion on appName shows that this start loaded the config.
        AppConfig.settings = null;
        MainActivity a = start();
        assertEquals("Home", title(a));
        assertTrue(a.bottomTab1.isActive());
        assertEquals("Lantevik Video", AppConfig.settings.appName);
        // reviewInfo stays null because the review request fails in this run.
        assertEquals(null, a.reviewInfo);
        assertEquals("consent info updated for activity.MainActivity", ShadowLog.getLogsForTag("Consent").get(0).msg);
        assertEquals("notification permission: false", ShadowLog.getLogsForTag("PermissionCallback").get(0).msg);
        assertFalse(a.isFinishing());
    }

    /** Bottom tabs open their sections; back returns to the home tab, then at the root shows the exit dialog. */
    @Test
    public void bottomTabsAndBack() throws Exception {
        MainActivity a = start();
        a.bottomTab2.performClick();
        settle();
        assertEquals("Latest videos", title(a));
        assertTrue(a.bottomTab2.isActive());
        assertFalse(a.bottomTab1.isActive());
        a.bottomTab4.performClick();
        settle();
        assertEquals("Categories", title(a));
        // After two tab switches C() is expected to be 1; once back returns to Home it is expected
        // to be 0.
        assertEquals(1, a.fragmentManager.C());

        a.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertEquals("Home", title(a));
        assertTrue(a.bottomTab1.isActive());
        assertEquals(0, a.fragmentManager.C());
        // At the root, a second back shows the exit dialog instead of leaving; confirming that
        // dialog finishes the activity.
        a.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertEquals("Exit", ((TextView) UiHelpers.dialog.findViewById(R.id.t_title)).getText().toString());
        UiHelpers.dialog.findViewById(R.id.t_confirm).performClick();
        assertTrue(a.isFinishing());
    }

    /** Back with the drawer open only closes the drawer. */
    @Test
    public void backClosesOpenDrawer() throws Exception {
        MainActivity a = start();
        // Cleared so the final check proves that back showed no dialog.
        UiHelpers.dialog = null;
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        a.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(null, UiHelpers.dialog);
    }

    /** Drawer items open their tab or screen and close the drawer. */
    @Test
    public void drawerItemsOpenTabsAndScreens() throws Exception {
        MainActivity a = start();
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        // The drawer is opened first so the test can check that choosing an item closes it.
        drawer.openDrawer(GravityCompat.START);
        clickDrawer(a, "Trending videos");
        assertEquals("Trending videos", title(a));
        assertTrue(a.bottomTab3.isActive());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        clickDrawer(a, "Recently viewed");
        assertTrue(a.bottomTab5.isActive());

        clickDrawer(a, "Settings");
        assertEquals(SettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        clickDrawer(a, "About");
        assertEquals(AboutUsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        clickDrawer(a, "Channel");
        Intent channel = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoByActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("Channel", channel.getStringExtra("name"));
        clickDrawer(a, "Favourites");
        assertEquals("Favourites", shadowOf(a).getNextStartedActivity().getStringExtra("type"));
        // When logged out, the Login item still opens ProfileActivity.
        clickDrawer(a, "Login"); // logged out: the profile screen, which opens sign-in itself
        assertEquals(ProfileActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logged in: the login item reads Profile and opens the profile; logout is shown and signs out. */
    @Test
    public void loginMenuFollowsSession() throws Exception {
        MainActivity a = start();
        assertEquals("Login", a.loginMenuItem.getTitle().toString());
        assertFalse(a.logoutMenuItem.isVisible());

        // login() sets up a session; pausing and resuming is what makes the activity show the
        // logged-in menu.
        SessionManager session = login();
        controller.pause().resume();
        assertEquals("Profile", a.loginMenuItem.getTitle().toString());
        assertTrue(a.logoutMenuItem.isVisible());
        // Selected through onNavigationItemSelected directly, since the row text now reads
        // Profile.
        a.onNavigationItemSelected(a.loginMenuItem);
        assertEquals(ProfileActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Logout ends the session and opens SignInActivity.
        a.onNavigationItemSelected(a.logoutMenuItem);
        settle();
        assertFalse(session.isLoggedIn());
        assertEquals(SignInActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A theme picked in Settings recreates the main screen when it comes back. */
    @Test
    public void themeChangeRecreatesOnResume() throws Exception {
        MainActivity a = start();
        // Pausing first mimics the user leaving for Settings before a theme is picked.
        controller.pause();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Clicking the dark theme row sets the static AppConfig.isRecreate, which the main screen
        // checks when it resumes.
        s.findViewById(R.id.rl_dark).performClick();
        assertTrue(AppConfig.isRecreate);
        controller.resume();
        settle();
        assertFalse(AppConfig.isRecreate);
        // The controller now holds a different instance, which shows the activity was recreated,
        // and the flag has been reset.
        assertNotSame(a, controller.get());
    }
}
