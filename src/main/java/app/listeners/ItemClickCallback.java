/*
 * Callback for a click on a list row, with a type string.
 */
package app.listeners;

public interface ItemClickCallback {
    void onItemClick(int position, String type);
}
