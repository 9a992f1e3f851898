// Stand-in for com.google.android.material.datepicker.UtcDates (R8 name): h = today at UTC midnight.
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public final class G_2 {
    public static Calendar h() {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
