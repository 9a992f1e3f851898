// Stand-in for androidx.appcompat.app.ToolbarActionBar's menu-click listener (R8 name).
package androidx.appcompat.app;

import android.view.Window;
import androidx.appcompat.widget.c1_2;

public class J_2 implements c1_2 {
    public static class Host {
        public Window.Callback b;
    }

    public Host b;
}
