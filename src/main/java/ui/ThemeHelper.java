package ui;

import android.app.Activity;
import android.view.WindowManager;

import androidx.nemosofts.theme.ColorUtils;

/** Window styling of the screens, in the colours of the chosen theme mode. */
public final class ThemeHelper {
    public static void applyTheme(Activity a) {
        a.getWindow().getDecorView().setBackgroundColor(ColorUtils.colorBg(a));
    }

    public static void applyStatusBar(Activity a) {
        a.getWindow().setStatusBarColor(ColorUtils.colorBg(a));
    }

    public static void applyNavigationBar(Activity a) {
        a.getWindow().setNavigationBarColor(ColorUtils.colorBg(a));
    }

    public static void applyKeyboardMode(Activity a) {
        a.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static void applyWindowInsets(Activity a) {
        a.findViewById(android.R.id.content).setFitsSystemWindows(true);
    }
}
