/*
 * Callback that is handed a Typeface and returns nothing.
 */
package typeface;

import android.graphics.Typeface;

public interface TypefaceReceiver {
    void onTypeface(Typeface typeface);
}
