// Stand-in for androidx.multidex.MultiDex: nothing to install on the JVM.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    public static void install(Context context) {
    }
}
