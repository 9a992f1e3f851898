// Stand-in for the maker's library progress dialog: a plain Dialog with a spinner.
package androidx.nemosofts.material;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class ProgressDialog extends Dialog {
    public ProgressDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
