// Stand-in for the maker's library theme colours (dark or light by ThemeEngine's mode).
package androidx.nemosofts.theme;

import android.content.Context;

public final class ColorUtils {
    private static boolean dark(Context context) {
        return Boolean.TRUE.equals(new ThemeEngine(context).getIsThemeMode());
    }

    public static int colorBg(Context context) {
        return dark(context) ? 0xFF121212 : 0xFFFFFFFF;
    }

    public static int colorWhite(Context context) {
        return 0xFFFFFFFF;
    }

    public static int colorTitle(Context context) {
        return dark(context) ? 0xFFFFFFFF : 0xFF212121;
    }
}
