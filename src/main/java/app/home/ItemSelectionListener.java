/*
 * Called with the adapter position of a tapped video row.
 */
package app.home;

public interface ItemSelectionListener {
    void onPositionSelected(int position);
}
