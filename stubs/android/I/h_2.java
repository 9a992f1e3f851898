// Stand-in for androidx ContextCompat.startActivity.
package I;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class h_2 {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
