/*
 * Static two-way mapping between three d_2 constants and ints, filled once in the static
 * initializer. Both lookups throw instead of returning null for anything unmapped.
 */
package app.priority;

import android.util.SparseArray;

import b2.d_2;

import java.util.HashMap;

public abstract class PriorityMapping {
    public static final SparseArray<d_2> valueToPriority = new SparseArray<>();
    public static final HashMap<d_2, Integer> priorityToValue = new HashMap<>();

    static {
        priorityToValue.put(d_2.DEFAULT, 0);
        priorityToValue.put(d_2.VERY_LOW, 1);
        priorityToValue.put(d_2.HIGHEST, 2);

        for (d_2 priority : priorityToValue.keySet()) {
            // The reverse table is built by inverting the forward one; SparseArray.append still
            // keeps keys sorted when HashMap iteration yields them out of order.
            valueToPriority.append(priorityToValue.get(priority), priority);
        }

    }

    public static int getValue(d_2 priority) {
        Integer value = priorityToValue.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    public static d_2 getPriority(int value) {
        d_2 priority = valueToPriority.get(value);
        // For example, getPriority(5) throws IllegalArgumentException, while getPriority(2)
        // returns HIGHEST.
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }

}
