/*
 * Holds one TextView reference, fixed at construction.
 */
package ui.view;

import android.widget.TextView;

public class TextViewAdapter {
    public final TextView textView;

    public TextViewAdapter(TextView textView) {
        this.textView = textView;
    }
}
