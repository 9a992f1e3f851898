// Stand-in for androidx ViewCompat's static view map.
package S;

import java.util.WeakHashMap;

public class X_2 {
    public static WeakHashMap a = new WeakHashMap();
}
