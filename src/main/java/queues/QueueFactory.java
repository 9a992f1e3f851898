/*
 * Each construct() call returns a new empty collection whose type follows the kind fixed at
 * construction.
 */
package queues;

import com.google.gson.internal.k_2;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

/** Makes an empty ArrayDeque (22), ConcurrentHashMap (23) or, for String keys, LinkedHashMap (24). */
public class QueueFactory implements k_2 {
    public final int kind;

    public QueueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        // Any kind other than 22 or 23, not only 24, gives a LinkedHashMap.
        return kind == 22 ? new ArrayDeque<>() : kind == 23 ? new ConcurrentHashMap<>() : new LinkedHashMap<>();
    }
}
