// Stand-in for androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback (R8 name).
package androidx.viewpager2.widget;

import android.view.View;

public class c_2 {
    public c_2(View owner) {
    }
}
