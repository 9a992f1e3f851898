/*
 * Joins two strings with +. A null argument appears as the text null.
 */
package actions;

public final class ActionUtils {
    public static String concat(String first, String second) {
        return first + second;
    }
}
