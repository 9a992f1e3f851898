// Stand-in for R8-merged Kotlin/androidx static helpers.
package androidx.room;

import android.os.Bundle;

public final class f_2 {
    /** data-class hashCode step */
    public static int a(float f, int acc, int mul) {
        return (Float.floatToIntBits(f) + acc) * mul;
    }

    /** bundleOf(key to value) */
    public static Bundle c(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }
}
