// Stand-in for androidx OnApplyWindowInsetsListener.
package S;

import android.view.View;

public interface v_2 {
    C0_2 i(View view, C0_2 insets);
}
