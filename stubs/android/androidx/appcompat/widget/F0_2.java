// Stand-in for DrawerLayout's "dismiss" accessibility action (R8 name).
package androidx.appcompat.widget;

import android.view.View;

public interface F0_2 {
    boolean closeDrawerOnTap(View drawer);
}
