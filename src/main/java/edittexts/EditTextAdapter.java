/*
 * Wraps one EditText, fixed at construction, in a final field.
 */
package edittexts;

import android.widget.EditText;

public class EditTextAdapter {
    public final EditText editText;

    public EditTextAdapter(EditText editText) {
        this.editText = editText;
    }
}
