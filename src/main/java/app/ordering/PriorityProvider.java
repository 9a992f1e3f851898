/*
 * Anything that reports an int priority for ordering.
 */
package app.ordering;

public interface PriorityProvider {
    int getPriority();
}
