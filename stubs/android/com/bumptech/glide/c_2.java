// Stand-in for a Glide/Material helper: error logging and theme attribute lookup.
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;

public class c_2 {
    public static void P(Throwable t) {
        Log.w("Glide", t);
    }

    public static TypedValue U(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    public static TypedValue W(Context context, int attr, String viewName) {
        TypedValue value = U(context, attr);
        if (value == null) {
            throw new IllegalArgumentException(viewName + " needs the theme attribute "
                    + context.getResources().getResourceName(attr) + " to be set");
        }
        return value;
    }
}
