package lantevik.youtube.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.ApiServer;
import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /** The start request passes (server answers "1"), reaches the licence check, and its refusal is shown. */
    @Test
    public void startRequestReachesLicenceRefusal() throws Exception {
        ApiServer server = new ApiServer().start();
        try {
            AppConfig.serverUrl = server.url();
            LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            AlertDialog dialog = null;
            for (int i = 0; i < 200 && dialog == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            }
            assertNotNull(dialog);
            assertEquals(activity.getString(lantevik.youtube.video.R.string.err_licence_title), shadowOf(dialog).getTitle().toString());
            assertEquals("This copy is not licensed", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }
}
