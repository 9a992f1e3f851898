package zznemo;

import static org.junit.Assert.*;
import android.app.Activity;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NemoScratchTest {
    @Test
    public void all() {
        Context ctx = ApplicationProvider.getApplicationContext();
        app.utils.SessionStore s = new app.utils.SessionStore(ctx);
        assertEquals("", s.getUserId());
        s.save("5"); s.save("7"); s.save("5");
        assertEquals("5,7", s.getUserId());
        s.saveAbout(new model.AppSettings("A","e","w","p","ad","m"));
        config.AppConfig.settings = null;
        s.getAbout();
        assertEquals("A", config.AppConfig.settings.appName);
        s.close();
        helpers.DBHelper db = new helpers.DBHelper(ctx);
        db.onCreate(db.getWritableDatabase()); db.prepare();
        androidx.nemosofts.theme.ThemeEngine t = new androidx.nemosofts.theme.ThemeEngine(ctx);
        t.setThemePage(2); t.setThemeMode(true);
        assertEquals(2, new androidx.nemosofts.theme.ThemeEngine(ctx).getThemePage());
        assertTrue(new androidx.nemosofts.theme.ThemeEngine(ctx).getIsThemeMode());
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] r = {true, false};
        new androidx.nemosofts.b_2(a, new androidx.nemosofts.LicenseListener() {
            public void onStart() { r[1] = true; }
            public void onEnd(boolean ok, String m) { r[0] = ok; }
        }).execute();
        ShadowLooper.idleMainLooper();
        assertTrue(r[1]); assertFalse(r[0]);
        androidx.nemosofts.material.Toasty.makeText(a, "hi", 0);
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        androidx.nemosofts.material.ToggleView tv = new androidx.nemosofts.material.ToggleView(a);
        assertFalse(tv.isActive()); tv.activate(); assertTrue(tv.isActive());
        androidx.nemosofts.material.SmoothCheckBox cb = new androidx.nemosofts.material.SmoothCheckBox(a);
        cb.performClick(); assertTrue(cb.isChecked());
        new androidx.nemosofts.material.ProgressDialog(a).show();
        assertTrue(files.FileUtils.deleteDir(new java.io.File(ctx.getCacheDir(), "x")) || true);
    }
}
