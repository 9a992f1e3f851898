/*
 * Mutable holder for one untyped value, which is null until assigned.
 */
package task.dispatch;

public class ValueHolder {
    public Object value;
}
