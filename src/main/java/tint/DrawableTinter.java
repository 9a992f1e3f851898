/*
 * Calls mutate before tinting, so other drawables that share this one's state keep their colour.
 */
package tint;

import android.graphics.drawable.Drawable;

public final class DrawableTinter {
    public static void setTint(Drawable drawable, int color) {
        drawable.mutate().setTint(color);
    }
}
