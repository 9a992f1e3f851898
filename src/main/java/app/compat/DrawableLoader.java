/*
 * Static pass-throughs to the matching Context methods. Each takes a resource id or an intent and
 * returns or does what the context does, with no caching or fallback.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

/** Resource and start helpers over the context (also imported as compat/app.resource.DrawableLoader). */
public final class DrawableLoader {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
