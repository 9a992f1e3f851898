// Stand-in for DivKit's tabs layout view (obfuscated t8.D_2).
package t8;

import android.content.Context;
import android.view.View;

public class D_2 extends View {
    public D_2(Context context) {
        super(context);
    }
}
