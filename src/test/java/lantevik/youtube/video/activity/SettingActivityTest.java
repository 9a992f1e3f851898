/*
 * Checks the settings screen in two areas. The four theme buttons and the light, dark and mode
 * rows store a theme page and a dark-mode flag, set AppConfig.isRecreate and highlight the stored
 * page. The cache size label measures the app cache directory, and the clear row empties it and
 * rewrites the label. Clicks keep going to the first activity instance, while fresh instances from
 * open() are used only to see the highlight that the stored values produce.
 */
package lantevik.youtube.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.nemosofts.theme.ThemeEngine;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import config.AppConfig;
import lantevik.youtube.video.AppTestBase;
import lantevik.youtube.video.R;

public class SettingActivityTest extends AppTestBase {

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** The highlighted theme button has the yellow background, the others the violet one. */
    private static void assertHighlight(SettingActivity s, int id) {
        // The check compares the resource each background drawable was created from, so exactly
        // the button with the given id may carry button_yellow.
        for (int v : new int[] {R.id.tv_mode_default, R.id.tv_mode_second, R.id.tv_mode_third, R.id.tv_mode_fourth}) {
            assertEquals(v == id ? R.drawable.button_yellow : R.drawable.button_voilet_dark,
                    shadowOf(s.findViewById(v).getBackground()).getCreatedFromResId());
        }
    }

    /** Each theme row stores its page and mode, flags the main screen for recreation, and the page is highlighted. */
    @Test
    public void themeRowsSetPageModeAndHighlight() {
        SettingActivity s = open();
        // This separate ThemeEngine on the same context reads the stored values, so the assertions
        // see what each click persisted rather than the activity's own state.
        ThemeEngine theme = new ThemeEngine(s);
        assertHighlight(s, R.id.tv_mode_default);

        // isRecreate is static and may already be true from earlier work, so it is cleared to
        // prove the dark row is what sets it.
        AppConfig.isRecreate = false;
        s.findViewById(R.id.rl_dark).performClick();
        assertTrue(AppConfig.isRecreate);
        // The dark row selects page 2 and turns dark mode on.
        assertEquals(2, theme.getThemePage());
        assertTrue(theme.getIsThemeMode());
        // s is replaced here, so later clicks go to this second instance while open() below only
        // checks the highlight.
        s = open();
        assertHighlight(s, R.id.tv_mode_second);

        s.findViewById(R.id.tv_mode_fourth).performClick(); // keeps the dark mode
        // The fourth button stores page 1.
        assertEquals(1, theme.getThemePage());
        assertTrue(theme.getIsThemeMode());
        assertHighlight(open(), R.id.tv_mode_fourth);

        s.findViewById(R.id.rl_mode).performClick(); // flips the mode, keeps the page
        assertFalse(theme.getIsThemeMode());
        assertEquals(1, theme.getThemePage());

        s.findViewById(R.id.tv_mode_third).performClick();
        assertHighlight(open(), R.id.tv_mode_third);
        // The light row goes back to page 0 and turns dark mode off, whatever the earlier page
        // was.
        s.findViewById(R.id.rl_light).performClick();
        assertEquals(0, theme.getThemePage());
        assertFalse(theme.getIsThemeMode());
    }

    /** The cache size is shown in 1024-based units; clear cache empties it and shows 0 MB. */
    @Test
    public void cacheSizeAndClear() throws Exception {
        // A single file placed straight in the app cache directory is what the size label counts.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img");
        try (RandomAccessFile f = new RandomAccessFile(cache, "rw")) {
            // setLength gives the file 1536 KiB without writing content, and 1536 / 1024 = 1.5
            // shows as "1.5 MB".
            f.setLength(1536 * 1024);
        }
        SettingActivity s = open();
        assertEquals("1.5 MB", ((TextView) s.findViewById(R.id.tv_cache_size)).getText().toString());

        // The row with id rl_theme_mode is the one that clears the cache. settle() lets the
        // clearing and the relabel finish.
        s.findViewById(R.id.rl_theme_mode).performClick();
        settle();
        // The file is gone and the label is recomputed from the now empty directory as "0 MB".
        assertFalse(cache.exists());
        assertEquals("0 MB", ((TextView) s.findViewById(R.id.tv_cache_size)).getText().toString());
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast());
    }
}
