// Stand-in for androidx AccessibilityViewCommand.
package T;

import android.view.View;

public interface s_2 {
    boolean f(View view);
}
