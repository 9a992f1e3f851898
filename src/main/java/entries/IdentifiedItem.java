/*
 * Any item that reports a String id; ListItem implements it.
 */
package entries;

public interface IdentifiedItem {
    String getId();
}
