// Stand-in for DivKit's tabs binder chain (obfuscated t8.d_2 and the holders under it).
package t8;

import android.view.View;

public class d_2 {
    public Holder a;

    public static class Holder {
        public Binder j;
        public Pager d;
    }

    public static class Binder {
        public Scope b;
        public ActionHandler c;
    }

    public static class Scope {
        public View a;
        public Object b;
    }

    public static class ActionHandler {
        public void c(View view, Object resolver, G8.Y_2 action, String reason, Object actionUid, Object callback) {
        }
    }

    public static class Pager {
        public void setCurrentItem(int position) {
        }
    }
}
