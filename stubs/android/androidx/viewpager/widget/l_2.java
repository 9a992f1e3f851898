// Stand-in for androidx.viewpager.widget.ViewPager under its R8 name (the base of ViewPager here).
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class l_2 extends ViewGroup {
    public l_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setCurrentItem(int item);
}
