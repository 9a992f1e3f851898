// Stand-in for Glide's CachedHashCodeArrayMap (obfuscated K1.c_2): an insertion-ordered map with index access.
package K1;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class c_2 extends LinkedHashMap<Object, Object> {
    /** The size, kept in step with every put and remove. */
    public int d;

    public c_2(int capacity) {
        super(Math.max(capacity, 1));
    }

    @Override
    public Object put(Object key, Object value) {
        Object old = super.put(key, value);
        d = size();
        return old;
    }

    @Override
    public Object remove(Object key) {
        Object old = super.remove(key);
        d = size();
        return old;
    }

    /** Key at index i. */
    public Object f(int i) {
        return new ArrayList<>(keySet()).get(i);
    }

    /** Value at index i. */
    public Object j(int i) {
        return get(f(i));
    }
}
