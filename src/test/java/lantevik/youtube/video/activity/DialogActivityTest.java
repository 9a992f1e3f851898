/*
 * Tests DialogActivity, which picks a dialog from the "from" extra of its starting intent and
 * leaves the shown dialog in the static UiHelpers.dialog. Each test opens the activity with one
 * "from" value, reads the title and body text views and clicks the buttons. It then checks the
 * started intent or that the activity is finishing. An absent or unrecognised value shows no
 * dialog and goes straight to MainActivity with FLAG_ACTIVITY_CLEAR_TOP set.
 */
package lantevik.youtube.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.UiHelpers;
import lantevik.youtube.video.R;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    /**
     * Holds the activity most recently opened, so assertOpensMain can inspect it.
     */
    private DialogActivity activity;

    private Dialog open(String from) {
        // Cleared first because the field is static and outlives each open; without this, a dialog
        // from an earlier open would be returned when none is shown.
        UiHelpers.dialog = null;
        // putExtra accepts a null value, which the no-"from" case below relies on.
        Intent intent = new Intent().putExtra("from", from);
        activity = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        return UiHelpers.dialog;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private void assertOpensMain() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_CLEAR_TOP isolates that one flag, so other flags on the
        // intent don't affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(activity.isFinishing());
    }

    /** Upgrade: title, message, later goes on to the main screen; the primary button opens the store page. */
    @Test
    public void upgradeDialog() {
        Dialog d = open("upgrade");
        assertTrue(d.isShowing());
        assertEquals("Update available", text(d, R.id.t_title));
        assertEquals("A new version of the app is available. Please update to continue.", text(d, R.id.t_body));
        assertEquals("Later", text(d, R.id.t_go_settings));
        assertEquals("OK", text(d, R.id.t_confirm));
        // The confirm intent is read before the second click queues another, so each click's
        // intent is checked on its own.
        d.findViewById(R.id.t_confirm).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=lantevik.youtube.video",
                shadowOf(activity).getNextStartedActivity().getDataString());
        d.findViewById(R.id.t_go_settings).performClick();
        assertOpensMain();
    }

    /** Maintenance and vpn: one button, which closes; the second button is hidden. */
    @Test
    public void maintenanceAndVpnDialogsClose() {
        Dialog d = open("maintenance");
        assertEquals("Under maintenance", text(d, R.id.t_title));
        assertEquals("Maintenance", text(d, R.id.t_label));
        // The second button is hidden for maintenance, so only confirm is clicked.
        assertEquals(View.GONE, d.findViewById(R.id.t_go_settings).getVisibility());
        d.findViewById(R.id.t_confirm).performClick();
        assertTrue(activity.isFinishing());

        // Reopening replaces both activity and UiHelpers.dialog, so the vpn checks run on a fresh
        // instance.
        d = open("vpn");
        assertEquals("VPN detected", text(d, R.id.t_title));
        assertEquals("Please turn off your VPN to use the app.", text(d, R.id.t_body));
        // The vpn dialog is closed through t_cancel, not t_confirm.
        d.findViewById(R.id.t_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Developer options: the primary button opens the developer settings, close leaves. */
    @Test
    public void developerDialogOpensSettings() {
        Dialog d = open("developer");
        assertEquals("Developer options", text(d, R.id.t_title));
        assertEquals("Open settings", text(d, R.id.t_confirm));
        d.findViewById(R.id.t_confirm).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        d.findViewById(R.id.t_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    /** No or an unknown "from": straight on to the main screen, no dialog. */
    @Test
    public void noOrUnknownFromOpensMain() {
        // open returns null here because the field was cleared and no dialog was shown.
        assertEquals(null, open(null));
        assertOpensMain();
        assertEquals(null, open("other"));
        assertOpensMain();
    }
}
