// Stand-in for the maker's library toast helper: makeText shows the toast itself.
package androidx.nemosofts.material;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

public final class Toasty {
    public static void makeText(Context context, String message, int duration) {
        Toast.makeText(context, message, duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Dismisses the dialog while its activity is still alive. */
    public static void b(Activity activity, Dialog dialog) {
        if (activity != null && dialog != null && !activity.isFinishing() && !activity.isDestroyed() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
