/*
 * Static helpers, each changing one aspect of an activity's window; the three colour helpers all
 * read ColorUtils.colorBg, so the background, status bar and navigation bar match.
 */
package ui;

import android.app.Activity;
import android.view.WindowManager;

import androidx.nemosofts.theme.ColorUtils;

/** Window styling of the screens, in the colours of the chosen theme mode. */
public final class ThemeHelper {
    public static void applyTheme(Activity activity) {
        activity.getWindow().getDecorView().setBackgroundColor(ColorUtils.colorBg(activity));
    }

    public static void applyStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(ColorUtils.colorBg(activity));
    }

    public static void applyNavigationBar(Activity activity) {
        activity.getWindow().setNavigationBarColor(ColorUtils.colorBg(activity));
    }

    public static void applyKeyboardMode(Activity activity) {
        // The window resizes when the keyboard opens, so the keyboard does not cover the content.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static void applyWindowInsets(Activity activity) {
        // Set on the content root, this turns system bar insets into padding.
        activity.findViewById(android.R.id.content).setFitsSystemWindows(true);
    }
}
