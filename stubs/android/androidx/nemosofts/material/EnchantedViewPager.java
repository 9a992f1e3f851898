// Stand-in for the maker's library slider pager: a ViewPager with the scale (b) and alpha (c) effect switches.
package androidx.nemosofts.material;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class EnchantedViewPager extends ViewPager {
    public boolean b;
    public boolean c;

    public EnchantedViewPager(Context context) {
        super(context);
    }

    public EnchantedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
