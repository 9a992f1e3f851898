/*
 * Carries one DelayToken, which is null until set.
 */
package menus;

public class ScheduledItem {
    public DelayToken token;
}
