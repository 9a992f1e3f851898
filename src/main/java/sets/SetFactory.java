/*
 * Each construct() call returns a new empty collection whose type follows the kind fixed at
 * construction.
 */
package sets;

import com.google.gson.internal.k_2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentSkipListMap;

/** Makes an empty LinkedHashSet (22), ConcurrentSkipListMap (23) or LinkedHashMap (24). */
public class SetFactory implements k_2 {
    public final int kind;

    public SetFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        // Kinds other than 22 and 23 give a LinkedHashMap; keys in the skip-list map must be
        // mutually Comparable.
        return kind == 22 ? new LinkedHashSet<>() : kind == 23 ? new ConcurrentSkipListMap<>() : new LinkedHashMap<>();
    }
}
