package ui;

/** The text-size dialog's state its save button (ClickHandler kind 5) uses: the session and the refresh after saving. */
public class TextSizeDialog {
    public Object settings;
    public Runnable onSaved;

    public void refresh() {
        if (onSaved != null) onSaved.run();
    }
}
