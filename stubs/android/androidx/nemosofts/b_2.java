// Stand-in for the maker's library purchase/licence verifier: stands for a licence server and always refuses.
package androidx.nemosofts;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class b_2 {
    public final Activity a;
    public final LicenseListener b;

    public b_2(Activity activity, LicenseListener listener) {
        a = activity;
        b = listener;
    }

    public void execute() {
        new Handler(Looper.getMainLooper()).post(() -> b.onEnd(false, "This copy is not licensed"));
    }
}
