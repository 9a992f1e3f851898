// Stand-in for Material's BottomSheetDialog: a dialog with its behavior, sheet view and edge-to-edge callback.
package v2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class d_2 extends Dialog {
    public c_2 o;
    public final b_2 h = new b_2();
    public View k;

    public d_2(Context context) {
        super(context);
    }
}
