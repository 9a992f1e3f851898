/*
 * ARGB ints are changed, composited and measured through Android's Color accessors; composite
 * applies mix to each channel and luminanceOf applies lin to each channel.
 */
package colors;

import android.graphics.Color;

/** Colour arithmetic used by UiHelpers: alpha, source-over compositing, relative luminance. */
public final class ColorMixer {
    public static int withAlpha(int color, int alpha) {
        // Keeps the RGB bits and puts alpha in the top byte, so alpha must be 0..255; bits above
        // those shift out.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /**
     * Source-over: fg 0x80FFFFFF over opaque black gives fa≈0.502, a=1 and r=round(255×0.502)=128,
     * so 0xFF808080.
     */
    public static int composite(int fg, int bg) {
        float fa = Color.alpha(fg) / 255f, ba = Color.alpha(bg) / 255f, a = fa + ba * (1 - fa);
        // Both inputs transparent: returns 0 instead of dividing by zero in mix.
        if (a == 0) return 0;
        int r = mix(Color.red(fg), Color.red(bg), fa, ba, a), g = mix(Color.green(fg), Color.green(bg), fa, ba, a);
        return Color.argb(Math.round(a * 255), r, g, mix(Color.blue(fg), Color.blue(bg), fa, ba, a));
    }

    private static int mix(int f, int b, float fa, float ba, float a) {
        return Math.round((f * fa + b * ba * (1 - fa)) / a);
    }

    public static double luminanceOf(int color) {
        return 0.2126 * lin(Color.red(color)) + 0.7152 * lin(Color.green(color)) + 0.0722 * lin(Color.blue(color));
    }

    private static double lin(int c) {
        double v = c / 255.0;
        // The sRGB curve converts to linear light before the luminance weights apply.
        return v <= 0.04045 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4);
    }
}
