/*
 * Each construct() call returns a new empty collection whose type follows the kind fixed at
 * construction.
 */
package sorting;

import com.google.gson.internal.k_2;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.TreeSet;

/** Makes an empty TreeSet (21), ArrayList (22) or TreeMap (23). */
public class SortedCollectionFactory implements k_2 {
    public final int kind;

    public SortedCollectionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        // Any kind other than 21 or 22 gives a TreeMap.
        return kind == 21 ? new TreeSet<>() : kind == 22 ? new ArrayList<>() : new TreeMap<>();
    }
}
