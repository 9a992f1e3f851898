// Stand-in for com.google.android.material.datepicker.DateFormatTextWatcher (R8 name): b = the field, d = the format.
package com.google.android.material.datepicker;

import android.widget.TextView;
import java.text.DateFormat;

public class h_2 {
    public TextView b;
    public DateFormat d;

    public void a() {
    }
}
