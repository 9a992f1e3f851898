/*
 * Tests the About screen as the app reaches it, from the main screen's drawer. The helper builds
 * MainActivity, selects the About item, takes the intent that selection started and builds
 * AboutUsActivity from it. The first test checks the text fields against the server's config, then
 * clicks each row and reads the intent it starts. The phone and email rows are clicked twice:
 * first with no matching app, then after a package or an intent filter is registered with the
 * shadow package manager. The second test clears AppConfig.settings, removes the active network
 * and starts the main screen again, expecting the email to come from what the first start stored.
 */
package lantevik.youtube.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import config.AppConfig;
import lantevik.youtube.video.AppTestBase;
import lantevik.youtube.video.R;

public class AboutUsActivityTest extends AppTestBase {

    /** Opens the main screen (which loads the config) and About from its drawer item. */
    private static AboutUsActivity openFromDrawer() throws Exception {
        // MainActivity is built and settled first so its config load has run before About opens,
        // since About shows values from that config.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_about));
        // Pops the intent queued by the drawer selection; handing it to buildActivity opens About
        // with the same intent the app would use.
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        return Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
    }

    /**
     * Returns null when the click started nothing, which the phone and email checks rely on.
     */
    private static Intent click(AboutUsActivity a, int row) throws Exception {
        a.findViewById(row).performClick();
        settle();
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(AboutUsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** About shows the server's app info; each row fires its own intent. */
    @Test
    public void aboutShowsConfigAndRowsFireIntents() throws Exception {
        AboutUsActivity a = openFromDrawer();
        assertEquals("Lantevik Video", text(a, R.id.tv_name));
        assertEquals("support@demo.example", text(a, R.id.tv_email));
        assertEquals("https://demo.example", text(a, R.id.tv_website));
        assertEquals("+1 555 0100", text(a, R.id.tv_phone));
        assertEquals("1 Demo Street, Example City", text(a, R.id.tv_address));

        Intent share = click(a, R.id.ll_share);
        // Share wraps the text intent in a chooser, so the link is read from the inner
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=lantevik.youtube.video",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("http://play.google.com/store/apps/details?id=lantevik.youtube.video", click(a, R.id.ll_rate).getDataString());
        assertEquals("https://demo.example/apps", click(a, R.id.ll_more_apps).getDataString());
        assertEquals("https://demo.example", click(a, R.id.ll_web).getDataString());

        // The phone row is clicked first, before any WhatsApp package is installed.
        assertNull(click(a, R.id.ll_phone)); // no WhatsApp installed: nothing opens
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(a.getPackageManager()).installPackage(whatsapp);
        // The number goes into the link exactly as tv_phone shows it, spaces included.
        assertEquals("https://api.whatsapp.com/send?phone=+1 555 0100", click(a, R.id.ll_phone).getDataString());

        assertNull(click(a, R.id.ll_email)); // no mail app: ignored
        ComponentName mail = new ComponentName("mail.app", "mail.app.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addDataScheme("mailto");
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        // The component is added before a filter is attached to it; the filter matches
        // ACTION_SENDTO with a mailto scheme in the default category.
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(mail, mailto);
        Intent email = click(a, R.id.ll_email);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The address is passed as a string array, and only its first element is checked.
        assertEquals("support@demo.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    /** Offline, the main screen takes the About info stored from the last config. */
    @Test
    public void offlineUsesStoredAbout() throws Exception {
        // First start, online, loads the config and stores the About info.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // Clearing the static settings makes the assertion below depend on the second start
        // filling it again.
        AppConfig.settings = null;
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the second start see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertEquals("support@demo.example", AppConfig.settings.email);
    }
}
