/*
 * Tests LauncherActivity, whose start sequence ends on an AlertDialog in each case tested; the
 * helper starts it, settles and returns the latest alert dialog. The tests cover the licence
 * refusal after a passing start request, a server failure, and a stored user the server rejects.
 * They also call openNextScreen directly to check the order in which developer options and a VPN
 * network choose the next screen. The last test runs the application's onCreate again, checking
 * the theme defaults set on a first open and that a later choice is kept.
 */
package lantevik.youtube.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.widget.TextView;

import androidx.nemosofts.theme.ThemeEngine;
import androidx.work.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import config.AppConfig;
import lantevik.youtube.video.AppTestBase;

public class LauncherActivityTest extends AppTestBase {

    /**
     * Set by launch, so each test reads intents started by the same instance.
     */
    private LauncherActivity activity;

    /** Starts the launcher and returns the dialog it ends on. */
    private AlertDialog launch() throws Exception {
        activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Every path tested ends on a dialog, so a missing one fails here rather than as a null
        // further on.
        assertNotNull(dialog);
        return dialog;
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The start request passes (server answers "1"), reaches the licence check, and its refusal is shown. */
    @Test
    public void startRequestReachesLicenceRefusal() throws Exception {
        AlertDialog dialog = launch();
        assertEquals(activity.getString(lantevik.youtube.video.R.string.err_licence_title), shadowOf(dialog).getTitle().toString());
        assertEquals("This copy is not licensed", message(dialog));
        // No screen was started, so the refusal stops the launcher going on.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Behind the licence check: developer options, then a VPN network, open their DialogActivity kinds; else MainActivity. */
    @Test
    public void nextScreenAfterTheLicence() throws Exception {
        launch();
        // Maintenance is turned off and the version set to 0 before openNextScreen; with these
        // values the first call opens MainActivity.
        AppConfig.isMaintenance = false;
        AppConfig.appVersion = 0;
        activity.openNextScreen();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        // The VPN capabilities are attached to the current active network, the one whose
        // capabilities the activity reads.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
        // With developer options and VPN both set, the developer dialog is chosen, so that check
        // comes first.
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        activity.openNextScreen();
        Intent developer = shadowOf(activity).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), developer.getComponent().getClassName());
        assertEquals("developer", developer.getStringExtra("from"));

        // Turning developer options off while VPN stays set shows the VPN check comes next.
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        activity.openNextScreen();
        assertEquals("vpn", shadowOf(activity).getNextStartedActivity().getStringExtra("from"));
    }

    /** A server failure shows the network error; OK leaves. */
    @Test
    public void serverFailureShowsNetworkError() throws Exception {
        // A path the test server does not serve makes the start request fail.
        AppConfig.serverUrl = server.url() + "missing/";
        AlertDialog dialog = launch();
        assertEquals("Network error", shadowOf(dialog).getTitle().toString());
        assertEquals("Server error, please try again", message(dialog));
        // The network error dialog's only action is on the negative button.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());
    }

    /** A stored user the server no longer knows: its "-2" answer shows the server's message. */
    @Test
    public void unknownUserShowsServerMessage() throws Exception {
        // Saves a stored login with id "99", which the test server answers with "-2".
        new SessionManager(RuntimeEnvironment.getApplication()).saveLogin("99", "Gone", "", "gone@demo.example", "", "", "", false, "", "Normal");
        AlertDialog dialog = launch();
        assertEquals("Error", shadowOf(dialog).getTitle().toString());
        assertEquals("This account no longer exists. Please sign in again.", message(dialog));
    }

    /** Application init on a first open: the theme follows the system night mode; the database is ready; a theme picked later survives the next start. */
    @Test
    @Config(qualifiers = "night")
    public void firstOpenThemeFollowsNightMode() {
        // The night qualifier turns on system night mode; the ThemeEngine reads values the
        // application init already wrote, page 2 and theme mode on.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        ThemeEngine theme = new ThemeEngine(app);
        assertEquals(2, theme.getThemePage());
        assertTrue(theme.getIsThemeMode());
        assertNotNull(app.database);
        // Page 0 and mode off are stored, then onCreate runs again, to check that init keeps
        // stored values instead of resetting them.
        theme.setThemeMode(false);
        theme.setThemePage(0);
        app.onCreate();
        assertEquals(0, theme.getThemePage());
        assertFalse(theme.getIsThemeMode());
    }
}
