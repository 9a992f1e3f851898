// Stand-in for a library helper made from a context (kept only).
package f1;

import android.content.Context;

public class e_2 {
    public final Context context;

    public e_2(Context context) {
        this.context = context;
    }
}
