// Stand-in for Material's bottom-sheet edge-to-edge callback.
package v2;

import android.view.View;
import android.view.Window;

import S.C0_2;

public class c_2 {
    public final View view;
    public final C0_2 insets;

    public c_2(View view, C0_2 insets) {
        this.view = view;
        this.insets = insets;
    }

    /**
     * Empty in this stub, unlike Material's callback, which keeps the window to restyle its status
     * bar.
     */
    public void e(Window window) {
    }
}
