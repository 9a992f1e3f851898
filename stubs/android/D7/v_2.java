// Stand-in for DivKit's Div2View (obfuscated D7.v_2).
package D7;

import android.content.Context;
import android.view.View;

public class v_2 extends View {
    public Object actionHandler;

    public v_2(Context context) {
        super(context);
    }
}
